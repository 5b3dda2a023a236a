/*
 * Carries a container id and an action from client to server. On the server, the handler first
 * checks that the sender's open menu still has that id and is still valid. It then sorts the
 * container slots or the player slots, or passes the player slots and the container slots to the
 * matching deposit.
 */
package com.zallera.tidychests.network;

import com.zallera.tidychests.SortLogic;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

public record ContainerActionPacket(int containerId, Action action) {

    public enum Action { SORT_CONTAINER, SORT_PLAYER, DEPOSIT_MATCHING }

    public void encode(FriendlyByteBuf buffer) {
        buffer.m_130130_(containerId);
        buffer.m_130068_(action);
    }

    /**
     * Reads the int first and the enum second, in the same order encode writes them; reordering
     * either side breaks the packet.
     */
    public static ContainerActionPacket decode(FriendlyByteBuf buffer) {
        return new ContainerActionPacket(buffer.m_130242_(), buffer.m_130066_(Action.class));
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        ServerPlayer player = context.get().getSender();
        // Without a sending player there is no open menu to act on.
        if (player == null) {
            return;
        }
        AbstractContainerMenu menu = player.f_36096_;
        // Act only on the menu the action was sent for, and only while it is still valid.
        if (menu.f_38840_ != containerId || !menu.m_6875_(player)) {
            return;
        }
        switch (action) {
            case SORT_CONTAINER -> SortLogic.sort(SortLogic.containerSlots(menu, player), player);
            case SORT_PLAYER -> SortLogic.sort(SortLogic.playerSlots(menu, player), player);
            case DEPOSIT_MATCHING -> SortLogic.depositMatching(SortLogic.playerSlots(menu, player),
                    SortLogic.containerSlots(menu, player));
        }
        menu.m_38946_();
    }
}
