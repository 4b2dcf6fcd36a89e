// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final FileConfiguration config = new FileConfiguration();
    private File dataFolder;

    public void init(File dataFolder) throws IOException { this.dataFolder = dataFolder; config.load(new File(dataFolder, "config.yml")); }
    public File getDataFolder() { return dataFolder; }
    public FileConfiguration getConfig() { return config; }

    public void saveConfig() {
        try { config.save(new File(dataFolder, "config.yml")); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /**
     * Writes the in-memory values, while Bukkit copies the config.yml bundled in the plugin jar
     * when the file is missing.
     */
    public void saveDefaultConfig() { if (!new File(dataFolder, "config.yml").exists()) saveConfig(); }

    public void onEnable() {}
    public void onDisable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
