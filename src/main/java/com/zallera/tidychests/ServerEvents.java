/*
 * Subscribes to Forge events for this mod and, on logout, clears the player's quick-stack cooldown
 * entry so it is not kept.
 */
package com.zallera.tidychests;

import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TidyChests.MODID)
public final class ServerEvents {

    private ServerEvents() {}

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        QuickStackLogic.forget(event.getEntity().m_20148_());
    }
}
