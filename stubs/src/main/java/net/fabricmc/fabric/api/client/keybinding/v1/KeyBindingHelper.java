// Stand-in for Fabric API's KeyBindingHelper, for building and hosting the mod here.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import standin.Host;

public final class KeyBindingHelper {
    /** Registers the binding with the host, which lists it and hands it key presses. */
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        Host.KEY_BINDINGS.add(keyBinding);
        return keyBinding;
    }
}
