// Bukkit API stand-in.
package org.bukkit;

public record Location(World world, double x, double y, double z) {
    public World getWorld() { return world; }
    public Location add(double dx, double dy, double dz) { return new Location(world, x + dx, y + dy, z + dz); }
    /**
     * Ignores the worlds, while Bukkit throws IllegalArgumentException for locations in different
     * worlds.
     */
    public double distanceSquared(Location o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }

    @Override
    public String toString() { return x + " " + y + " " + z; }
}
