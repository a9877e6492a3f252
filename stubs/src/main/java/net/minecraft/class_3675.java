// Stand-in for the game's input utilities (class_3675), for building the mod here.
package net.minecraft;

public class class_3675 {
    /** The input type; field_1668 is the keyboard's key codes. */
    public enum class_307 {
        field_1668
    }
}
