/*
 * Runs the Teleporter plug-in end to end on CraftServer: each test enables it from the test
 * classpath, feeds typed lines for joins, moves, clicks and commands, and checks the printed text
 * and the config.yml and locs.yml files. start points System.out at a buffer, and type clears that
 * buffer before each batch, so an assertion sees only its own batch. restart edits config.yml on
 * disk and then starts a new server, so tests call start first.
 */
package de.belvafen.teleporter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the plug-in on the stand-in server, in the server folder target/test-server, through the
 * same typed lines that its admin and players use.
 */
class TeleporterTest {

	private static final File FOLDER = new File("plugins/Teleporter");
	/**
	 * Last inv line when only the compass is held in slot 0, its name &f&oTeleporter with & turned
	 * into §.
	 */
	private static final String COMPASS_BACK = "[Ann] slot 0 COMPASS §f§oTeleporter\n";

	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private CraftServer server;

	@BeforeEach
	void freshFolder() {
		// Deleting both files starts each test from the plug-in's defaults with no stored places.
		new File(FOLDER, "config.yml").delete();
		new File(FOLDER, "locs.yml").delete();
		FOLDER.mkdirs();
	}

	@AfterEach
	void restoreConsole() {
		System.setOut(console);
	}

	private void start() throws Exception {
		// Each server start is a new JVM, where Settings' statics are still unset.
		Settings.setSound(null);
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new CraftServer();
		ClassLoader loader = getClass().getClassLoader();
		server.enable(loader.getResource("plugin.yml"), loader);
		// A task runs once the tick count reaches its due tick, so these 11 ticks run tasks
		// scheduled in onEnable with delays of up to 11.
		for (int tick = 0; tick < 11; tick++)
			server.tick();
	}

	private void restart(Object... settings) throws Exception {
		File file = new File(FOLDER, "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Arguments are key, value pairs: ("slot", 4) stores the number 4 under slot.
		for (int i = 0; i < settings.length; i += 2)
			cfg.set((String) settings[i], settings[i + 1]);
		cfg.save(file);
		start();
	}

	private String type(String... lines) throws Exception {
		// Stack traces from CraftServer.handle go to System.err, so they never show in the
		// returned text.
		out.reset();
		for (String line : lines)
			server.handle(line);
		return out.toString("UTF-8");
	}

	private void setSpawnAt10() throws Exception {
		// Only an op may set places; Ann stores place 0 at 10 70 -5 and then walks away.
		type("join Ann op", "move Ann 10 70 -5", "Ann /tlp setlocation 0", "move Ann 0 0 0");
	}

	@Test
	void startWritesDefaultConfigAndLocationFile() throws Exception {
		start();
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(new File(FOLDER, "config.yml"));
		assertEquals("&f&oTeleporter", cfg.getString("teleporter"));
		assertEquals("&f&oZurück", cfg.getString("back"));
		assertEquals("0", cfg.getString("slot"));
		assertTrue(cfg.getBoolean("sounds"));
		assertEquals("ENDERMAN_TELEPORT", cfg.getString("sound"));
		assertEquals("322:0", cfg.getString("0.id"));
		assertEquals("&6Spawn", cfg.getString("0.name"));
		for (int i = 1; i < 8; i++) {
			assertEquals("0:0", cfg.getString(i + ".id"));
			assertEquals("", cfg.getString(i + ".name"));
		}
		assertTrue(new File(FOLDER, "locs.yml").exists());
	}

	@Test
	void joinGivesCompassInConfiguredSlotAndExistingConfigIsKept() throws Exception {
		start();
		assertTrue(type("join Ann", "inv Ann").endsWith(COMPASS_BACK));
		restart("slot", 4);
		assertTrue(type("join Bob", "inv Bob").endsWith("[Bob] slot 4 COMPASS §f§oTeleporter\n"));
	}

	@Test
	void setLocationStoresPlaceUnderLowerCaseName() throws Exception {
		start();
		// With six words after move, yaw 90 and pitch 45 are set too and saved beside the
		// coordinates.
		String said = type("join Ann op", "move Ann 10 70 -5 90 45", "Ann /tlp setlocation Home");
		assertEquals("[Ann] §7«§2Teleporter§7» §r§aLocation §7Home §aset!\n", said);
		FileConfiguration locs = YamlConfiguration.loadConfiguration(new File(FOLDER, "locs.yml"));
		assertEquals("world", locs.getString("locs.home.W"));
		assertEquals(10, locs.getDouble("locs.home.X"));
		assertEquals(70, locs.getDouble("locs.home.Y"));
		assertEquals(-5, locs.getDouble("locs.home.Z"));
		assertEquals(90, locs.getDouble("locs.home.YAW"));
		assertEquals(45, locs.getDouble("locs.home.PITCH"));
	}

	@Test
	void compassOpensMenuAndKeepsOwnItemsAsideUntilQuitOrStop() throws Exception {
		start();
		// The menu replaces the inventory: Spawn from 0.id 322 in slot 0, the back item in slot 8,
		// and AIR slots 1 to 7 left empty and unlisted.
		assertEquals("[Ann] at world 0.5 64.0 0.5 0.0 0.0, holding slot 0\n"
				+ "[Ann] slot 0 GOLDEN_APPLE §6Spawn\n"
				+ "[Ann] slot 8 SLIME_BALL §f§oZurück\n", type("join Ann", "click Ann", "inv Ann"));
		// Rejoining reuses the same Player object from CraftServer, so the menu must be gone from
		// its inventory.
		assertTrue(type("quit Ann", "join Ann", "inv Ann").endsWith(COMPASS_BACK));
		type("click Ann");
		// onDisable has to return the compass while the menu is open.
		server.stop();
		assertTrue(type("inv Ann").endsWith(COMPASS_BACK));
	}

	@Test
	void menuItemTeleportsToLocationOfHeldSlotAndGivesInventoryBack() throws Exception {
		start();
		restart("2.id", "322:0", "2.name", "&aMine");
		type("join Ann op", "move Ann 10 70 -5", "Ann /tlp setlocation 2", "click Ann", "hold Ann 2");
		// The held slot reads 0 again though Ann held slot 2; yaw and pitch are 0 because the move
		// gave none.
		assertEquals("[Ann] teleported to world 10.0 70.0 -5.0\n"
				+ "[Ann] sound ENDERMAN_TELEPORT\n"
				+ "[Ann] at world 10.0 70.0 -5.0 0.0 0.0, holding slot 0\n"
				+ COMPASS_BACK, type("click Ann", "inv Ann"));
	}

	@Test
	void backItemGivesInventoryBackWithoutTeleport() throws Exception {
		start();
		type("join Ann", "click Ann", "hold Ann 8");
		assertEquals("[Ann] at world 0.5 64.0 0.5 0.0 0.0, holding slot 0\n" + COMPASS_BACK,
				type("click Ann", "inv Ann"));
	}

	@Test
	void locationSavedBeforeRestartStillTeleports() throws Exception {
		start();
		setSpawnAt10();
		// A restart with no changes checks that the place saved to locs.yml still works on a new
		// server.
		restart();
		assertTrue(type("join Ann", "click Ann", "click Ann").startsWith("[Ann] teleported to world 10.0 70.0 -5.0\n"));
	}

	@Test
	void commandAnswersNonOperatorConsoleAndWrongArguments() throws Exception {
		start();
		// A non-op gets a credit line and a sound, not the command.
		assertEquals("[Bob] §7«§2Teleporter§7» §r§7Plugin coded by §bJaneDoe(DEV)\n[Bob] sound FIREWORK_BLAST\n",
				type("join Bob", "Bob /tlp setlocation 0"));
		assertEquals("§7«§2Teleporter§7» §r§cYou are not a player!\n", type("/pbbl:teleporter setlocation 0"));
		String help = "[Ann]    §8- = §aTeleporter §8= -\n[Ann] §7/tlp setlocation <0-7>\n[Ann]    §8- = §aTeleporter §8= -\n";
		assertEquals(help, type("join Ann op", "Ann /tlp setlocation"));
		assertEquals(help, type("Ann /tlp set 0"));
	}

	@Test
	void menuItemWithoutLocationSaysSoAndClosesMenu() throws Exception {
		start();
		// With no stored place the Spawn item only warns, then the compass comes back.
		assertTrue(type("join Ann", "click Ann", "click Ann", "inv Ann").startsWith(
				"[Ann] §cLocation not exists /tlp setlocation <0-7>!\n[Ann] at world 0.5 64.0 0.5 0.0 0.0, holding slot 0\n" + COMPASS_BACK));
	}

	@Test
	void teleportIsSilentWithSoundsOffOrUnknownSound() throws Exception {
		start();
		setSpawnAt10();
		restart("sounds", false);
		String said = type("join Ann", "click Ann", "click Ann");
		assertTrue(said.contains("teleported") && !said.contains("sound"));
		restart("sounds", true, "sound", "NO_SUCH_SOUND");
		said = type("join Ann", "click Ann", "click Ann");
		assertTrue(said.contains("teleported") && !said.contains("sound"));
	}
}
