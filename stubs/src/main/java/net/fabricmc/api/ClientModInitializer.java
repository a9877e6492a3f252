// Stand-in for Fabric Loader's ClientModInitializer, for building and hosting the mod here.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
