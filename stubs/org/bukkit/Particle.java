// Bukkit API stand-in: particle kinds.
package org.bukkit;

public enum Particle { ENCHANTMENT_TABLE }
