// Stand-in for the game, not its code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class HopperBlockEntity extends RandomizableContainerBlockEntity {
    public HopperBlockEntity(BlockPos pos) { super(pos, 5); }
}
