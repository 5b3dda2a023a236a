// Stand-in for the game, not its code.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.chunk.LevelChunk;

public class ServerChunkCache {
    private final Map<Long, LevelChunk> loaded = new HashMap<>();

    public LevelChunk m_7131_(int chunkX, int chunkZ) { return loaded.get(key(chunkX, chunkZ)); }

    LevelChunk load(int chunkX, int chunkZ) { return loaded.computeIfAbsent(key(chunkX, chunkZ), k -> new LevelChunk()); }

    // Both coordinates in one long: x in the high 32 bits, z in the low.
    private static long key(int chunkX, int chunkZ) { return (long) chunkX << 32 | (chunkZ & 0xFFFFFFFFL); }
}
