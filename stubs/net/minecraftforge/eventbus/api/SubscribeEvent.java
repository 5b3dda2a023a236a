// Stand-in for the game, not its code.
package net.minecraftforge.eventbus.api;

public @interface SubscribeEvent {}
