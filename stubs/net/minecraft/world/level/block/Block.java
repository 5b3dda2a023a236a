// Stand-in for the game, not its code.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;

public class Block {
    public static Block m_49814_(Item item) { return item.block; }
}
