package org.tordania.bucket_of_frog;

import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    /**
     * Bound to the mod bus in register(); the suppliers below resolve only after item registration
     * has run.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(BucketofFrogMain.MODID);

    /**
     * One item per variant, each limited to a stack of 1 so every bucket carries its own frog's
     * components.
     */
    public static final Supplier<? extends Item> FROG_BUCKET_TEMPERATE = ITEMS.registerItem("frog_bucket_temperate", FrogBucketItem::new, new Item.Properties().stacksTo(1));
    public static final Supplier<? extends Item> FROG_BUCKET_WARM = ITEMS.registerItem("frog_bucket_warm", FrogBucketItem::new, new Item.Properties().stacksTo(1));
    public static final Supplier<? extends Item> FROG_BUCKET_COLD = ITEMS.registerItem("frog_bucket_cold", FrogBucketItem::new, new Item.Properties().stacksTo(1));

    
    private ModItems() {}

    private static Item createFrogBucket() {
        return new FrogBucketItem(new Item.Properties().stacksTo(1));
    }

    /** Called from the mod constructor to register items & event handlers on the mod event bus. */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
        modEventBus.addListener(ModItems::onBuildCreativeContents);
    }
    
    /**
     * Creative-tab stacks carry only a variant, so frogs spawned from them get the default name,
     * UUID and health.
     */
    private static ItemStack createFrogBucketStack(Supplier<? extends Item> itemSupplier, String variant) {
        ItemStack stack = new ItemStack(itemSupplier.get());
        try {
            // These strings must match the cases in FrogBucketItem's variant switch, or the
            // spawned frog falls back to temperate.
            if (variant != null) stack.set(ModComponents.FROG_VARIANT, variant);
        } catch (Throwable ignored) { }
        return stack;
    }

    private static void onBuildCreativeContents(BuildCreativeModeTabContentsEvent event) {
        // The frog buckets are listed only in the tools and utilities tab.
        if (event.getTabKey() != CreativeModeTabs.TOOLS_AND_UTILITIES) return;

        // Start anchors (vanilla items)
        ItemStack tadpoleBucket = new ItemStack(Items.TADPOLE_BUCKET);

        // create the three frog-bucket stacks (we keep references so we can insert them in order)
        ItemStack temperate = createFrogBucketStack(ModItems.FROG_BUCKET_TEMPERATE, "temperate");
        ItemStack warm        = createFrogBucketStack(ModItems.FROG_BUCKET_WARM,        "warm");
        ItemStack cold        = createFrogBucketStack(ModItems.FROG_BUCKET_COLD,        "cold");

        // Insert temperate right after the tadpole bucket anchor, then insert the others after the previous one.
        // This keeps the relative order: tadpole -> temperate -> warm -> cold
        event.insertAfter(tadpoleBucket, temperate, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        event.insertAfter(temperate, warm, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        event.insertAfter(warm, cold, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        
    }

}
