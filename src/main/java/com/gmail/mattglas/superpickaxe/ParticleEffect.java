/*
 * Spawns, for every player in the center's world within range blocks of center, the Particle whose
 * name matches this constant's name; Particle.valueOf throws IllegalArgumentException if no name
 * matches.
 */
package com.gmail.mattglas.superpickaxe;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public enum ParticleEffect
{
    ENCHANTMENT_TABLE;
    
    // to each player within range blocks of center
    public void display(Location center, double range, float offsetX, float offsetY, float offsetZ, float speed, int amount)
    {
        for (Player player : center.getWorld().getPlayers())
        {
            // Comparing squared values avoids a square root: range 10 admits players up to 10
            // blocks away, a squared distance of 100.
            if (player.getLocation().distanceSquared(center) <= range * range)
            {
                player.spawnParticle(Particle.valueOf(name()), center, amount, offsetX, offsetY, offsetZ, speed);
            }
        }
    }
}
