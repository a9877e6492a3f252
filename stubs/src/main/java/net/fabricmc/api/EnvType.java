// Stand-in for Fabric Loader's EnvType, for building the mod here.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
