// Stand-in for the game, not its code.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public class Registry<T> {
    private final List<T> entries = new ArrayList<>();

    public int m_7447_(T entry) { return entries.indexOf(entry); }

    public void register(T entry) { entries.add(entry); }
}
