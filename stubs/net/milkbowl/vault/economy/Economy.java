// Vault API stand-in: the economy service.
package net.milkbowl.vault.economy;

public interface Economy {
    EconomyResponse withdrawPlayer(String playerName, double amount);
}
