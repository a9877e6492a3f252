// Stand-in for the game's entity type (class_1299), for building and hosting the mod here.
package net.minecraft;

public class class_1299 {
    private final String name;

    public class_1299(String name) {
        this.name = name;
    }

    /** The name the type was made with. */
    public class_2561 method_5897() {
        return class_2561.method_43470(name);
    }
}
