// Stand-in for the game, not its code.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    // Only string tags (type 8) are kept here.
    public boolean m_128425_(String key, int type) { return type == 8 && get(key) instanceof String; }

    public void m_128359_(String key, String value) { put(key, value); }
}
