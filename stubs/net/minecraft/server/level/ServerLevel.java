// Stand-in for the game, not its code.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ServerLevel {
    private final ServerChunkCache chunks = new ServerChunkCache();
    private long time;

    public long m_46467_() { return time; }

    public ServerChunkCache m_7726_() { return chunks; }

    // No spawn protection here.
    public boolean m_7966_(Player player, BlockPos pos) { return true; }

    public void m_8767_(Object particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}

    public void m_5594_(Player except, BlockPos pos, Object sound, SoundSource source, float volume, float pitch) {}

    // host: lets game time pass.
    public void advanceTime(long ticks) { time += ticks; }

    // host: places a block entity, loading its chunk.
    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.m_58899_();
        chunks.load(pos.m_123341_() >> 4, pos.m_123343_() >> 4).m_62954_().put(pos, blockEntity);
    }
}
