// Stand-in for the game's entity (class_1297), for building and hosting the mod here.
package net.minecraft;

public abstract class class_1297 {
    private final class_1299 type;
    private final double x;
    private final double y;
    private final double z;
    private class_2561 customName;
    private boolean customNameVisible;

    protected class_1297(class_1299 type, double x, double y, double z) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Straight-line distance between the two entities' positions. */
    public float method_5739(class_1297 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public class_1299 method_5864() {
        return type;
    }

    public void method_5665(class_2561 name) {
        customName = name;
    }

    public void method_5880(boolean visible) {
        customNameVisible = visible;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /** What the host prints of the entity after each tick. */
    @Override
    public String toString() {
        return type.method_5897().getString() + " at " + x + " " + y + " " + z + ": custom name "
                + (customName == null ? "none" : customName.getString()) + ", " + (customNameVisible ? "shown" : "hidden");
    }
}
