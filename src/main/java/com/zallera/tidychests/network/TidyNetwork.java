/*
 * Creates one channel under the mod namespace and registers two client-to-server packets on it.
 * Each packet has an encoder, a decoder and a handler run on the main thread.
 */
package com.zallera.tidychests.network;

import com.zallera.tidychests.TidyChests;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class TidyNetwork {

    /**
     * Both sides must report this same string to connect, so a peer carrying a different value is
     * refused.
     */
    private static final String PROTOCOL = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath(TidyChests.MODID, "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    private TidyNetwork() {
    }

    /** Registers the client-to-server packets on the channel. */
    public static void register() {
        // Packet ids follow registration order, so both sides must register the packets in the
        // same order.
        int id = 0;
        CHANNEL.messageBuilder(ContainerActionPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ContainerActionPacket::encode)
                .decoder(ContainerActionPacket::decode)
                .consumerMainThread(ContainerActionPacket::handle)
                .add();
        CHANNEL.messageBuilder(QuickStackPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(QuickStackPacket::encode)
                .decoder(QuickStackPacket::decode)
                .consumerMainThread(QuickStackPacket::handle)
                .add();
    }
}
