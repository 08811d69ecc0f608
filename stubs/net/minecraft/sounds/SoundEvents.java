// Stand-in for Minecraft's SoundEvents: the sound the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final ResourceLocation FROG_AMBIENT = ResourceLocation.tryParse("entity.frog.ambient");
}
