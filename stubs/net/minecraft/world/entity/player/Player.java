// Stand-in for Minecraft's Player: hands, inventory, game mode and what it dropped.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Inventory inventory = new Inventory();
    public final List<ItemStack> dropped = new ArrayList<>();
    public boolean creative, spectator;

    public Player(Level level) { super(level, 20.0F); }

    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

    public boolean isCreative() { return creative; }

    public boolean isSpectator() { return spectator; }

    public Inventory getInventory() { return inventory; }

    /**
     * Only records the stack and ignores includeThrowerName; Minecraft's drop spawns an item
     * entity in the level.
     */
    public void drop(ItemStack stack, boolean includeThrowerName) { dropped.add(stack); }

    public SoundSource getSoundSource() { return SoundSource.PLAYERS; }
}
