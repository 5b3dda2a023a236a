/*
 * Declares the mod's two key mappings and registers both when the key-mapping registration event
 * fires. The sort key is matched only while a GUI is open, and the quick-stack key uses the
 * in-game conflict context. TidyClientEvents reads presses from these shared static instances.
 */
package com.zallera.tidychests.client;

import com.zallera.tidychests.TidyChests;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * Listens on the mod bus, client side only, because key-mapping registration is posted on the mod
 * bus.
 */
@Mod.EventBusSubscriber(modid = TidyChests.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class TidyKeys {

    private static final String CATEGORY = "key.categories.tidychests";

    /** Sorts the player side or the container side depending on screen and hovered slot; default R. */
    public static final KeyMapping SORT = new KeyMapping("key.tidychests.sort",
            KeyConflictContext.GUI, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_R, CATEGORY);

    /** Quick-stacks from the inventory screen or in-game; default G. */
    public static final KeyMapping QUICK_STACK = new KeyMapping("key.tidychests.quick_stack",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_G, CATEGORY);

    private TidyKeys() {
    }

    @SubscribeEvent
    public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
        // Both mappings must be registered here, or the client handlers will never see presses for
        // them.
        event.register(SORT);
        event.register(QUICK_STACK);
    }
}
