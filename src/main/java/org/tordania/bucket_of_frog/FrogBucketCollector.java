/*
 * Turns a right-clicked frog into a filled frog bucket when the player holds an empty bucket. The
 * handler is attached to the game event bus by register, which the mod queues during common setup.
 * On the server it reads the frog's variant and picks the matching bucket item. It copies the
 * variant, UUID, custom name and health into data components, removes the frog, swaps one bucket
 * for the filled one and cancels the event. On the client it only cancels the event.
 */
package org.tordania.bucket_of_frog;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class FrogBucketCollector {

    public static void register() {
        NeoForge.EVENT_BUS.addListener(FrogBucketCollector::onEntityInteract);
    }
    
    private static void onEntityInteract(final PlayerInteractEvent.EntityInteractSpecific event) {
        Entity target = event.getTarget();
        if (!(target instanceof Frog frog)) return;

        Player player = event.getEntity();
        Level level = event.getLevel();
        InteractionHand hand = event.getHand();
        ItemStack held = player.getItemInHand(hand);

        if (!held.is(Items.BUCKET)) return;
        if (player.isSpectator()) return;
        // The client cancels with SUCCESS so the interaction also counts as handled there, while
        // the actual capture happens only on the server.
        if (level.isClientSide()) {
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
            return;
        }

        // Unknown variants still get a bucket: itemForVariant falls back to the temperate item,
        // but the raw path string is what gets stored on it.
        String variant = extractVariantFromRegistryEntry(frog);
        Item bucketItem = itemForVariant(variant);
        ItemStack frogBucket = new ItemStack(bucketItem);

        // store variant 
        frogBucket.set(ModComponents.FROG_VARIANT, variant);

        // try to save frog uuid / name 
        try {
            UUID uuid = frog.getUUID();
            if (uuid != null) {
                frogBucket.set(ModComponents.FROG_UUID, uuid.toString());
            }
        } catch (Throwable ignored) {}

        try {
            if (frog.hasCustomName()) {
                Component name = frog.getCustomName();
                if (name != null) frogBucket.set(ModComponents.FROG_CUSTOM_NAME, name.getString());
            }
        } catch (Throwable ignored) {}

        try {
            float health = frog.getHealth();
            float maxhealth = frog.getMaxHealth();
            frogBucket.set(ModComponents.FROG_HEALTH, health);
            frogBucket.set(ModComponents.FROG_MAX_HEALTH, maxhealth);
            System.err.println("[bucket_of_frog] Saved current health =" + health + " and max health =" + maxhealth + " for frog");
        } catch (Throwable t) {
            System.err.println("[bucket_of_frog] Failed to save health: " + t);
            t.printStackTrace();
        }

        // discard then remove one bucket & give frog bucket
        frog.discard();

        level.playSound(null, player.blockPosition(), SoundEvents.FROG_AMBIENT, player.getSoundSource(), 1.0F, 1.0F);

        // Creative players keep their bucket, so the check below sees a non-empty hand and the
        // frog bucket goes into the inventory.
        if (!player.isCreative()) {
            held.shrink(1);
        }

        // If the held stack was a single bucket, it is now empty and the frog bucket takes its
        // slot. Otherwise the frog bucket goes into the inventory, or is dropped at the player's
        // feet if the inventory is full.
        if (player.getItemInHand(hand).isEmpty()) {
            player.setItemInHand(hand, frogBucket);
        } else if (!player.getInventory().add(frogBucket)) {
            player.drop(frogBucket, false);
        }

        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }

    /**
     * Returns only the path of the variant's registry key, so "minecraft:cold" becomes "cold"; a
     * variant holder with no key yields "temperate".
     */
    private static String extractVariantFromRegistryEntry(Frog frog) {
        // Holder.unwrapKey() -> Optional<ResourceKey<FrogVariant>> -> map(ResourceKey::location) -> ResourceLocation
        ResourceLocation id = frog.getVariant()
            .unwrapKey()
            .map(ResourceKey::location)   // get ResourceLocation from ResourceKey
            .orElse(null);

        if (id == null) return "temperate";
        return id.getPath(); // e.g. "warm", "temperate", "cold"
    }

    private static Item itemForVariant(String variant) {
        return switch (variant) {
            case "warm" -> ModItems.FROG_BUCKET_WARM.get();
            case "cold" -> ModItems.FROG_BUCKET_COLD.get();
            case "temperate" -> ModItems.FROG_BUCKET_TEMPERATE.get();
            default -> ModItems.FROG_BUCKET_TEMPERATE.get();
        };
    }
}
