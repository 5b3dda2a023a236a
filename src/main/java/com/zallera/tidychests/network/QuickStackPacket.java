/*
 * Client-to-server request with an empty body; on arrival it runs the quick-stack logic for
 * whichever player sent it.
 */
package com.zallera.tidychests.network;

import com.zallera.tidychests.QuickStackLogic;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Carries no data: the server takes the sender's own position, inventory and config. */
public record QuickStackPacket() {

    /**
     * Writes nothing, so decode has nothing to read back.
     */
    public void encode(FriendlyByteBuf buffer) {
    }

    public static QuickStackPacket decode(FriendlyByteBuf buffer) {
        return new QuickStackPacket();
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        ServerPlayer player = context.get().getSender();
        // With no sending player there is nothing to stack from, so the packet is dropped.
        if (player == null) {
            return;
        }
        QuickStackLogic.run(player);
    }
}
