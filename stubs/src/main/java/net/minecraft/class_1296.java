// Stand-in for the game's passive mob (class_1296), for building and hosting the mod here.
package net.minecraft;

public abstract class class_1296 extends class_1297 {
    protected class_1296(class_1299 type, double x, double y, double z) {
        super(type, x, y, z);
    }
}
