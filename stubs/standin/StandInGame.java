// Stand-in for the NeoForge host: loads the mod as NeoForge does and plays a player catching and releasing frogs.
package standin;

import com.mojang.datafixers.util.Either;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.tordania.bucket_of_frog.BucketofFrogMain;
import org.tordania.bucket_of_frog.ClientTooltipHandler;

public final class StandInGame {
    private static IEventBus modBus;

    private StandInGame() {}

    /** Loads the mod once and gives its mod bus: checks its id, constructs it, posts registration, then common setup. */
    public static synchronized IEventBus load() throws Exception {
        if (modBus != null) return modBus;
        String toml;
        try (InputStream in = StandInGame.class.getResourceAsStream("/META-INF/neoforge.mods.toml")) {
            toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<String> modIds = new ArrayList<>();
        Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(toml);
        while (matcher.find()) modIds.add(matcher.group(1));

        IEventBus bus = BusBuilder.builder().build();
        for (Class<?> type : List.of(BucketofFrogMain.class, ClientTooltipHandler.class)) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                if (!modIds.contains(mod.value())) throw new IllegalStateException("@Mod(\"" + mod.value() + "\") is not in neoforge.mods.toml");
                // Only a constructor taking just the mod bus is accepted here, while NeoForge also
                // lets a mod constructor take parameters such as its ModContainer and Dist.
                type.getConstructor(IEventBus.class).newInstance(bus);
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && modIds.contains(subscriber.modid()) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                NeoForge.EVENT_BUS.register(type);
            }
        }
        // Only these two registries get a RegisterEvent here, whereas NeoForge posts one for every
        // registry.
        bus.post(new RegisterEvent(Registries.DATA_COMPONENT_TYPE));
        bus.post(new RegisterEvent(Registries.ITEM));
        bus.post(new FMLCommonSetupEvent()).runEnqueuedWork();
        return modBus = bus;
    }

    /** A tab's vanilla entries with what the mod adds to them. */
    public static List<ItemStack> buildTab(ResourceKey<CreativeModeTab> tab) throws Exception {
        List<ItemStack> entries = new ArrayList<>();
        // Four vanilla buckets stand in for the tab's contents, far fewer than the real Tools and
        // Utilities tab holds.
        for (Item item : List.of(Items.BUCKET, Items.WATER_BUCKET, Items.TADPOLE_BUCKET, Items.LAVA_BUCKET)) entries.add(new ItemStack(item));
        load().post(new BuildCreativeModeTabContentsEvent(tab, entries));
        return entries;
    }

    public static void main(String[] args) throws Exception {
        System.out.println("Tools & Utilities tab:");
        for (ItemStack entry : buildTab(CreativeModeTabs.TOOLS_AND_UTILITIES)) System.out.println("  " + describe(entry));
        for (String spec : args) play(spec);
    }

    /** spec is variant[:name[:health]]: a survival player catches, reads and lets out that frog. */
    private static void play(String spec) {
        String[] parts = spec.split(":");
        ServerLevel level = new ServerLevel();
        Frog frog = new Frog(EntityType.FROG, level);
        frog.setVariant(BuiltInRegistries.FROG_VARIANT.getHolderOrThrow(new ResourceKey<>(ResourceLocation.tryParse(parts[0]))));
        if (parts.length > 1 && !parts[1].isEmpty()) frog.setCustomName(Component.literal(parts[1]));
        if (parts.length > 2) frog.setHealth(Float.parseFloat(parts[2]));
        frog.absMoveTo(0.5, 64, 2.5, 0, 0);
        level.addFreshEntity(frog);
        System.out.println("frog " + spec + ", uuid " + frog.getUUID());

        Player player = new Player(level);
        InteractionHand hand = InteractionHand.MAIN_HAND;
        player.absMoveTo(0.5, 64, 0.5, 0, 0);
        player.setItemInHand(hand, new ItemStack(Items.BUCKET));
        PlayerInteractEvent.EntityInteractSpecific interact =
                NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(player, hand, frog));
        // As the host does: the event's result counts only when a listener cancelled it; a frog answers a bucket with PASS.
        InteractionResult caught = interact.isCanceled() ? interact.getCancellationResult() : InteractionResult.PASS;
        ItemStack held = player.getItemInHand(hand);
        System.out.println("  catch: " + caught + ", frog removed: " + frog.isRemoved() + ", hand: " + describe(held));
        for (Either<FormattedText, TooltipComponent> line : NeoForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(held)).getTooltipElements()) {
            System.out.println("  tooltip: " + line.left().map(FormattedText::getString).orElse("(image)"));
        }

        InteractionResult released = held.getItem().useOn(new UseOnContext(player, hand, new BlockPos(3, 63, 4), Direction.UP));
        Frog out = (Frog) level.entities.get(level.entities.size() - 1);
        System.out.println("  release: " + released + ", frog " + out.getVariant().key().location().getPath() + (out.hasCustomName() ? " named " + out.getCustomName().getString() : "")
                + ", uuid " + out.getUUID() + (out == frog ? " (not let out)" : out.getUUID().equals(frog.getUUID()) ? " (the caught frog's)" : " (new)")
                + ", health " + out.getHealth() + "/" + out.getMaxHealth() + ", at " + out.getX() + " " + out.getY() + " " + out.getZ()
                + ", persistent " + out.isPersistenceRequired());
        System.out.println("  hand: " + describe(player.getItemInHand(hand)));
    }

    private static String describe(ItemStack stack) {
        if (stack.isEmpty()) return "empty";
        StringBuilder text = new StringBuilder(String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem())));
        stack.getComponents().forEach((type, value) -> text.append(' ').append(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).getPath()).append('=').append(value));
        return text.toString();
    }
}
