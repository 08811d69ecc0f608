/*
 * Tests the frog bucket mod from outside after StandInGame loads it: helpers build a Ground level,
 * frogs and players, and tests then drive the mod in three ways. They catch by posting
 * EntityInteractSpecific, read tooltips by posting RenderTooltipEvent.GatherComponents, and
 * release by calling the held item's useOn. Assertions read back what these objects keep, such as
 * Ground's recorded sounds, the level's entity list, the player's hand, inventory and dropped
 * stacks, and each stack's components in the order they were set.
 */
package org.tordania.bucket_of_frog;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.FrogVariant;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.EntityInteractSpecific;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import standin.StandInGame;

/** The mod as the host loads it, one nested group a job. */
class FrogBucketTest {
    /**
     * Every helper and assertion uses this one hand, so the stack the mod swaps is the one the
     * tests read back.
     */
    static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    /** A server level that keeps the sounds played in it. */
    static final class Ground extends ServerLevel {
        /**
         * Holds only each sound's path, so a frog ambient sound is stored as entity.frog.ambient.
         */
        final List<String> sounds = new ArrayList<>();

        @Override
        public void playSound(Player except, BlockPos pos, ResourceLocation sound, SoundSource source, float volume, float pitch) {
            sounds.add(sound.getPath());
        }
    }

    @BeforeAll
    static void loadMod() throws Exception {
        // Everything the tests look up in registries or post events to relies on this having run
        // first.
        StandInGame.load();
    }

    /**
     * Max health goes in before health because setHealth clamps to the current maximum, which
     * starts at 10, so frog(level, COLD, "Ann", 20, 14) would otherwise end at 10 health. A null
     * name leaves no custom name, and an unregistered variant key throws IllegalStateException.
     */
    static Frog frog(Level level, ResourceKey<FrogVariant> variant, String name, float maxHealth, float health) {
        Frog frog = new Frog(EntityType.FROG, level);
        frog.setVariant(BuiltInRegistries.FROG_VARIANT.getHolderOrThrow(variant));
        if (name != null) frog.setCustomName(Component.literal(name));
        frog.getAttribute(Attributes.MAX_HEALTH).setBaseValue(maxHealth);
        frog.setHealth(health);
        return frog;
    }

    static Player player(Level level, boolean creative, ItemStack inHand) {
        Player player = new Player(level);
        player.creative = creative;
        player.setItemInHand(HAND, inHand);
        return player;
    }

    static EntityInteractSpecific useOn(Player player, Entity target) {
        // Returns the posted event itself so callers can read whether it was canceled and with
        // what result.
        return NeoForge.EVENT_BUS.post(new EntityInteractSpecific(player, HAND, target));
    }

    static List<String> tooltip(ItemStack stack) {
        // Keeps only the text side of each tooltip element; an element without text makes
        // orElseThrow fail the test.
        return NeoForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(stack)).getTooltipElements()
                .stream().map(line -> line.left().map(FormattedText::getString).orElseThrow()).toList();
    }

    /** 3 is the temperate, 4 the warm and 5 the cold bucket. */
    static ItemStack tabStack(int index) throws Exception {
        return StandInGame.buildTab(CreativeModeTabs.TOOLS_AND_UTILITIES).get(index);
    }

    @Test
    void loadRegistersTheBucketsAndComponents() {
        // Item ids are bucket_of_frog:frog_bucket_ plus the variant path, and component ids are
        // bucket_of_frog:frog_ plus the field name, such as bucket_of_frog:frog_max_health.
        for (String variant : List.of("temperate", "warm", "cold")) {
            assertInstanceOf(FrogBucketItem.class, BuiltInRegistries.ITEM.get(ResourceLocation.tryParse("bucket_of_frog:frog_bucket_" + variant)));
        }
        for (String name : List.of("variant", "uuid", "custom_name", "health", "max_health")) {
            assertNotNull(BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.tryParse("bucket_of_frog:frog_" + name)));
        }
    }

    @Test
    void toolsTabListsTheBucketsAfterTheTadpoleBucketAndNoOtherTabDoes() throws Exception {
        // Each stack prints as its item id plus its component values, so [warm] means the tab
        // stack carries one component, the variant, while the vanilla buckets carry none.
        assertEquals(List.of("minecraft:bucket[]", "minecraft:water_bucket[]", "minecraft:tadpole_bucket[]",
                "bucket_of_frog:frog_bucket_temperate[temperate]", "bucket_of_frog:frog_bucket_warm[warm]",
                "bucket_of_frog:frog_bucket_cold[cold]", "minecraft:lava_bucket[]"),
                StandInGame.buildTab(CreativeModeTabs.TOOLS_AND_UTILITIES).stream()
                        .map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()) + "" + stack.getComponents().values()).toList());
        // tryParse makes this minecraft:combat; any entry the mod added there would raise the
        // count above four.
        assertEquals(4, StandInGame.buildTab(new ResourceKey<>(ResourceLocation.tryParse("combat"))).size());
    }

    @Nested
    class Catch {
        @Test
        void survivalBucketBecomesTheFrogsBucket() {
            Ground level = new Ground();
            Frog frog = frog(level, FrogVariant.WARM, "Bob", 10, 6);
            Player player = player(level, false, new ItemStack(Items.BUCKET));
            EntityInteractSpecific event = useOn(player, frog);

            assertTrue(event.isCanceled());
            assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
            assertTrue(frog.isRemoved());
            assertEquals(List.of("entity.frog.ambient"), level.sounds);
            ItemStack held = player.getItemInHand(HAND);
            assertSame(ModItems.FROG_BUCKET_WARM.get(), held.getItem());
            // Variant path, UUID string, name, health and max health, in the order the stack kept
            // them as they were set.
            assertEquals(List.of("warm", frog.getUUID().toString(), "Bob", 6.0F, 10.0F), List.copyOf(held.getComponents().values()));
            assertTrue(player.getInventory().items.isEmpty());
        }

        @Test
        void creativeKeepsTheBucketAndStoresOrDropsTheFrogBucket() {
            Ground level = new Ground();
            ItemStack bucket = new ItemStack(Items.BUCKET);
            Player player = player(level, true, bucket);
            useOn(player, frog(level, FrogVariant.COLD, null, 10, 10));
            // In creative the same bucket object stays in the hand, unshrunk, and the frog bucket
            // goes to the first inventory slot.
            assertSame(bucket, player.getItemInHand(HAND));
            assertFalse(bucket.isEmpty());
            assertSame(ModItems.FROG_BUCKET_COLD.get(), player.getInventory().items.get(0).getItem());

            // Inventory.add refuses once 36 stacks are held, so with the cold bucket in slot 0
            // this adds 35 lava buckets and leaves no room.
            while (player.getInventory().add(new ItemStack(Items.LAVA_BUCKET))) {}
            useOn(player, frog(level, FrogVariant.TEMPERATE, null, 10, 10));
            // With the inventory full the frog bucket is dropped instead, which lands in the
            // player's dropped list.
            assertSame(ModItems.FROG_BUCKET_TEMPERATE.get(), player.dropped.get(0).getItem());
        }

        @Test
        void spectatorOtherItemOrOtherEntityChangeNothing() {
            Ground level = new Ground();
            Player spectator = player(level, false, new ItemStack(Items.BUCKET));
            spectator.spectator = true;
            Player withBucket = player(level, false, new ItemStack(Items.BUCKET));
            // Three cases in turn: a spectator holding a bucket, a water bucket used on a frog,
            // and a bucket used on a player rather than a frog.
            for (Player player : List.of(spectator, player(level, false, new ItemStack(Items.WATER_BUCKET)), withBucket)) {
                ItemStack held = player.getItemInHand(HAND);
                Entity target = player == withBucket ? new Player(level) : frog(level, FrogVariant.WARM, null, 10, 10);
                assertFalse(useOn(player, target).isCanceled());
                assertFalse(target.isRemoved());
                assertSame(held, player.getItemInHand(HAND));
                assertFalse(held.isEmpty());
                assertTrue(player.getInventory().items.isEmpty());
            }
            // Checked once after the loop, so none of the three cases may play a sound.
            assertTrue(level.sounds.isEmpty());
        }
    }

    @Nested
    class Tooltip {
        @Test
        void caughtBucketShowsVariantNameAndHealth() {
            Ground level = new Ground();
            Player player = player(level, false, new ItemStack(Items.BUCKET));
            useOn(player, frog(level, FrogVariant.WARM, "Bob", 10, 6));
            // Health 6 is below max 10, so a health line is shown with one decimal and a heart
            // sign.
            assertEquals(List.of("Frog: Warm (tropical)", "Name: Bob", "Health: 6.0 \u2764"), tooltip(player.getItemInHand(HAND)));
        }

        @Test
        void fullHealthHealthAloneOrAnEmptyStackAddNoLine() throws Exception {
            ItemStack full = tabStack(5);
            // Health equal to max health, 10 of 10, adds no line and leaves only the variant line.
            full.set(ModComponents.FROG_HEALTH, 10F);
            full.set(ModComponents.FROG_MAX_HEALTH, 10F);
            assertEquals(List.of("Frog: Cold (taiga)"), tooltip(full));
            assertEquals(List.of("Frog: Temperate (swamp)"), tooltip(tabStack(3)));
            ItemStack healthOnly = new ItemStack(ModItems.FROG_BUCKET_WARM.get());
            healthOnly.set(ModComponents.FROG_HEALTH, 2F);
            healthOnly.set(ModComponents.FROG_MAX_HEALTH, 10F);
            // Without a variant component no line appears, even with health 2 below max 10.
            assertEquals(List.of(), tooltip(healthOnly));
            assertEquals(List.of(), tooltip(ItemStack.EMPTY));
        }
    }

    @Nested
    class Release {
        /**
         * Clicks the block at (3, 63, 4) on the given face by calling the held item's useOn
         * directly, without the event bus.
         */
        InteractionResult release(Player player, Direction face) {
            UseOnContext context = new UseOnContext(player, HAND, new BlockPos(3, 63, 4), face);
            return player.getItemInHand(HAND).getItem().useOn(context);
        }

        @Test
        void survivalReleaseRestoresTheFrogBesideTheClickedFace() {
            Ground level = new Ground();
            Frog caught = frog(level, FrogVariant.COLD, "Ann", 20, 14);
            Player player = player(level, false, new ItemStack(Items.BUCKET));
            useOn(player, caught);

            assertEquals(InteractionResult.CONSUME, release(player, Direction.EAST));
            Frog frog = (Frog) level.entities.get(0);
            assertEquals("cold", frog.getVariant().key().location().getPath());
            assertEquals("Ann", frog.getCustomName().getString());
            assertEquals(caught.getUUID(), frog.getUUID());
            assertEquals(List.of(14.0F, 20.0F), List.of(frog.getHealth(), frog.getMaxHealth()));
            // EAST steps the clicked block (3, 63, 4) to (4, 63, 4); the frog stands at that
            // block's centre, x + 0.5 and z + 0.5, on its floor, giving 4.5, 63.0, 4.5.
            assertEquals(List.of(4.5, 63.0, 4.5), List.of(frog.getX(), frog.getY(), frog.getZ()));
            assertTrue(frog.isPersistenceRequired());
            assertEquals(List.of("entity.frog.ambient", "entity.frog.ambient"), level.sounds);
            ItemStack hand = player.getItemInHand(HAND);
            assertTrue(hand.is(Items.BUCKET) && hand.getComponents().isEmpty());
        }

        @Test
        void creativeTabStackGivesADefaultFrogAndStaysInHand() throws Exception {
            Ground level = new Ground();
            Player player = player(level, true, tabStack(5));
            ItemStack cold = player.getItemInHand(HAND);
            // A tab stack carries only the variant, so the frog gets the default 10 of 10 health
            // and no name.
            assertEquals(InteractionResult.CONSUME, release(player, Direction.UP));
            Frog frog = (Frog) level.entities.get(0);
            assertEquals("cold", frog.getVariant().key().location().getPath());
            assertFalse(frog.hasCustomName());
            assertEquals(List.of(10.0F, 10.0F), List.of(frog.getHealth(), frog.getMaxHealth()));
            // UP steps (3, 63, 4) to (3, 64, 4), which is centred to 3.5, 64.0, 4.5.
            assertEquals(List.of(3.5, 64.0, 4.5), List.of(frog.getX(), frog.getY(), frog.getZ()));
            assertSame(cold, player.getItemInHand(HAND));
            // Gives the kept stack the UUID of a frog still in the level; the second frog must
            // take a different UUID and still be added as entity 1.
            cold.set(ModComponents.FROG_UUID, frog.getUUID().toString());
            release(player, Direction.UP);
            assertNotEquals(frog.getUUID(), level.entities.get(1).getUUID());
        }

        @Test
        void malformedUuidLeavesTheFrogItsOwnAndAClientLevelSpawnsNothing() throws Exception {
            Ground level = new Ground();
            ItemStack stack = tabStack(4);
            stack.set(ModComponents.FROG_UUID, "not-a-uuid");
            stack.set(ModComponents.FROG_CUSTOM_NAME, "Zed");
            assertEquals(InteractionResult.CONSUME, release(player(level, false, stack), Direction.UP));
            Frog frog = (Frog) level.entities.get(0);
            assertNotNull(frog.getUUID());
            assertEquals("Zed", frog.getCustomName().getString());

            Level client = new Level(true);
            Player player = player(client, false, tabStack(4));
            ItemStack held = player.getItemInHand(HAND);
            assertEquals(InteractionResult.PASS, release(player, Direction.UP));
            assertSame(held, player.getItemInHand(HAND));
        }
    }
}
