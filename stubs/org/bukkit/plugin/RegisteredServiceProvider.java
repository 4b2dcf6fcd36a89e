// Bukkit API stand-in: a service and the object that provides it.
package org.bukkit.plugin;

public record RegisteredServiceProvider<T>(T provider) {
    public T getProvider() { return provider; }
}
