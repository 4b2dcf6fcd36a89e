// Bukkit API stand-in: effect kinds.
package org.bukkit.potion;

public enum PotionEffectType { FAST_DIGGING }
