/*
 * Adds frog details to the tooltip of any item that carries this mod's frog data components, on
 * the client only. It first checks which components the stack has and returns early unless a
 * variant or a name is present. It then appends a variant line, a name line and a health line,
 * each in its own try block so that a failure in one leaves the others in place.
 */
package org.tordania.bucket_of_frog;

import com.mojang.datafixers.util.Either;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;

@EventBusSubscriber(modid = "bucket_of_frog", value = Dist.CLIENT)
public final class ClientTooltipHandler {
    private ClientTooltipHandler() {}

    @SubscribeEvent
    public static void onGatherTooltip(RenderTooltipEvent.GatherComponents event) {
        ItemStack stack = event.getItemStack();
        if (stack == null || stack.isEmpty()) return;

        boolean hasVariant = false;
        boolean hasName = false;
        boolean hasHealth = false;
        boolean hasMaxHealth = false;
        try {
            hasVariant = stack.has(ModComponents.FROG_VARIANT);
            hasName = stack.has(ModComponents.FROG_CUSTOM_NAME);
            hasHealth = stack.has(ModComponents.FROG_HEALTH);
            hasMaxHealth = stack.has(ModComponents.FROG_MAX_HEALTH);
        } catch (Throwable t) {
            // fall through: hasVariant/hasName false => return early
        }

        // Health alone never produces a tooltip: a stack with only the health components returns
        // here.
        if (!hasVariant && !hasName) return;

        // New lines go onto the end of the event's element list, after whatever the tooltip
        // already holds.
        List<Either<FormattedText, TooltipComponent>> elems = event.getTooltipElements();

        try {
            if (hasVariant) {
                String v = stack.get(ModComponents.FROG_VARIANT);
                // Known variant paths get a readable label with their biome; any other string,
                // such as a namespaced id, is shown exactly as stored.
                String pretty = switch (v) {
                    case "warm" -> "Warm (tropical)";
                    case "cold" -> "Cold (taiga)";
                    case "temperate" -> "Temperate (swamp)";
                    default -> (v == null) ? "Unknown" : v;
                };

                Component line = Component.literal("Frog: ")
                        .withStyle(ChatFormatting.GRAY)
                        .append(Component.literal(pretty).withStyle(ChatFormatting.GREEN));
                elems.add(Either.left(line));
            }
        } catch (Throwable t) {
            // ignore
        }

        try {
            if (hasName) {
                String name = stack.get(ModComponents.FROG_CUSTOM_NAME);
                // A name that is present but empty adds no line.
                if (name != null && !name.isEmpty()) {
                    Component line = Component.literal("Name: ")
                            .withStyle(ChatFormatting.GRAY)
                            .append(Component.literal(name).withStyle(ChatFormatting.YELLOW));
                    elems.add(Either.left(line));
                }
            }
        } catch (Throwable t) {
            // ignore
        }
        
        if (hasHealth || hasMaxHealth) {
            try {
                // Both values are unboxed from the stack, and the line is shown only for a wounded
                // frog: for example, 6.0 of 10.0 prints "Health: 6.0" with a heart, while 10.0 of
                // 10.0 prints nothing.
                float currentHealth = stack.get(ModComponents.FROG_HEALTH);
                float maxHealth = stack.get(ModComponents.FROG_MAX_HEALTH);
                
                if (currentHealth < maxHealth) {
                    Component line = Component.literal("Health: ")
                        .withStyle(ChatFormatting.GRAY)
                        .append(Component.literal(currentHealth + " \u2764")
                                .withStyle(ChatFormatting.RED));
                    elems.add(Either.left(line));
                }
            } catch (Throwable t) {
                // ignore
            }
        }
    }
}
