/*
 * Builds one test world per instance: constructing it loads the mod, resets the two quick-stack
 * config values and points the shared client at a new local player for a new server player, with
 * no screen open. Tests then place storages, open screens, click buttons found by tooltip, send
 * screen keys and read inventory slots as text, each going through the mod's event handlers rather
 * than its logic directly.
 */
package com.zallera.tidychests;

import static com.zallera.tidychests.example.TidyChestsExample.contents;
import static com.zallera.tidychests.example.TidyChestsExample.fill;

import com.zallera.tidychests.client.TidyClientEvents;
import com.zallera.tidychests.example.TidyChestsExample;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** A fresh world per test: the mod loaded, a player at 0 64 0 and its single-player client. */
final class TidyWorld {
    /**
     * One client object serves every test, so the constructor resets its player and screen.
     */
    static final Minecraft GAME = Minecraft.m_91087_();
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level, new BlockPos(0, 64, 0));
    final Inventory inventory = player.m_150109_();

    TidyWorld() {
        new TidyChests(new FMLJavaModLoadingContext());
        // The config values are static and tests change them, so each world sets radius 8 and
        // cooldown 10 again.
        TidyConfig.QUICK_STACK_RADIUS.set(8);
        TidyConfig.QUICK_STACK_COOLDOWN_TICKS.set(10);
        GAME.f_91074_ = new LocalPlayer(player);
        // Quick-stack presses give nothing while a screen is open, so each world starts with none.
        GAME.f_91080_ = null;
    }

    <T extends BlockEntity> T place(T blockEntity) {
        level.setBlockEntity(blockEntity);
        return blockEntity;
    }

    ChestBlockEntity chest(int x, Object... stacks) {
        return place(fill(new ChestBlockEntity(new BlockPos(x, 64, 0)), stacks));
    }

    /** Opens the screen as the game does, lets the mod add its buttons and draws one frame. */
    <S extends Screen> S open(S screen) {
        // Made current before the mod adds its buttons, then drawn once.
        GAME.f_91080_ = screen;
        TidyClientEvents.onScreenInit(new ScreenEvent.Init.Post(screen));
        screen.render(0, 0);
        return screen;
    }

    AbstractContainerScreen<ChestMenu> openChest(Container chest) {
        ChestMenu menu = new ChestMenu(1, inventory, chest);
        // The server player's open menu is set to the same menu, so packets naming id 1 match it.
        player.f_36096_ = menu;
        return open(new AbstractContainerScreen<>(menu, 176, 166));
    }

    /** Clicks the middle of the button whose tooltip is the key's English text, if the screen has it. */
    static boolean click(Screen screen, String key) {
        String tooltip = Component.m_237115_(key).getString();
        // The click lands 5 pixels inside the button's corner; the result is false when no button
        // has that tooltip or none takes the click, for example while hidden.
        return screen.widgets.stream().filter(b -> tooltip.equals(b.tooltipText()))
                .anyMatch(b -> b.mouseClicked(b.m_252754_() + 5, b.m_252907_() + 5, 0));
    }

    static void key(Screen screen, int keyCode) {
        // Scan code 0 is enough, as the key mapping here matches on the key code alone.
        TidyClientEvents.onScreenKey(new ScreenEvent.KeyPressed.Post(screen, keyCode, 0));
    }

    String pressQuickStack() {
        return TidyChestsExample.pressQuickStack(player);
    }

    String main() {
        // Slots 9 to 35 are the main inventory; 0 to 8 are the hotbar.
        return contents(inventory, 9, 36);
    }

    String hotbar() {
        return contents(inventory, 0, 9);
    }
}
