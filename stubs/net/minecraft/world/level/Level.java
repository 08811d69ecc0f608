// Stand-in for Minecraft's Level: client or server side, a random source, and sounds printed.
package net.minecraft.world.level;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final Random random = new Random();
    private final boolean clientSide;

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }

    /**
     * Only prints the sound, where Minecraft's level plays it to nearby players.
     */
    public void playSound(Player except, BlockPos pos, ResourceLocation sound, SoundSource source, float volume, float pitch) {
        System.out.println("  sound " + sound + " (" + source + ") at " + pos);
    }
}
