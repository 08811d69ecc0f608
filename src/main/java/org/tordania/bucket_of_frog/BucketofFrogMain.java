/*
 * Mod entry point: the constructor hooks item and data-component registration onto the mod event
 * bus, and common setup queues the frog-catching listener onto the game event bus.
 */
package org.tordania.bucket_of_frog;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod("bucket_of_frog")
public class BucketofFrogMain {
    public static final String MODID = "bucket_of_frog";

    public BucketofFrogMain(IEventBus modBus) {
        ModItems.register(modBus);
        ModComponents.register(modBus);
        modBus.addListener(BucketofFrogMain::commonSetup);
    }

    private static void commonSetup(final FMLCommonSetupEvent event) {
        event.enqueueWork(FrogBucketCollector::register);
    }
}
