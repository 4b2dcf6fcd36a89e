// Bukkit API stand-in.
package org.bukkit.plugin;

public record RegisteredServiceProvider<T>(T provider) {
    public T getProvider() { return provider; }
}
