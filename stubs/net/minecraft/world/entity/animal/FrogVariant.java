// Stand-in for Minecraft's FrogVariant: the keys of the three frog variants.
package net.minecraft.world.entity.animal;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class FrogVariant {
    public static final ResourceKey<FrogVariant> TEMPERATE = key("temperate");
    public static final ResourceKey<FrogVariant> WARM = key("warm");
    public static final ResourceKey<FrogVariant> COLD = key("cold");

    private static ResourceKey<FrogVariant> key(String path) { return new ResourceKey<>(ResourceLocation.tryParse(path)); }
}
