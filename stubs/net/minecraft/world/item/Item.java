// Stand-in for the game, not its code.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

public class Item {
    final String name;
    final int maxStackSize;
    // The block this item places, or null.
    public final Block block;

    public Item(String name, int maxStackSize, Block block) {
        this.name = name;
        this.maxStackSize = maxStackSize;
        this.block = block;
        BuiltInRegistries.f_257033_.register(this);
    }
}
