// Stand-in for Minecraft's Attributes: the max health attribute.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;

public final class Attributes {
    public static final ResourceLocation MAX_HEALTH = ResourceLocation.tryParse("generic.max_health");
}
