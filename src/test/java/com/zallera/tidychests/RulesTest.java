/*
 * Checks the rules behind the jobs one by one: which menus count as sortable containers, how a
 * sort merges, orders and returns what a slot refuses, which nearby blocks quick-stack accepts,
 * when packets are ignored, and how screen keys and buttons depend on the hovered slot, the
 * creative tab and an open screen. Two local helpers model modded blocks: a Crate that is a plain
 * Container, and a drawer that offers only an item handler over a Crate.
 */
package com.zallera.tidychests;

import static com.zallera.tidychests.example.TidyChestsExample.contents;
import static com.zallera.tidychests.example.TidyChestsExample.fill;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.zallera.tidychests.client.TidyClientEvents;
import com.zallera.tidychests.network.ContainerActionPacket;
import com.zallera.tidychests.network.QuickStackPacket;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.minecraftforge.network.NetworkEvent;

/** The rules the jobs rest on. */
class RulesTest {
    /**
     * The tests rely on R and G being the keys TidyKeys binds to sort and quick-stack, since they
     * send these codes straight to the screen key handler.
     */
    private static final int SORT_KEY = GLFW.GLFW_KEY_R;
    private static final int QUICK_STACK_KEY = GLFW.GLFW_KEY_G;

    private final TidyWorld world = new TidyWorld();

    /** A modded storage that is a plain container. */
    private static class Crate extends BlockEntity implements Container {
        /**
         * One entry per slot; its size is the slot count the mod's rules see.
         */
        final List<ItemStack> items;

        Crate(int z, int size) {
            // Placed at height 64 like the player at 0 64 0, so z alone sets the distance.
            super(new BlockPos(0, 64, z));
            // Copying into an ArrayList makes the slots writable; the list from
            // Collections.nCopies alone cannot be changed.
            this.items = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
        }

        @Override
        public List<ItemStack> items() {
            return items;
        }
    }

    /** A modded storage that offers only an item handler, over the given crate's slots. */
    private static BlockEntity drawer(Crate inside) {
        // Same position as the crate, so placing only the drawer makes the crate's slots reachable
        // there though the crate itself is never placed.
        return new BlockEntity(inside.m_58899_()) {
            @Override
            public <T> LazyOptional<T> getCapability(Capability<T> capability) {
                // Only the item-handler capability is offered; any other capability gets an empty
                // LazyOptional.
                return capability == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> new InvWrapper(inside)).cast() : LazyOptional.empty();
            }
        };
    }

    private AbstractContainerMenu genericMenu(Container storage) {
        // Menu id 2 over the storage and the player's inventory.
        return new AbstractContainerMenu(2, storage, world.inventory) {};
    }

    @Test
    void whichMenusAreSorted() {
        // The player's own inventory menu yields no container slots.
        assertTrue(SortLogic.containerSlots(world.player.inventoryMenu, world.player).isEmpty());
        AbstractContainerMenu mixed = genericMenu(new ChestBlockEntity(new BlockPos(0, 0, 0)));
        // A slot from a second chest makes the menu mixed, and a mixed menu yields nothing.
        mixed.f_38839_.add(new Slot(new ChestBlockEntity(new BlockPos(0, 0, 0)), 0));
        assertTrue(SortLogic.containerSlots(mixed, world.player).isEmpty());
        // 17 slots is too few and 18 is enough, so the cutoff lies between them.
        assertTrue(SortLogic.containerSlots(genericMenu(new Crate(0, 17)), world.player).isEmpty());
        assertEquals(18, SortLogic.containerSlots(genericMenu(new Crate(0, 18)), world.player).size());
    }

    @Test
    void sortingSplitsOrdersAndGivesBack() {
        ChestBlockEntity chest = new ChestBlockEntity(new BlockPos(0, 0, 0));
        // Eggs stack to 16, so 10 + 10 = 20 should come back as 16 and 4; the plain stone 50 + 44
        // = 94 should become 64 and 30.
        fill(chest, 0, Items.EGG, 10, 6, Items.EGG, 10, 1, Items.DIAMOND_SWORD, 1, 2, Items.DIAMOND_SWORD, 1, 3, Items.STONE, 5,
                4, Items.STONE, 50, 5, Items.STONE, 44);
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Name", "Marked");
        // The tagged 5 stone in slot 3 cannot merge with the plain stone, so it stays a stack of
        // its own after the 64 and 30.
        chest.items().get(3).setTag(tag);
        chest.items().get(1).setDamage(5);
        // The sword with damage 2 is expected to sort ahead of the one with damage 5, landing in
        // slot 3.
        chest.items().get(2).setDamage(2);
        SortLogic.sort(SortLogic.containerSlots(new ChestMenu(1, world.inventory, chest), world.player), world.player);
        assertEquals("0: 64 Stone, 1: 30 Stone, 2: 5 Stone, 3: 1 Diamond Sword, 4: 1 Diamond Sword, 5: 16 Egg, 6: 4 Egg", contents(chest, 0, 27));
        assertTrue(chest.m_8020_(2).m_41782_());
        assertEquals(2, chest.m_8020_(3).m_41773_());

        // A slot that refuses eggs: they go back to the player, or to the ground when the inventory is full.
        List<Slot> noEggs = List.of(new Slot(chest, 0) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_41720_() != Items.EGG;
            }
        });
        // Slot 0 now holds 2 eggs the slot refuses, so sorting must hand them to the player; they
        // land in inventory slot 0.
        fill(chest, 0, Items.EGG, 2);
        SortLogic.sort(noEggs, world.player);
        assertEquals("0: 2 Egg", contents(world.inventory, 0, 36));
        // All 36 slots full of 64 dirt leave no room, so the 3 eggs are expected among the
        // player's dropped items.
        for (int i = 0; i < 36; i++) fill(world.inventory, i, Items.DIRT, 64);
        fill(chest, 0, Items.EGG, 3);
        SortLogic.sort(noEggs, world.player);
        assertEquals("[3 Egg]", world.player.dropped.toString());
    }

    @Test
    void quickStackTargets() {
        // 15 of these should move: the 5 coal from slot 10, the 5 dirt and the 5 eggs; the hotbar
        // coal in slot 0, the stone and the shulker box item should stay.
        fill(world.inventory, 0, Items.COAL, 5, 9, Items.STONE, 5, 10, Items.COAL, 5, 11, Items.SHULKER_BOX, 1,
                12, Items.DIRT, 5, 13, Items.EGG, 5);
        // Hopper and dispenser hold stone but are not expected targets.
        world.place(fill(new HopperBlockEntity(new BlockPos(1, 64, 0)), 0, Items.STONE, 1));
        world.place(fill(new DispenserBlockEntity(new BlockPos(-1, 64, 0)), 0, Items.STONE, 1));
        ChestBlockEntity loot = world.chest(2, 0, Items.STONE, 1);
        // A chest with a loot table set is not a target either, though it holds stone.
        loot.setLootTable("chests/simple_dungeon");
        // At 7 and 7 this chest is about 9.9 blocks away in a straight line, beyond radius 8,
        // though each axis alone is 7.
        world.place(fill(new ChestBlockEntity(new BlockPos(7, 64, 7)), 0, Items.STONE, 1));
        // The box takes the coal but not the shulker box item it also holds.
        ShulkerBoxBlockEntity box = world.place(fill(new ShulkerBoxBlockEntity(new BlockPos(3, 64, 0)),
                0, Items.SHULKER_BOX, 1, 1, Items.COAL, 1));
        // 17 slots, so like the menu rule this crate is expected to get nothing.
        Crate small = world.place(fill(new Crate(-1, 17), 0, Items.DIRT, 1, 1, Items.EGG, 1));
        Crate crate = world.place(fill(new Crate(-2, 18), 0, Items.DIRT, 1));
        Crate behindDrawer = fill(new Crate(-3, 18), 0, Items.EGG, 1);
        // A 17-slot drawer; the count of three storages shows it gets nothing.
        world.place(drawer(fill(new Crate(1, 17), 0, Items.EGG, 1, 1, Items.DIRT, 1)));
        // The eggs reach behindDrawer only through this drawer's item handler.
        world.place(drawer(behindDrawer));

        assertEquals("Quick-stacked 15 items into 3 storage(s)", world.pressQuickStack());
        assertEquals("0: 5 Coal, 9: 5 Stone, 11: 1 Shulker Box", contents(world.inventory, 0, 36));
        assertEquals("0: 1 Shulker Box, 1: 6 Coal", contents(box, 0, 27));
        assertEquals("0: 6 Dirt", contents(crate, 0, 18));
        assertEquals("0: 6 Egg", contents(behindDrawer, 0, 18));
        assertEquals("0: 1 Dirt, 1: 1 Egg", contents(small, 0, 17));

        // After the 10-tick cooldown what is left has no target, so only the nothing message
        // comes.
        world.level.advanceTime(10);
        assertEquals("Nothing to quick-stack within 8 blocks", world.pressQuickStack());
    }

    @Test
    void packetsForAnotherMenuOrWithoutSenderAreDropped() {
        ChestBlockEntity chest = world.chest(1, 3, Items.STONE, 1);
        AbstractContainerScreen<ChestMenu> screen = world.openChest(chest);
        // The server side now has menu id 2 while the screen still shows menu 1, and the sort
        // click must not change the chest.
        world.player.f_36096_ = new ChestMenu(2, world.inventory, chest);
        assertTrue(TidyWorld.click(screen, "tidychests.button.sort_container"));
        assertEquals("3: 1 Stone", contents(chest, 0, 27));

        fill(world.inventory, 20, Items.STONE, 1);
        // Neither packet has a sender, so neither acts: the stone that an inventory sort would
        // move to slot 9 stays in 20.
        new ContainerActionPacket(0, ContainerActionPacket.Action.SORT_PLAYER).handle(() -> new NetworkEvent.Context(null));
        new QuickStackPacket().handle(() -> new NetworkEvent.Context(null));
        assertEquals("20: 1 Stone", world.main());
    }

    @Test
    void chestScreenKeysFollowTheHoveredSlot() {
        ChestBlockEntity chest = world.chest(1, 3, Items.STONE, 1);
        fill(world.inventory, 20, Items.STONE, 1);
        AbstractContainerScreen<ChestMenu> screen = world.openChest(chest);
        // Index 40 lies past the chest's 27 slots, in the player's part, so R sorts the inventory
        // and leaves the chest.
        screen.hoveredSlot = screen.m_6262_().f_38839_.get(40);
        TidyWorld.key(screen, SORT_KEY);
        assertEquals("9: 1 Stone", world.main());
        assertEquals("3: 1 Stone", contents(chest, 0, 27));
        // Index 5 is a chest slot, so R now sorts the chest and its stone moves from 3 to 0.
        screen.hoveredSlot = screen.m_6262_().f_38839_.get(5);
        TidyWorld.key(screen, SORT_KEY);
        assertEquals("0: 1 Stone", contents(chest, 0, 27));
        // G on a chest screen leaves the stone in the inventory, even though the chest holds
        // stone.
        TidyWorld.key(screen, QUICK_STACK_KEY);
        assertEquals("9: 1 Stone", world.main());
    }

    @Test
    void creativeScreenActsOnlyOnTheInventoryTab() {
        fill(world.inventory, 20, Items.STONE, 1);
        CreativeModeInventoryScreen creative = world.open(new CreativeModeInventoryScreen(TidyWorld.GAME.f_91074_));
        // Off the inventory tab the sort button does not take the click, and R is ignored.
        assertFalse(TidyWorld.click(creative, "tidychests.button.sort_inventory"));
        TidyWorld.key(creative, SORT_KEY);
        assertEquals("20: 1 Stone", world.main());
        creative.inventoryTab = true;
        // The button becomes clickable only after a frame is drawn with the tab switched on.
        creative.render(0, 0);
        assertTrue(TidyWorld.click(creative, "tidychests.button.sort_inventory"));
        assertEquals("9: 1 Stone", world.main());
        fill(world.inventory, 30, Items.STONE, 1);
        TidyWorld.key(creative, SORT_KEY);
        // The stone from slot 30 merges into the one in 9, so R on the inventory tab sorts as
        // well.
        assertEquals("9: 2 Stone", world.main());
    }

    @Test
    void quickStackPressesWhileAScreenIsOpenAreDropped() {
        world.chest(1, 0, Items.STONE, 1);
        fill(world.inventory, 9, Items.STONE, 1);
        world.open(new InventoryScreen(TidyWorld.GAME.f_91074_));
        // A press while any screen is open gives no message.
        assertNull(world.pressQuickStack());
        TidyWorld.GAME.f_91080_ = null;
        // A later tick with the screen closed still does nothing, so the press was not kept for
        // later.
        TidyClientEvents.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertEquals("9: 1 Stone", world.main());
    }

    @Test
    void smallGenericContainerScreenGetsNoContainerButtons() {
        AbstractContainerMenu menu = genericMenu(new Crate(0, 9));
        world.player.f_36096_ = menu;
        AbstractContainerScreen<?> screen = world.open(new AbstractContainerScreen<>(menu, 176, 166));
        // A 9-slot crate is below the 18-slot rule, so only the inventory sort button appears.
        assertEquals(List.of("Sort inventory"), screen.widgets.stream().map(Button::tooltipText).toList());
    }
}
