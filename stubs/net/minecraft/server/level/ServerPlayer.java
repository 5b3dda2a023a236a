// Stand-in for the game, not its code.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final ServerLevel level;
    // host: the last action-bar message.
    public Component lastMessage;

    public ServerPlayer(ServerLevel level, BlockPos pos) {
        super(pos, new Inventory());
        this.level = level;
    }

    public ServerLevel m_284548_() { return level; }

    /**
     * This ignores actionBar and only stores the message, where the game shows it to the player.
     */
    public void m_5661_(Component message, boolean actionBar) { lastMessage = message; }
}
