// Stand-in for Minecraft's Item: a kind of item; using it on a block does nothing by default.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

public class Item {
    public Item(Properties properties) {}

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    public static class Properties {
        public Properties stacksTo(int maxStackSize) { return this; }
    }
}
