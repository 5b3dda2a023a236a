// Stand-in for the game, not its code.
package net.minecraftforge.network;

public enum NetworkDirection { PLAY_TO_SERVER }
