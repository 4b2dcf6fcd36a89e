// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void set(String path, Object value) { values.put(path, value); }
    public void addDefault(String path, Object value) { values.putIfAbsent(path, value); }
    /**
     * A missing path throws NullPointerException here, while Bukkit returns 0 for a missing or
     * non-numeric value.
     */
    public int getInt(String path) { return ((Number) values.get(path)).intValue(); }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
    // defaults go straight into the values
    public FileConfiguration options() { return this; }
    public FileConfiguration copyDefaults(boolean copy) { return this; }

    public void load(File file) throws IOException { if (file.exists()) values.putAll(new Yaml().load(Files.readString(file.toPath()))); }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml().dump(values));
    }
}
