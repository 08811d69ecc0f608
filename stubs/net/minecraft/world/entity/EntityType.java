// Stand-in for Minecraft's EntityType: the frog's.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.frog.Frog;

public final class EntityType<T extends Entity> {
    public static final EntityType<Frog> FROG = new EntityType<>();
}
