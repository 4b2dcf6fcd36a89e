// Bukkit API stand-in.
package org.bukkit;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    /**
     * Both return the Server itself, unlike Bukkit, which returns a PluginManager and a
     * ServicesManager.
     */
    public static Server getPluginManager() { return server; }
    public static Server getServicesManager() { return server; }
}
