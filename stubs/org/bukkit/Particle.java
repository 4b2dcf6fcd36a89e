// Bukkit API stand-in.
package org.bukkit;

public enum Particle { ENCHANTMENT_TABLE }
