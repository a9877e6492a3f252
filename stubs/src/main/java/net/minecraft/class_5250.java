// Stand-in for the game's mutable text (class_5250), for building and hosting the mod here.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String string;

    class_5250(String string) {
        this.string = string;
    }

    @Override
    public String getString() {
        return string;
    }
}
