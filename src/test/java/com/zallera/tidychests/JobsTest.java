/*
 * Drives each feature from the player's side: a test lays out chests and inventory with fill,
 * starts the job by clicking a screen button found by its tooltip or by pressing the quick-stack
 * key through a client tick, then compares slot contents or the action-bar message. Config values
 * and the cooldown carry over between presses within one test, so the order of presses matters.
 */
package com.zallera.tidychests;

import static com.zallera.tidychests.example.TidyChestsExample.contents;
import static com.zallera.tidychests.example.TidyChestsExample.fill;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.zallera.tidychests.client.TidyKeys;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** Each job started where a player starts it, through the screen or key, the channel and the packet. */
class JobsTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own world.
     */
    private final TidyWorld world = new TidyWorld();

    @Test
    void sortContainerButton() {
        // Stone 10 + 60 = 70 is expected back as 64 and 6 ahead of the 5 eggs, while the dirt in
        // the player's slot 20 must stay put.
        ChestBlockEntity chest = world.chest(1, 4, Items.EGG, 5, 8, Items.STONE, 10, 13, Items.STONE, 60);
        fill(world.inventory, 20, Items.DIRT, 3);
        assertTrue(TidyWorld.click(world.openChest(chest), "tidychests.button.sort_container"));
        assertEquals("0: 64 Stone, 1: 6 Stone, 2: 5 Egg", contents(chest, 0, 27));
        assertEquals("20: 3 Dirt", world.main());
    }

    @Test
    void sortInventoryButton() {
        // Slots 0 and 1 are hotbar; only slots 9 to 35 should change, with the stone from 20 and
        // 35 merged into 10 + 5 = 15.
        fill(world.inventory, 0, Items.DIRT, 2, 1, Items.STONE, 1, 9, Items.EGG, 3, 20, Items.STONE, 10, 35, Items.STONE, 5);
        assertTrue(TidyWorld.click(world.open(new InventoryScreen(TidyWorld.GAME.f_91074_)), "tidychests.button.sort_inventory"));
        assertEquals("9: 15 Stone, 10: 3 Egg", world.main());
        assertEquals("0: 2 Dirt, 1: 1 Stone", world.hotbar());
    }

    @Test
    void depositButton() {
        ChestBlockEntity chest = world.chest(1, 0, Items.STONE, 60, 5, Items.EGG, 2);
        // The stone in slot 9 and the eggs in slot 11 have matches in the chest; the dirt has
        // none, and the hotbar stone in slot 0 is expected to stay.
        fill(world.inventory, 0, Items.STONE, 5, 9, Items.STONE, 10, 10, Items.DIRT, 5, 11, Items.EGG, 4);
        assertTrue(TidyWorld.click(world.openChest(chest), "tidychests.button.deposit"));
        assertEquals("0: 64 Stone, 1: 6 Stone, 5: 6 Egg", contents(chest, 0, 27));
        assertEquals("10: 5 Dirt", world.main());
        assertEquals("0: 5 Stone", world.hotbar());
    }

    @Test
    void quickStackKeyInGame() {
        ChestBlockEntity near = world.chest(2, 0, Items.STONE, 1);
        ChestBlockEntity far = world.chest(-5, 0, Items.STONE, 1, 1, Items.COAL, 1);
        fill(world.inventory, 9, Items.STONE, 10, 10, Items.COAL, 3);
        // 13 is the 10 stone plus the 3 coal; all the stone is expected in the chest at x 2, and
        // the coal can only go to the chest at x -5.
        assertEquals("Quick-stacked 13 items into 2 storage(s)", world.pressQuickStack());
        assertEquals("0: 11 Stone", contents(near, 0, 27));
        assertEquals("0: 1 Stone, 1: 4 Coal", contents(far, 0, 27));
        assertEquals("", world.main());
    }

    @Test
    void serverConfigSetsCooldownAndRadius() {
        ChestBlockEntity chest = world.chest(6, 0, Items.STONE, 1);
        fill(world.inventory, 9, Items.STONE, 1);
        world.pressQuickStack();
        fill(world.inventory, 9, Items.STONE, 1);
        // The cooldown is 10 ticks from TidyWorld, so after 9 ticks the press gives no message and
        // moves nothing.
        world.level.advanceTime(9);
        assertNull(world.pressQuickStack());
        world.level.advanceTime(1);
        world.pressQuickStack();
        // The first press and the one after 10 ticks each added one stone: 1 + 1 + 1 = 3.
        assertEquals("0: 3 Stone", contents(chest, 0, 27));

        TidyConfig.QUICK_STACK_COOLDOWN_TICKS.set(0);
        fill(world.inventory, 9, Items.STONE, 1);
        world.pressQuickStack();
        assertEquals("0: 4 Stone", contents(chest, 0, 27));

        TidyConfig.QUICK_STACK_RADIUS.set(5);
        fill(world.inventory, 9, Items.STONE, 1);
        // The chest at x 6 lies outside a radius of 5.
        assertEquals("Nothing to quick-stack within 5 blocks", world.pressQuickStack());
    }

    @Test
    void keysAreRegistered() {
        RegisterKeyMappingsEvent event = new RegisterKeyMappingsEvent();
        TidyKeys.onRegisterKeys(event);
        assertEquals(List.of(TidyKeys.SORT, TidyKeys.QUICK_STACK), event.mappings);
    }

    @Test
    void logoutForgetsTheCooldown() {
        world.pressQuickStack();
        // Even with nothing to move, the first press starts the cooldown, so the second gives no
        // message.
        assertNull(world.pressQuickStack());
        ServerEvents.onLogout(new PlayerEvent.PlayerLoggedOutEvent(world.player));
        // Logging out clears the cooldown, so the same press, with no time passed, answers again.
        assertEquals("Nothing to quick-stack within 8 blocks", world.pressQuickStack());
    }
}
