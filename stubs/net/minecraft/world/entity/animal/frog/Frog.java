// Stand-in for Minecraft's Frog: a variant, 10 max health, and whether it may despawn.
package net.minecraft.world.entity.animal.frog;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.FrogVariant;
import net.minecraft.world.level.Level;

public class Frog extends LivingEntity {
    private Holder<FrogVariant> variant = BuiltInRegistries.FROG_VARIANT.getHolderOrThrow(FrogVariant.TEMPERATE);
    private boolean persistenceRequired;

    /**
     * The type argument is ignored here; Minecraft's Frog passes it on to its superclass.
     */
    public Frog(EntityType<? extends Frog> type, Level level) { super(level, 10.0F); }

    public Holder<FrogVariant> getVariant() { return variant; }

    public void setVariant(Holder<FrogVariant> variant) { this.variant = variant; }

    public void setPersistenceRequired() { persistenceRequired = true; }

    public boolean isPersistenceRequired() { return persistenceRequired; }
}
