// Stand-in for Minecraft's CreativeModeTabs: the tab the mod fills.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES =
            new ResourceKey<>(ResourceLocation.tryParse("tools_and_utilities"));
}
