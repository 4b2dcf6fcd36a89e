// Vault stand-in: also the Economy, with balances in memory.
package net.milkbowl.vault;

import java.util.*;
import net.milkbowl.vault.economy.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin implements Economy {
    private final Map<String, Double> balances = new HashMap<>();

    public double getBalance(String playerName) { return balances.getOrDefault(playerName, 0.0); }
    /**
     * Returns nothing here, while Vault's Economy.depositPlayer returns an EconomyResponse.
     */
    public void depositPlayer(String playerName, double amount) { balances.merge(playerName, amount, Double::sum); }

    @Override
    public EconomyResponse withdrawPlayer(String playerName, double amount) {
        if (amount > getBalance(playerName)) return new EconomyResponse(false);
        depositPlayer(playerName, -amount);
        return new EconomyResponse(true);
    }
}
