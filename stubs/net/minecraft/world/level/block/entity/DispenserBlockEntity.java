// Stand-in for the game, not its code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class DispenserBlockEntity extends RandomizableContainerBlockEntity {
    public DispenserBlockEntity(BlockPos pos) { super(pos, 9); }
}
