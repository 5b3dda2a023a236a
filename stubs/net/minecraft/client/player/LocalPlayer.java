// Stand-in for the game, not its code.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

// Single player: the client's player shares the server player's inventory.
public class LocalPlayer extends Player {
    public final ServerPlayer server;

    public LocalPlayer(ServerPlayer server) {
        super(server.m_20183_(), server.m_150109_());
        this.server = server;
    }
}
