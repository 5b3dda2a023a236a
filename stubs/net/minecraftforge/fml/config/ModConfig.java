// Stand-in for the game, not its code.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { SERVER }
}
