// Stand-in for the game's player (class_1657), for building and hosting the mod here.
package net.minecraft;

public abstract class class_1657 extends class_1297 {
    protected class_1657(class_1299 type, double x, double y, double z) {
        super(type, x, y, z);
    }

    /** Shows the message on the action bar when overlay is true, else in the chat: here, a line. */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString());
    }
}
