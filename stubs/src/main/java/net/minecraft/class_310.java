// Stand-in for the game's client (class_310), for building and hosting the mod here.
package net.minecraft;

public class class_310 {
    /** The player, or null while no world is open. */
    public class_746 field_1724;
    /** The world, or null while none is open. */
    public class_638 field_1687;
}
