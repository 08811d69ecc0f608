// Stand-in for NeoForge's RenderTooltipEvent: gathering an item stack's tooltip lines.
package net.neoforged.neoforge.client.event;

import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public abstract class RenderTooltipEvent {
    public static class GatherComponents extends Event {
        private final ItemStack stack;
        /**
         * The list starts empty here, unlike NeoForge, where it already holds the item's own
         * tooltip lines.
         */
        private final List<Either<FormattedText, TooltipComponent>> tooltipElements = new ArrayList<>();

        public GatherComponents(ItemStack stack) { this.stack = stack; }

        public ItemStack getItemStack() { return stack; }

        public List<Either<FormattedText, TooltipComponent>> getTooltipElements() { return tooltipElements; }
    }
}
