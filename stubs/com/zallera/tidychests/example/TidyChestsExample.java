// Plays the game's part with the stand-in, not the game's code: loads the mod and runs each job.
package com.zallera.tidychests.example;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import com.zallera.tidychests.ServerEvents;
import com.zallera.tidychests.TidyChests;
import com.zallera.tidychests.client.TidyClientEvents;
import com.zallera.tidychests.client.TidyKeys;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class TidyChestsExample {

    private static final Minecraft GAME = Minecraft.m_91087_();

    private TidyChestsExample() {}

    public static void main(String[] args) {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new TidyChests(context);
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        TidyKeys.onRegisterKeys(keys);
        for (KeyMapping key : keys.mappings) {
            System.out.println("key: " + english(key.name) + ", key code " + key.keyCode + ", in " + english(key.category));
        }
        context.getConfig(ModConfig.Type.SERVER).values.forEach((name, value) -> System.out.println("server config: " + name + " = " + value.get()));

        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level, new BlockPos(0, 64, 0));
        GAME.f_91074_ = new LocalPlayer(player);
        fill(player.m_150109_(), 0, Items.DIAMOND_SWORD, 1, 4, Items.COAL, 5, 9, Items.DIRT, 40, 12, Items.EGG, 7,
                20, Items.STONE, 30, 30, Items.STONE, 50, 33, Items.COAL, 20);
        ChestBlockEntity chest = place(level, new ChestBlockEntity(new BlockPos(1, 64, 0)),
                4, Items.STONE, 10, 8, Items.DIRT, 3, 13, Items.STONE, 20, 20, Items.EGG, 5);
        List<RandomizableContainerBlockEntity> storages = List.of(chest,
                place(level, new ShulkerBoxBlockEntity(new BlockPos(4, 64, 3)), 0, Items.COAL, 1),
                place(level, new HopperBlockEntity(new BlockPos(0, 64, 2)), 0, Items.COAL, 1),
                place(level, new ChestBlockEntity(new BlockPos(20, 64, 0)), 0, Items.COAL, 1));

        player.f_36096_ = new ChestMenu(1, player.m_150109_(), chest);
        Screen chestScreen = open(new AbstractContainerScreen<>(player.f_36096_, 176, 166));
        for (Button button : chestScreen.widgets) {
            button.mouseClicked(button.m_252754_() + 1, button.m_252907_() + 1, 0);
            System.out.println("clicked " + button.tooltipText() + ": chest [" + contents(chest, 0, 27)
                    + "], player main [" + contents(player.m_150109_(), 9, 36) + "]");
        }

        player.f_36096_ = player.inventoryMenu;
        GAME.f_91080_ = null;
        for (String press : new String[] {"G", "G again at once", "G after the cooldown"}) {
            if (press.endsWith("cooldown")) level.advanceTime(20);
            String message = pressQuickStack(player);
            System.out.println(press + ": " + (message == null ? "no message" : message));
            if (press.equals("G")) {
                for (RandomizableContainerBlockEntity storage : storages) {
                    System.out.println("  " + storage.getClass().getSimpleName() + " at " + storage.m_58899_() + ": [" + contents(storage, 0, storage.m_6643_()) + "]");
                }
                System.out.println("  player hotbar [" + contents(player.m_150109_(), 0, 9) + "], main [" + contents(player.m_150109_(), 9, 36) + "]");
            }
        }

        open(new InventoryScreen(GAME.f_91074_));
        CreativeModeInventoryScreen creative = new CreativeModeInventoryScreen(GAME.f_91074_);
        creative.inventoryTab = true;
        open(creative);
        creative.inventoryTab = false;
        open(creative);

        GAME.f_91080_ = null;
        ServerEvents.onLogout(new PlayerEvent.PlayerLoggedOutEvent(player));
        System.out.println("logged out, back in and G at once: " + pressQuickStack(player));
    }

    /** G in game: the press is queued, the client tick takes it; returns the action-bar message it brought, or null. */
    public static String pressQuickStack(ServerPlayer player) {
        player.lastMessage = null;
        TidyKeys.QUICK_STACK.click();
        // The tick event is fired by hand once here, while in the game Forge posts it on every
        // client tick, once at START and once at END.
        TidyClientEvents.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        return player.lastMessage == null ? null : player.lastMessage.getString();
    }

    /** Opens the screen, lets the mod add its buttons, draws one frame and lists the buttons. */
    private static Screen open(Screen screen) {
        GAME.f_91080_ = screen;
        screen.widgets.clear();
        TidyClientEvents.onScreenInit(new ScreenEvent.Init.Post(screen));
        screen.render(0, 0);
        System.out.println(screen.getClass().getSimpleName() + (screen instanceof CreativeModeInventoryScreen c ? (c.m_258017_() ? " (inventory tab)" : " (other tab)") : "")
                + ": " + screen.widgets.stream().map(b -> b.tooltipText() + " at " + b.m_252754_() + "," + b.m_252907_() + (b.f_93624_ ? "" : " hidden"))
                .collect(Collectors.joining("; ", "[", "]")));
        return screen;
    }

    /** Puts stacks, given as slot, item, count, slot, item, count, ..., into the container. */
    public static <T extends Container> T fill(T container, Object... stacks) {
        for (int i = 0; i < stacks.length; i += 3) {
            container.m_6836_((Integer) stacks[i], new ItemStack((Item) stacks[i + 1], (Integer) stacks[i + 2]));
        }
        return container;
    }

    private static <T extends RandomizableContainerBlockEntity> T place(ServerLevel level, T storage, Object... stacks) {
        level.setBlockEntity(fill(storage, stacks));
        return storage;
    }

    /** The non-empty slots from..to - 1 as "slot: count item". */
    public static String contents(Container container, int from, int to) {
        return IntStream.range(from, to).filter(slot -> !container.m_8020_(slot).m_41619_())
                .mapToObj(slot -> slot + ": " + container.m_8020_(slot)).collect(Collectors.joining(", "));
    }

    private static String english(String key) {
        return Component.m_237115_(key).getString();
    }
}
