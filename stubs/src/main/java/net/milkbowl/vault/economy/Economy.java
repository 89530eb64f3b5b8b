// Stand-in for Vault's net.milkbowl.vault.economy.Economy (the player-name forms).
package net.milkbowl.vault.economy;

public interface Economy {
	double getBalance(String playerName);
	boolean has(String playerName, double amount);
	EconomyResponse withdrawPlayer(String playerName, double amount);
	EconomyResponse depositPlayer(String playerName, double amount);
}
