// Stand-in for the game, not its code.
package net.minecraftforge.client.settings;

public enum KeyConflictContext { GUI, IN_GAME }
