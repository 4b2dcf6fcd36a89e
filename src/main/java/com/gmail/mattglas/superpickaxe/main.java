/*
 * Bukkit plugin that sells players a timed haste effect paid through a Vault economy and limited
 * by a per-player cooldown, and also offers commands to strip effects and show help. onEnable
 * writes config defaults and looks up the economy provider. onCommand then handles /spas in a
 * fixed order: cooldown check, minute validation, withdrawal, cooldown record, optional particle
 * task, then the effect itself. The cooldowns map and the config values are the only state shared
 * across calls.
 */
package com.gmail.mattglas.superpickaxe;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public final class main extends JavaPlugin
{
    /**
     * Keyed by sender name; each value is System.currentTimeMillis() taken when a purchase
     * succeeds.
     */
    public HashMap<String, Long> cooldowns = new HashMap<>();
    /**
     * Stays null when Vault or an economy provider is absent, and then every /spas reports that
     * the player cannot afford it.
     */
    private Economy economy;
    
    public void loadConfiguration()
    {
        getConfig().addDefault("hastelevel", 127);
        getConfig().addDefault("cost", 500);
        getConfig().addDefault("cooldown", 90);
        getConfig().addDefault("allowparticle", true);
        getConfig().addDefault("allowtimeset", true);
        getConfig().addDefault("defaulttime", false);
        // copyDefaults(true) fills in only missing keys, so values already in the file are kept,
        // while "instructions" below is rewritten on every load.
        getConfig().options().copyDefaults(true);
        String[] list = { "#allowtimeset: Allows players to set their own mining time", "#defaulttime Sets the time to a default of 30 Minutes", "#allowparticle Allows an alert to the player that SPA is enabled", "#hastelevel #The level of haste when mining. This is controllable so you can allow them to mine fast, but not enough to demolish an area,", "#cooldown The cooldown the player has to wait until they can use it again", "#cost How much it costs to use /spa" };
        getConfig().set("instructions", Arrays.asList(list));
        saveConfig();
    }
    
    @Override
    public void onEnable()
    {
        loadConfiguration();
        File config = new File(getDataFolder(), "config.yml");
        if (!config.exists()) {
          saveDefaultConfig();
        }
        Plugin vault = Bukkit.getPluginManager().getPlugin("Vault");
        if (vault != null && vault instanceof Vault)
        {
            // The economy lookup runs only when the Vault plugin is loaded.
            RegisteredServiceProvider<Economy> econ = Bukkit.getServicesManager().getRegistration(Economy.class);
            if (econ != null) {
                this.economy = econ.getProvider();
            }
        }
    }
    
    @Override
    public void onDisable() {}
    
    @Override
    public boolean onCommand(final CommandSender sender, Command cmd, final String commandlabel, String[] args)
    {
        // Console and other non-player senders get false, which makes Bukkit print the command
        // usage.
        if (!(sender instanceof Player)) {
            return false;
        }
        final Player player = (Player)sender;
        if (commandlabel.equalsIgnoreCase("spas"))
        {
            if (player.hasPermission("superpickaxe.use"))
            {
              int cooldownTime = getConfig().getInt("cooldown");
              if (this.cooldowns.containsKey(sender.getName())) 
              {
                // Both times are cut to whole seconds; e.g. stored 1,000,000 ms (1000 s) with
                // cooldown 90 at now 1,050,000 ms (1050 s) gives 1000 + 90 - 1050 = 40 seconds
                // left.
                long secondsLeft = this.cooldowns.get(sender.getName()) / 1000L + cooldownTime - System.currentTimeMillis() / 1000L;
                if (secondsLeft > 0L)
                {
                  sender.sendMessage("You cant use that commands for another " + secondsLeft + " seconds!");
                  return true;
                }
              }
              // Validation is skipped only when defaulttime is on and no argument was given, which
              // lets the 30-minute default apply without a number.
              if (getConfig().getBoolean("allowtimeset") && (args.length == 1 || !getConfig().getBoolean("defaulttime")))
              {
                int requested = 0;
                try
                {
                  // A missing argument parses "" and throws, leaving requested at 0, so it is
                  // rejected below.
                  requested = Integer.parseInt(args.length == 1 ? args[0] : "");
                }
                catch (NumberFormatException e) {}
                // 2147483647 / 1200 = 1789569, so minutes * 60 * 20 later stays within int
                // (1789569 * 1200 = 2147482800).
                int maxMinutes = Integer.MAX_VALUE / (60 * 20);
                if (requested <= 0 || requested > maxMinutes)
                {
                  sender.sendMessage("Please enter a number of minutes between 1 and " + maxMinutes + ".");
                  return true;
                }
              }
              int cost = getConfig().getInt("cost");
              // Payment is taken before the cooldown is recorded, so a failed withdrawal leaves
              // the player free to retry at once.
              EconomyResponse response = this.economy == null ? null : this.economy.withdrawPlayer(player.getName(), cost);
              if (response == null || !response.transactionSuccess())
              {
                sender.sendMessage("You cannot afford that command right now.");
                return true;
              }
              this.cooldowns.put(sender.getName(), Long.valueOf(System.currentTimeMillis()));
              if (getConfig().getBoolean("allowparticle"))
              {
                // Runs first with no delay and then every 12000 ticks (10 minutes at 20 ticks per
                // second), drawing particles two blocks above the player's current location.
                Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
                {
                  @Override
                  public void run()
                  {
                    ParticleEffect.ENCHANTMENT_TABLE.display(player.getLocation().add(0.0D, 2.0D, 0.0D), 15.0D, 0.0F, 0.0F, 0.0F, 10.0F, 10);
                  }
                }, 0L, 12000L);
              }
              if (getConfig().getBoolean("allowtimeset")) {
                if (args.length == 1)
                {
                  // The check above covers this condition, so this value is already known to be
                  // between 1 and maxMinutes.
                  int time = Integer.parseInt(args[0]);
                  // hastelevel is passed as the potion amplifier.
                  int amount = getConfig().getInt("hastelevel");
                  // minutes converted to ticks
                  player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, time * 60 * 20, amount));
                }
              }
              if (getConfig().getBoolean("defaulttime"))
              {
                int amount = getConfig().getInt("hastelevel");
                // 36000 ticks is 30 minutes at 20 ticks per second.
                player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 36000, amount));
              }
            }
        }
        else if (commandlabel.equalsIgnoreCase("spao"))
        {
            if (player.hasPermission("superpickaxe.use"))
            {
                // Every active effect is removed, not only the haste granted by /spas.
                Iterator<PotionEffect> iterator = player.getActivePotionEffects().iterator();
                while (iterator.hasNext())
                {
                    PotionEffect effect = iterator.next();
                    player.removePotionEffect(effect.getType());
                }
                return true;
            }
        }
        else if ((commandlabel.equalsIgnoreCase("spa")) && 
                (player.hasPermission("superpickaxe.use")))
        {
            sender.sendMessage(ChatColor.AQUA + "Welcome " + sender.getName() + " to the Mineguild Super Pickaxe Menu!");
            sender.sendMessage(ChatColor.AQUA + "Listed here are the plugins commands.");
            sender.sendMessage(ChatColor.GREEN + "To enable and set time: /spas (Minute)");
            sender.sendMessage(ChatColor.RED + "To disable: /spao");
            // Returning false makes Bukkit also send the command's usage text after the help
            // lines.
            return false;
        }
        // Reached for unknown labels, for senders without permission, and after a /spas purchase
        // completes.
        return false;
    }
}
