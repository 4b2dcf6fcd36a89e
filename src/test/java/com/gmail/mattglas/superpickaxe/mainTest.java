/*
 * Boots the plugin in the stub Server over a fresh temporary plugins folder per test and checks
 * the saved config, the /spa menu, the paid haste, particles and cooldown of /spas, and /spao
 * ending it; each test starts with Miner holding superpickaxe.use and 1200.
 */
package com.gmail.mattglas.superpickaxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class mainTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Player player = new Player("Miner", new Location(new World(), 0, 64, 0), Set.of("superpickaxe.use"));
    private Server server;

    @Before
    public void enable() throws Exception
    {
        server = new Server(folder.getRoot());
        server.vault.depositPlayer("Miner", 1200);
    }

    @Test
    public void enableWritesConfig() throws Exception
    {
        Path config = folder.getRoot().toPath().resolve("SuperPickaxe/config.yml");
        assertTrue(Files.readString(config).matches("(?s).*\ncost: 500\n.*'#cost How much.*"));
        Files.writeString(config, "cost: 7\n");
        // The stub loads the edited file before onEnable, so cost 7 survives re-enabling and the
        // keys the file lacks are written after it.
        new Server(folder.getRoot());
        assertTrue(Files.readString(config).startsWith("cost: 7\nhastelevel: 127\n"));
    }

    @Test
    public void spaShowsMenu() throws Exception
    {
        assertEquals("\u00a7bWelcome Miner to the Mineguild Super Pickaxe Menu!", server.dispatch(player, "/spa").get(0));
    }

    @Test
    public void spasPaysForHasteAndSpaoEndsIt() throws Exception
    {
        Player far = new Player("Far", player.getLocation().add(99, 0, 0), Set.of());
        Thread.sleep(1000 - System.currentTimeMillis() % 1000); // both uses in one second
        // Five minutes give 6000 ticks, and the burst appears two blocks above Miner's y of 64.
        assertEquals("[effect PotionEffect[type=FAST_DIGGING, duration=6000, amplifier=127], 10 ENCHANTMENT_TABLE at 0.0 66.0 0.0]", server.dispatch(player, "/spas 5").toString());
        // Far is 99 blocks away on x in the same World, so outside the particle range.
        assertTrue(far.shown.isEmpty());
        assertEquals(List.of("You cant use that commands for another 90 seconds!"), server.dispatch(player, "/spas 5"));
        // Only the first use was charged: 1200 minus the cost of 500.
        assertEquals(700, server.vault.getBalance("Miner"), 0);
        server.dispatch(player, "/spao");
        assertEquals(List.of(), player.getActivePotionEffects());
    }

    @Test
    public void spasErrorsChargeNothing() throws Exception
    {
        // Zero, a non-number and a missing count are refused before any payment, leaving the
        // balance at 1200.
        for (String line : List.of("/spas 0", "/spas x", "/spas"))
        {
            assertEquals(List.of("Please enter a number of minutes between 1 and 1789569."), server.dispatch(player, line));
        }
        // 1200 minus 800 leaves 400, below the cost of 500.
        server.vault.withdrawPlayer("Miner", 800);
        assertEquals(List.of("You cannot afford that command right now."), server.dispatch(player, "/spas 1"));
        server.vault.depositPlayer("Miner", 100);
        // With exactly 500 the purchase succeeds, as the stub Vault refuses only amounts above the
        // balance, and leaves 0.
        assertTrue(server.dispatch(player, "/spas 1").get(0).contains("duration=1200"));
        assertEquals(0, server.vault.getBalance("Miner"), 0);
    }
}
