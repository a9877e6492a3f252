// Stand-in for the game's key binding (class_304), for building and hosting the mod here.
package net.minecraft;

public class class_304 {
    /** Read by the host, which lists the binding and hands it the presses of its key. */
    public final String translationKey;
    public final int code;
    public final String category;
    /** Presses not yet taken. */
    public int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    /** True once for each press not yet taken. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }
}
