// Stand-in for NeoForge's DeferredRegister: items registered under the mod's namespace when the item RegisterEvent fires.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister {
    public static Items createItems(String modid) { return new Items(modid); }

    public static class Items {
        private final String namespace;
        private final Map<ResourceLocation, Supplier<? extends Item>> entries = new LinkedHashMap<>();

        private Items(String namespace) { this.namespace = namespace; }

        @SuppressWarnings("unchecked")
        public <I extends Item> Supplier<I> registerItem(String name, Function<Item.Properties, ? extends I> factory, Item.Properties properties) {
            ResourceLocation id = ResourceLocation.tryParse(namespace + ":" + name);
            // A repeated name silently replaces the earlier entry here, whereas NeoForge's
            // DeferredRegister throws on a duplicate registration.
            entries.put(id, () -> factory.apply(properties));
            return () -> (I) Objects.requireNonNull(BuiltInRegistries.ITEM.get(id), () -> "Trying to access unbound value: " + id);
        }

        public void register(IEventBus bus) {
            bus.addListener(RegisterEvent.class, event -> {
                if (event.getRegistryKey() == Registries.ITEM) entries.forEach((id, item) -> Registry.register(BuiltInRegistries.ITEM, id, item.get()));
            });
        }
    }
}
