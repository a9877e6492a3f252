// Stand-in for the game's hostile mob (class_1588), for building and hosting the mod here.
package net.minecraft;

public abstract class class_1588 extends class_1297 {
    protected class_1588(class_1299 type, double x, double y, double z) {
        super(type, x, y, z);
    }
}
