// Stand-in for the game, not its code.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    public final String name;
    public final int keyCode;
    public final String category;
    private int clicks;

    /**
     * Unlike the game's KeyMapping, this one keeps neither the conflict context nor the input
     * type.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
    }

    public boolean m_90832_(int keyCode, int scanCode) { return keyCode == this.keyCode; }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    // host: the key is pressed once.
    public void click() { clicks++; }
}
