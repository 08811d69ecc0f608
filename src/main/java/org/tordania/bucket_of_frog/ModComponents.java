/*
 * Declares five item data components that hold a captured frog's variant, UUID, custom name,
 * health and max health. It registers them when the data component type registry is being filled.
 * The fields stay null until that registration has run.
 */
package org.tordania.bucket_of_frog;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModComponents {
    /**
     * Variant and UUID are stored as strings; the UUID uses its standard hyphenated text form.
     */
    public static DataComponentType<String> FROG_VARIANT;
    public static DataComponentType<String> FROG_UUID;
    public static DataComponentType<String> FROG_CUSTOM_NAME;
    /**
     * Health values are floats, the same type that Frog#getHealth returns.
     */
    public static DataComponentType<Float> FROG_HEALTH; 
    public static DataComponentType<Float> FROG_MAX_HEALTH; 

    private ModComponents() {}

    /**
     * Must be called with the mod bus before the registries are filled, which the mod constructor
     * does.
     */
    public static void register(IEventBus modBus) {
        modBus.addListener(ModComponents::onRegister);
    }

    private static void onRegister(RegisterEvent event) {
        // RegisterEvent fires once for each registry, so every other registry is skipped here.
        if (event.getRegistryKey() != Registries.DATA_COMPONENT_TYPE) return;

        ResourceLocation idVariant = ResourceLocation.tryParse(BucketofFrogMain.MODID + ":frog_variant");
        ResourceLocation idUuid    = ResourceLocation.tryParse(BucketofFrogMain.MODID + ":frog_uuid");
        ResourceLocation idName    = ResourceLocation.tryParse(BucketofFrogMain.MODID + ":frog_custom_name");
        ResourceLocation idHealth    = ResourceLocation.tryParse(BucketofFrogMain.MODID + ":frog_health"); 
        ResourceLocation idMaxHealth    = ResourceLocation.tryParse(BucketofFrogMain.MODID + ":frog_max_health");
        
        // persistent string component
        FROG_VARIANT = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            idVariant,
            DataComponentType.<String>builder().persistent(Codec.STRING).build()
        );
        // Persistent components are saved with the item stack through their codec, so the stored
        // frog data survives world saves and reloads.
        FROG_UUID = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            idUuid,
            DataComponentType.<String>builder().persistent(Codec.STRING).build()
        );
        FROG_CUSTOM_NAME = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            idName,
            DataComponentType.<String>builder().persistent(Codec.STRING).build()
        );
        FROG_HEALTH = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            idHealth,
            DataComponentType.<Float>builder().persistent(Codec.FLOAT).build()
        );
        FROG_MAX_HEALTH = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            idMaxHealth,
            DataComponentType.<Float>builder().persistent(Codec.FLOAT).build()
        );    
    }
    public static void init() {}
}
