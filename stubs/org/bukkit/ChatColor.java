// Bukkit API stand-in.
package org.bukkit;

/**
 * Code letters follow declaration order, unlike Bukkit's fixed per-colour codes.
 */
public enum ChatColor {
    GREEN, AQUA, RED;

    @Override
    public String toString() { return "\u00a7" + "abc".charAt(ordinal()); }
}
