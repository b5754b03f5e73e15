// Stand-in for Forge 47.4.20: the base of every event.
package net.minecraftforge.eventbus.api;

/**
 * No cancel or result support here, unlike Forge.
 */
public class Event {
}
