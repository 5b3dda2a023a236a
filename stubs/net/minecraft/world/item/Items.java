// Stand-in for the game, not its code.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ShulkerBoxBlock;

// Registered in this order, which is the order a sort puts them in.
public final class Items {
    public static final Item STONE = new Item("Stone", 64, new Block());
    public static final Item DIRT = new Item("Dirt", 64, new Block());
    public static final Item COAL = new Item("Coal", 64, null);
    public static final Item DIAMOND_SWORD = new Item("Diamond Sword", 1, null);
    public static final Item EGG = new Item("Egg", 16, null);
    public static final Item SHULKER_BOX = new Item("Shulker Box", 1, new ShulkerBoxBlock());
}
