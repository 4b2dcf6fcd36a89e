// Bukkit API stand-in: a registered command.
package org.bukkit.command;

public class Command {}
