// Stand-in for Minecraft's Items: the vanilla items the mod and the launcher use.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item BUCKET = register("bucket");
    public static final Item WATER_BUCKET = register("water_bucket");
    public static final Item TADPOLE_BUCKET = register("tadpole_bucket");
    public static final Item LAVA_BUCKET = register("lava_bucket");

    private static Item register(String id) {
        // All items here get default properties, whereas Minecraft's bucket stacks to 16 and its
        // filled buckets to 1.
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.tryParse(id), new Item(new Item.Properties()));
    }
}
