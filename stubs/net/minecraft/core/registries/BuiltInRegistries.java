// Stand-in for Minecraft's BuiltInRegistries: the game's registries, frog variants filled in.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.animal.FrogVariant;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<FrogVariant> FROG_VARIANT = new Registry<>();

    static {
        // Each variant is a bare FrogVariant with no texture, unlike Minecraft's, which holds one.
        for (ResourceKey<FrogVariant> key : List.of(FrogVariant.TEMPERATE, FrogVariant.WARM, FrogVariant.COLD)) {
            Registry.register(FROG_VARIANT, key.location(), new FrogVariant());
        }
    }
}
