// Stand-in for the game, not its code.
package net.minecraftforge.common.capabilities;

public class Capability<T> {}
