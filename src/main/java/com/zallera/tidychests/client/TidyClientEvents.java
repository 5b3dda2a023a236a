package com.zallera.tidychests.client;

import com.zallera.tidychests.SortLogic;
import com.zallera.tidychests.TidyChests;
import com.zallera.tidychests.network.ContainerActionPacket;
import com.zallera.tidychests.network.QuickStackPacket;
import com.zallera.tidychests.network.TidyNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens on the default Forge bus, client side only.
 */
@Mod.EventBusSubscriber(modid = TidyChests.MODID, value = Dist.CLIENT)
public final class TidyClientEvents {

    /** Button offsets from the right edge of a container screen. */
    private static final int RIGHT_MARGIN = 7;
    /**
     * A 10-pixel button plus a 2-pixel gap.
     */
    private static final int BUTTON_STEP = 12;

    /** Container id of the player's own inventory menu. */
    private static final int PLAYER_INVENTORY_MENU_ID = 0;

    private TidyClientEvents() {
    }

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // Must be checked before AbstractContainerScreen, which the creative screen also matches;
        // reordering would give it the generic buttons.
        if (event.getScreen() instanceof CreativeModeInventoryScreen creative) {
            addCreativeButtons(event, creative);
            return;
        }
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        // The slot lookups below need the local player; without one, no buttons are added.
        if (minecraft.f_91074_ == null) {
            return;
        }
        AbstractContainerMenu menu = screen.m_6262_();
        boolean playerInventoryScreen = screen instanceof InventoryScreen;

        // Container-side buttons: only when the open container actually has auxiliary slots.
        if (!playerInventoryScreen && !SortLogic.containerSlots(menu, minecraft.f_91074_).isEmpty()) {
            // menu is captured at init, and its container id is read when the button is pressed.
            event.addListener(new IconButton(() -> rightColumn(screen, 0), () -> screen.getGuiTop() + 5,
                    IconButton.Icon.SORT, Component.m_237115_("tidychests.button.sort_container"),
                    b -> send(menu.f_38840_, ContainerActionPacket.Action.SORT_CONTAINER)));
            event.addListener(new IconButton(() -> rightColumn(screen, 1), () -> screen.getGuiTop() + 5,
                    IconButton.Icon.DEPOSIT, Component.m_237115_("tidychests.button.deposit"),
                    b -> send(menu.f_38840_, ContainerActionPacket.Action.DEPOSIT_MATCHING)));
        }

        // Player-side buttons: on any container screen that has player slots.
        if (!SortLogic.playerSlots(menu, minecraft.f_91074_).isEmpty()) {
            // On the inventory screen the player row sits at a fixed 70; elsewhere it is measured
            // from the bottom, so a ySize of 166 gives 71.
            int playerRowOffset = playerInventoryScreen ? 70 : screen.getYSize() - 95;
            event.addListener(new IconButton(() -> rightColumn(screen, 0), () -> screen.getGuiTop() + playerRowOffset,
                    IconButton.Icon.SORT, Component.m_237115_("tidychests.button.sort_inventory"),
                    b -> send(menu.f_38840_, ContainerActionPacket.Action.SORT_PLAYER)));
            // Quick Stack is offered only on the plain inventory screen, matching the key handler.
            if (playerInventoryScreen) {
                event.addListener(new IconButton(() -> rightColumn(screen, 1), () -> screen.getGuiTop() + playerRowOffset,
                        IconButton.Icon.QUICK_STACK, Component.m_237115_("tidychests.button.quick_stack"),
                        b -> sendQuickStack()));
            }
        }
    }

    /**
     * Sends PLAYER_INVENTORY_MENU_ID because the server acts only when the id equals the player's
     * current menu id.
     */
    private static void addCreativeButtons(ScreenEvent.Init.Post event, CreativeModeInventoryScreen creative) {
        // Only the inventory tab shows player slots; the buttons hide themselves elsewhere.
        event.addListener(new IconButton(() -> creative.getGuiLeft() + 170 - IconButton.SIZE, () -> creative.getGuiTop() + 41,
                creative::m_258017_, IconButton.Icon.SORT, Component.m_237115_("tidychests.button.sort_inventory"),
                b -> send(PLAYER_INVENTORY_MENU_ID, ContainerActionPacket.Action.SORT_PLAYER)));
        // The Sort button sits at guiLeft + 160; Quick Stack is one BUTTON_STEP further left, at
        // guiLeft + 148.
        event.addListener(new IconButton(() -> creative.getGuiLeft() + 170 - IconButton.SIZE - BUTTON_STEP, () -> creative.getGuiTop() + 41,
                creative::m_258017_, IconButton.Icon.QUICK_STACK, Component.m_237115_("tidychests.button.quick_stack"),
                b -> sendQuickStack()));
    }

    @SubscribeEvent
    public static void onScreenKey(ScreenEvent.KeyPressed.Post event) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null) {
            return;
        }
        // Both keys are tested on every press; sort wins when both match.
        boolean sortKey = TidyKeys.SORT.m_90832_(event.getKeyCode(), event.getScanCode());
        boolean quickStackKey = TidyKeys.QUICK_STACK.m_90832_(event.getKeyCode(), event.getScanCode());

        if (event.getScreen() instanceof CreativeModeInventoryScreen creative) {
            // Keys do nothing here unless the inventory tab is open.
            if (!creative.m_258017_()) {
                return;
            }
            if (sortKey) {
                send(PLAYER_INVENTORY_MENU_ID, ContainerActionPacket.Action.SORT_PLAYER);
            } else if (quickStackKey) {
                sendQuickStack();
            }
            return;
        }
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) {
            return;
        }
        AbstractContainerMenu menu = screen.m_6262_();
        if (sortKey) {
            Slot hovered = screen.getSlotUnderMouse();
            // The player side is sorted on the inventory screen, when the hovered slot belongs to
            // the player's inventory, or when the menu has no container slots; otherwise the
            // container side is sorted.
            boolean playerSide = screen instanceof InventoryScreen
                    || (hovered != null && hovered.f_40218_ == minecraft.f_91074_.m_150109_())
                    || SortLogic.containerSlots(menu, minecraft.f_91074_).isEmpty();
            send(menu.f_38840_, playerSide ? ContainerActionPacket.Action.SORT_PLAYER
                    : ContainerActionPacket.Action.SORT_CONTAINER);
        } else if (quickStackKey && screen instanceof InventoryScreen) {
            sendQuickStack();
        }
    }

    /** Quick Stack also works in-game, no inventory needed. */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, at the END phase only.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        // Each call consumes one queued press, so the loop drains them all. Presses made while a
        // screen is open are consumed and dropped rather than carried into later ticks.
        while (TidyKeys.QUICK_STACK.m_90859_()) {
            if (minecraft.f_91074_ != null && minecraft.f_91080_ == null) {
                sendQuickStack();
            }
        }
    }

    /** Buttons go inward from the right edge: 0 is the rightmost (Sort), 1 is one step left. */
    private static int rightColumn(AbstractContainerScreen<?> screen, int indexFromRight) {
        // The rightmost button ends RIGHT_MARGIN pixels inside the edge. With guiLeft 100 and
        // xSize 176, index 0 gives 259 and index 1 gives 247.
        return screen.getGuiLeft() + screen.getXSize() - RIGHT_MARGIN - IconButton.SIZE - indexFromRight * BUTTON_STEP;
    }

    private static void send(int containerId, ContainerActionPacket.Action action) {
        TidyNetwork.CHANNEL.sendToServer(new ContainerActionPacket(containerId, action));
    }

    private static void sendQuickStack() {
        TidyNetwork.CHANNEL.sendToServer(new QuickStackPacket());
    }
}
