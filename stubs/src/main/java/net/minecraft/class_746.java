// Stand-in for the game's client player (class_746), for building and hosting the mod here.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(double x, double y, double z) {
        super(new class_1299("Player"), x, y, z);
    }
}
