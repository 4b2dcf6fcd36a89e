// Bukkit server stand-in, with Vault.
package org.bukkit;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import net.milkbowl.vault.Vault;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final Vault vault = new Vault();
    private final JavaPlugin plugin;
    // the main thread, 50 ms a tick
    private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();

    public Server(File pluginsFolder) throws Exception {
        Bukkit.server = this;
        Map<String, String> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, yml.get("name")));
        plugin.onEnable();
    }

    public Server getScheduler() { return this; }
    public Plugin getPlugin(String name) { return name.equals("Vault") ? vault : null; }

    /**
     * Always wraps the Vault, so a service class it does not implement throws ClassCastException,
     * where Bukkit returns null for a service with no registered provider.
     */
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return new RegisteredServiceProvider<>(service.cast(vault)); }

    /**
     * Returns no task id, unlike BukkitScheduler, which returns an int id or -1 on failure.
     */
    public void scheduleSyncRepeatingTask(Plugin owner, Runnable task, long delay, long period) { thread.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS); }

    // Runs "/label args"; returns what the player was shown since the last call.
    public List<String> dispatch(Player player, String line) throws Exception {
        String[] words = line.replaceFirst("^/", "").split(" ");
        thread.submit(() -> plugin.onCommand(player, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))).get();
        // after the tasks it started at once
        return thread.submit(() -> { List<String> shown = List.copyOf(player.shown); player.shown.clear(); return shown; }).get();
    }

    // The start: a player with BALANCE and the PERMISSIONs; each line typed is a command.
    public static void main(String[] args) throws Exception {
        Player player = new Player("Miner", new Location(new World(), 0, 64, 0), Set.of(Arrays.copyOfRange(args, 1, args.length)));
        Server server = new Server(new File("plugins"));
        server.vault.depositPlayer(player.getName(), Double.parseDouble(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            server.dispatch(player, line).forEach(System.out::println);
            System.out.println("balance: " + server.vault.getBalance(player.getName()));
        }
        server.thread.shutdown();
    }
}
