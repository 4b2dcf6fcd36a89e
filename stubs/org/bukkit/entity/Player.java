// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.*;

public class Player implements CommandSender {
    public final List<String> shown = new ArrayList<>();
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
    private final String name;
    private final Location location;
    private final Set<String> permissions;

    public Player(String name, Location location, Set<String> permissions) {
        this.name = name;
        this.location = location;
        this.permissions = permissions;
        location.getWorld().getPlayers().add(this);
    }

    public String getName() { return name; }
    public Location getLocation() { return location; }
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public void sendMessage(String message) { shown.add(message); }
    public Collection<PotionEffect> getActivePotionEffects() { return List.copyOf(effects.values()); }

    public void addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        shown.add("effect " + effect);
    }

    public void removePotionEffect(PotionEffectType type) {
        if (effects.remove(type) != null) shown.add("effect ended: " + type);
    }

    /**
     * Offsets and speed are dropped from the record; Bukkit instead spawns the particles visible
     * only to this player.
     */
    public void spawnParticle(Particle particle, Location at, int count, double offsetX, double offsetY, double offsetZ, double speed) {
        shown.add(count + " " + particle + " at " + at);
    }
}
