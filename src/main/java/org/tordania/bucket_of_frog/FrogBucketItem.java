/*
 * Releases a stored frog when the filled bucket is used on a block, on the server side only. It
 * spawns a new frog in the block next to the clicked face and rebuilds it from the stack's data
 * components: variant, custom name and UUID, then max health and health. Position and UUID are
 * applied through reflective method lookups with fallbacks, and each restore step is wrapped so
 * that a failure is logged and the spawn still happens. Outside creative mode, the held stack is
 * replaced by an empty bucket.
 */
package org.tordania.bucket_of_frog;

import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.FrogVariant;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class FrogBucketItem extends Item {

    public FrogBucketItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // Returning PASS on the client leaves the whole spawn to the server.
        if (level.isClientSide()) return InteractionResult.PASS;

        ItemStack stack = context.getItemInHand();
        // The frog appears in the block adjacent to the clicked face; for example, clicking the
        // top of a block at y=64 spawns it at y=65.
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());

        ServerLevel serverLevel = (ServerLevel) level;

        Frog frog = new Frog(EntityType.FROG, serverLevel);


        // Variant stored as plain string on the item: e.g. "warm", "cold", "temperate", or namespaced
        String variantStr = null;
        try {
            if (stack.has(ModComponents.FROG_VARIANT)) {
                variantStr = stack.get(ModComponents.FROG_VARIANT);
            }
        } catch (Throwable ignored) {}

        if (variantStr == null) variantStr = "temperate";

        // Map variant string to FrogVariant ResourceKey using FrogVariant constants
        ResourceKey<FrogVariant> variantKey = switch (variantStr) {
            case "warm", "minecraft:warm" -> FrogVariant.WARM;
            case "cold", "minecraft:cold" -> FrogVariant.COLD;
            // Both the bare path written by the collector and the namespaced form are accepted; an
            // empty string or any unknown value falls back to temperate.
            case "temperate", "minecraft:temperate", "" -> FrogVariant.TEMPERATE;
            default -> FrogVariant.TEMPERATE;
        };

        // get Holder<FrogVariant> from built-in registry and set it directly (Frog#setVariant expects Holder)
        Holder<FrogVariant> variant = BuiltInRegistries.FROG_VARIANT.getHolderOrThrow(variantKey);
        frog.setVariant(variant);

        // Optional: set custom name / UUID if stored
        try {
            String nameStr = null;
            try { if (stack.has(ModComponents.FROG_CUSTOM_NAME)) nameStr = stack.get(ModComponents.FROG_CUSTOM_NAME); } catch (Throwable ignored) {}
            if (nameStr != null && !nameStr.isEmpty()) {
                frog.setCustomName(Component.literal(nameStr));
            }
        } catch (Throwable t) {
            System.err.println("[bucket_of_frog] Failed to set frog custom name:");
            t.printStackTrace();
        }
        // --- Try to set UUID: parse stored string -> UUID, then try to set it on the entity ---
        try {
            // A malformed stored string makes UUID.fromString throw, which the outer catch logs;
            // health and position are still restored afterwards.
            String uuidStr = null;
            try {
                if (stack.has(ModComponents.FROG_UUID)) uuidStr = stack.get(ModComponents.FROG_UUID);
            } catch (Throwable ignored) {}
            // A UUID still in use (a creative bucket let out again) is not reused.
            if (uuidStr != null && !uuidStr.isEmpty() && serverLevel.getEntity(UUID.fromString(uuidStr)) == null) {
                UUID uuid = UUID.fromString(uuidStr);
                boolean uuidSet = false;

                // 1) Try public method setUUID(UUID)
                try {
                    // The fallbacks run only when getMethod finds no public setUUID: first any
                    // method declared on Frog itself with a single UUID parameter, then Entity's
                    // declared setUUID. Any other failure, including one thrown by a fallback
                    // invoke, goes to the catch below.
                    Method m = Frog.class.getMethod("setUUID", UUID.class);
                    m.invoke(frog, uuid);
                    uuidSet = true;
                } catch (NoSuchMethodException nsme) {
                    // 2) Fallback: search for any method with single UUID param (private/protected)
                    for (Method m : Frog.class.getDeclaredMethods()) {
                        if (m.getParameterCount() == 1 && m.getParameterTypes()[0].equals(UUID.class)) {
                            m.setAccessible(true);
                            m.invoke(frog, uuid);
                            uuidSet = true;
                            break;
                        }
                    }
                    if (!uuidSet) {
                        // 3) As last resort, try looking for a method on Entity superclass
                        try {
                            Method m3 = Entity.class.getDeclaredMethod("setUUID", UUID.class);
                            m3.setAccessible(true);
                            m3.invoke(frog, uuid);
                            uuidSet = true;
                        } catch (Throwable ignored) {}
                    }
                } catch (Throwable t) {
                    System.err.println("[bucket_of_frog] Could not invoke public setUUID on Frog:");
                    t.printStackTrace();
                }

                // If no method was applied, the frog keeps the fresh UUID it was given when
                // constructed.
                if (!uuidSet) {
                    System.err.println("[bucket_of_frog] Could not set UUID on frog (no suitable method found).");
                }
            }
        } catch (Throwable t) {
            System.err.println("[bucket_of_frog] Failed to parse/apply FrogUUID:");
            t.printStackTrace();
        }
        // try to restore health & max health if present
        if (stack.has(ModComponents.FROG_HEALTH) && stack.has(ModComponents.FROG_MAX_HEALTH)) {
            try {
                float maxhealth = stack.get(ModComponents.FROG_MAX_HEALTH);
                // 1) Set the per-instance ATTRIBUTE base value (this is what Frog.getMaxHealth reads)
                frog.getAttribute(Attributes.MAX_HEALTH).setBaseValue(maxhealth);

                // 2) Then restore the current health (this clamps if > new max)
                float health = stack.get(ModComponents.FROG_HEALTH);
                // For example, a stored max of 12.0 and health of 7.5 gives a frog at 7.5 of 12.
                frog.setHealth(health);

                System.err.println("[bucket_of_frog] Restored health=" + health + " for spawned frog");
            } catch (Throwable t) {
                System.err.println("[bucket_of_frog] Failed to restore frog health: " + t);
                t.printStackTrace();
            }
        }

        double x = pos.getX() + 0.5;
        double y = pos.getY();
        double z = pos.getZ() + 0.5;
        // Yaw is a random facing in [0, 360) degrees and pitch stays level; the 0.5 offsets on x
        // and z center the frog in the block.
        float yaw = level.random.nextFloat() * 360.0F;
        float pitch = 0.0F;

        try {
            Method absMoveTo = null;
            // getMethods also lists inherited public methods; the first one named absMoveTo with
            // five parameters is invoked with x, y, z, yaw and pitch, in that order.
            for (Method m : Frog.class.getMethods()) {
                if (m.getName().equals("absMoveTo") && m.getParameterCount() == 5) {
                    absMoveTo = m;
                    break;
                }
            }

            if (absMoveTo != null) {
                absMoveTo.invoke(frog, x, y, z, yaw, pitch);
            } else {
                try {
                    Method setPos = Entity.class.getMethod("setPos", double.class, double.class, double.class);
                    setPos.invoke(frog, x, y, z);
                } catch (Throwable ignored) {}
                try {
                    Method setYRot = Entity.class.getMethod("setYRot", float.class);
                    setYRot.invoke(frog, yaw);
                } catch (Throwable ignored) {}
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // The frog joins the level only after all its data has been set, and it is then marked so
        // that it will not despawn.
        serverLevel.addFreshEntity(frog);
        frog.setPersistenceRequired();

        level.playSound(null, pos, SoundEvents.FROG_AMBIENT, SoundSource.NEUTRAL, 1.0F, 1.0F);

        Player player = context.getPlayer();
        // A creative player keeps the filled bucket, which is why a released UUID may still be in
        // use the next time it is emptied.
        if (player != null && !player.isCreative()) {
            player.setItemInHand(context.getHand(), new ItemStack(Items.BUCKET));
        }

        return InteractionResult.CONSUME;
    }
}
