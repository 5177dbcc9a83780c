/*
 * Drives the plugin end to end by feeding text lines to a Console built over a temporary folder,
 * then checks the captured text output, the YAML files saved on disk and the plugin's static
 * collections. Each test gets a fresh folder and a fresh server, but Main.jugando, bloques.time
 * and bloques.colocados are static, so start clears them before every server is built. run empties
 * the capture buffer before its lines, so each call returns only what those lines printed. Saved
 * files are read back from plugins/JalroRa under the temporary root, where the start test proves
 * the plugin writes them.
 */
package zalvetra.effa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import JalroRa.zalveTra.API.EpicFFAAPI;
import eventos.bloques;
import standin.Console;

/** The commands and listeners through the stand-in server, with the plugin loaded from its plugin.yml. */
public class PluginTest {
	/**
	 * Prefix of the plugin's messages with the default messages.yml, where &cFFA prints as §cFFA;
	 * tests that edit that file spell out the changed prefix by hand.
	 */
	static final String P = "§8[§cFFA§8] ";

	/**
	 * JUnit makes a new folder for each test and deletes it after, so files one test writes never
	 * reach another.
	 */
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();
	/**
	 * Collects all Console output as UTF-8, so that § and ❤ come back intact when output decodes
	 * it.
	 */
	final ByteArrayOutputStream salida = new ByteArrayOutputStream();
	Console server;

	@Before
	public void start() throws Exception {
		// Every test starts with NameTagEdit present; a test that needs another setup calls start
		// again itself.
		start(carpeta.getRoot(), true);
	}

	/**
	 * Can run again inside a test: over the same folder to see what a second start keeps, or with
	 * nametagedit false to start without that plugin.
	 */
	void start(File folder, boolean nametagedit) throws Exception {
		Main.jugando.clear();
		bloques.time.clear();
		bloques.colocados.clear();
		// Autoflush sends each printed line into salida at once, so output read right after a
		// command is complete.
		server = new Console(folder, new PrintStream(salida, true, "UTF-8"), nametagedit);
	}

	/**
	 * Lines run in the given order, and the result holds only their own output because the buffer
	 * is reset first; output() instead returns everything since the last reset.
	 */
	String run(String... lines) {
		salida.reset();
		for (String line : lines) {
			server.line(line);
		}
		return output();
	}

	String output() {
		return new String(salida.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Each part is checked only as a substring, so order and any extra output pass; a part with \n
	 * inside pins two lines as adjacent.
	 */
	static void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue("missing " + part + " in\n" + out, out.contains(part));
		}
	}

	/**
	 * Only valid for the root folder; a folder from newFolder, as in the NameTagEdit test, is not
	 * reached by this path.
	 */
	File file(String name) {
		return new File(carpeta.getRoot(), "plugins/JalroRa/" + name);
	}

	/**
	 * Reads from disk, not the plugin's in-memory copy, so asserts see only what has actually been
	 * saved.
	 */
	YamlConfiguration saved(String name) throws Exception {
		YamlConfiguration yaml = new YamlConfiguration();
		yaml.load(file(name));
		return yaml;
	}

	/**
	 * Replaces every occurrence; when from is absent the file is rewritten unchanged, so a
	 * mistyped key makes no error.
	 */
	void edit(String name, String from, String to) throws Exception {
		String text = new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
		Files.write(file(name).toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void startMakesTheDataFilesAndKeepsEdits() throws Exception {
		// All seven files must exist right after the first start, made from the plugin's defaults.
		for (String name : new String[] { "config", "kit", "messages", "permissions", "ranks", "spawns", "stats" }) {
			assertTrue(name, file(name + ".yml").exists());
		}
		// The second start over the same folder must keep the edit, so the join prints the edited
		// prefix with Elo 0.
		edit("messages.yml", "&cFFA", "&bEdited");
		run("stop");
		start(carpeta.getRoot(), true);
		has(run("join Alice"), "§8[§bEdited§8] §7Elo: §e0");
	}

	@Test
	public void withoutNametagEditThePluginStaysDisabled() throws Exception {
		// Reset before start because the disable notice is printed during start itself, and
		// output() reads it without a run.
		salida.reset();
		// A separate folder, so nothing written by the start in the @Before method is reused.
		start(carpeta.newFolder(), false);
		has(output(), "[console] §a§lJalroRa > §c§lThis plugin needs NameTagEdit");
		// With the plugin disabled, only the server's own join broadcast appears, /elo is unknown
		// and the placed stone is not recorded.
		String out = run("join Alice", "cmd Alice elo", "place Alice STONE 1 64 1");
		has(out, "[broadcast] §eAlice joined the game", "[to Alice] Unknown command");
		assertFalse(out, out.contains("Elo"));
		assertTrue(bloques.time.isEmpty());
	}

	@Test
	public void stopClearsRecordedBlocksAndKicksEveryone() {
		// 1 64 1 is placed, 2 64 2 comes from a bucket emptied on 2 63 2 against its UP face, and
		// 3 64 3 is set directly; after stop the first two are AIR while 3 64 3 stays STONE.
		String out = run("join Alice", "place Alice STONE 1 64 1", "bucket Alice WATER_BUCKET 2 63 2 UP", "set 3 64 3 STONE",
				"stop", "block 1 64 1", "block 2 64 2", "block 3 64 3");
		has(out, "[block] 1 64 1 AIR", "[block] 2 64 2 AIR", "[block] 3 64 3 STONE",
				"[kick Alice] §c§lJalroRa > §fThe server is restarting");
	}

	@Test
	public void firstJoinCompletes() {
		// With nothing set, a first join still runs each step: broadcast with 1 playing, Elo 0
		// with rank Bronce, notices for the missing spawn and kit, full health and food, the
		// health scoreboard and the Bronce nametag prefix.
		String out = run("join Alice", "look Alice");
		has(out, "[broadcast] " + P + "§aAlice §7[Bronce] joined. Playing: 1", "[to Alice] " + P + "§7Elo: §e0 §7Rank: §eBronce",
				"[to Alice] " + P + "§cThe spawn is not set.", "[sound Alice] ANVIL_LAND", "The kit is not set",
				"SURVIVAL health 20.0 of 20.0 food 20", "scoreboard [showhealth health BELOW_NAME", "nametag prefix §7[Bronce] ");
	}

	@Test
	public void quitBroadcastsTheCountWithoutThem() {
		// Alice leaves two players online and the broadcast says 1, so the count leaves out the
		// one quitting.
		has(run("join Alice", "join Bob", "quit Alice"), "[broadcast] " + P + "§cAlice §7[Bronce] left. Playing: 1");
	}

	@Test
	public void eloTellsTheStoredEloAndRank() throws Exception {
		// 120 elo gives Plata with the default ranks.yml, and the LEVEL_UP sound comes on the line
		// right after the message.
		has(run("join Alice", "op Admin", "join Admin", "cmd Admin ffa setelo Alice 120", "cmd Alice elo"),
				"[to Alice] " + P + "§7Elo: §e120 §7Rank: §ePlata\n[sound Alice] LEVEL_UP");
		// After the cost 0 rank moves to 1, no rank fits 0 elo, so Bob's rank prints empty; dying
		// to Admin takes him from 0 to -5.
		edit("ranks.yml", "cost-elo: 0", "cost-elo: 1");
		has(run("cmd Admin ffa reload", "join Bob", "cmd Bob elo", "kill Bob Admin", "quit Bob"), "§aBob §7[] joined",
				"[to Bob] " + P + "§7Elo: §e0 §7Rank: §e\n", "§cBob §7[, -5] was killed", "§cBob §7[] left");
	}

	@Test
	public void ffaAndHelp() {
		// Bare /ffa works for anyone, while /ffa help needs a permission that only the op has.
		has(run("op Admin", "join Admin", "join Bob", "cmd Bob ffa", "cmd Admin ffa help", "cmd Bob ffa help"),
				"[to Bob] " + P + "§3This server is using FreeForAll", "[to Admin] §7-/ffa setkit",
				"[to Bob] " + P + "§cYou do not have permission.");
	}

	@Test
	public void reloadReadsTheFilesAndRecomputesRanks() throws Exception {
		run("op Admin", "join Admin");
		edit("messages.yml", "&cFFA", "&bEdited");
		// Plata drops from 100 to 0, so Admin's 0 elo now reaches it; reload must also rewrite the
		// rank saved in stats.yml.
		edit("ranks.yml", "cost-elo: 100", "cost-elo: 0");
		String out = run("cmd Admin ffa reload", "cmd Admin elo");
		has(out, "§aConfiguration reloaded!", "§8[§bEdited§8] §7Elo: §e0 §7Rank: §ePlata");
		assertEquals("Plata", saved("stats.yml").getString("Admin.rank"));
		// Bob joins after reload, so his denial already carries the edited prefix.
		has(run("join Bob", "cmd Bob ffa reload"), "[to Bob] §8[§bEdited§8] §cYou do not have permission.");
	}

	@Test
	public void buildmodeLeavesAndReturnsToPlay() {
		// Toggling twice must return Admin to Main.jugando, and the stone placed while build mode
		// is on is not recorded.
		String out = run("op Admin", "join Admin", "cmd Admin ffa buildmode", "place Admin STONE 1 64 1", "cmd Admin ffa buildmode",
				"join Bob", "cmd Bob ffa buildmode");
		has(out, P + "§aBuild mode on.", P + "§cBuild mode off.", "[to Bob] " + P + "§cYou do not have permission.");
		assertTrue(bloques.time.isEmpty());
		assertTrue(Main.jugando.contains(server.player("Admin")));
	}

	@Test
	public void addelo() throws Exception {
		// Besides a valid add, covers a missing amount, a non-integer amount, an offline name and
		// a non-op sender; the first two each print usage, checked as two adjacent lines.
		String out = run("op Admin", "join Admin", "join Bob", "cmd Admin ffa addelo Bob 120", "cmd Admin ffa addelo Bob",
				"cmd Admin ffa addelo Bob x", "cmd Admin ffa addelo Ghost 5", "cmd Bob ffa addelo Bob 5");
		has(out, "[to Bob] " + P + "§7Admin added 120 elo, now 120", "[to Admin] " + P + "§7Added 120 elo to Bob, now 120",
				"§cUsage: /ffa addelo <player> <ammount>\n[to Admin] " + P + "§cUsage",
				P + "§cThat player is offline.", "[to Bob] " + P + "§cYou do not have permission.");
		// 0 + 120 = 120 is saved together with rank Plata.
		assertEquals(120, saved("stats.yml").getInt("Bob.elo"));
		assertEquals("Plata", saved("stats.yml").getString("Bob.rank"));
	}

	@Test
	public void remeloHasNoFloor() throws Exception {
		// 0 - 30 is saved as -30, so elo is not held at zero.
		String out = run("op Admin", "join Admin", "join Bob", "cmd Admin ffa remelo Bob 30", "cmd Admin ffa remelo Bob");
		has(out, "[to Bob] " + P + "§7Admin removed 30 elo, now -30", "§cUsage: /ffa remelo <player> <ammount>");
		assertEquals(-30, saved("stats.yml").getInt("Bob.elo"));
	}

	@Test
	public void setelo() throws Exception {
		// 5.5 is rejected with usage, so Bob keeps 300, which is rank Oro.
		String out = run("op Admin", "join Admin", "join Bob", "cmd Admin ffa setelo Bob 300", "cmd Admin ffa setelo Bob 5.5");
		has(out, "[to Admin] " + P + "§7Elo of Bob set to 300, now 300", "§cUsage: /ffa setelo <player> <ammount>");
		assertEquals(300, saved("stats.yml").getInt("Bob.elo"));
		assertEquals("Oro", saved("stats.yml").getString("Bob.rank"));
	}

	@Test
	public void headGivesNamedGoldenApples() {
		// No count gives 1 head; the 3 heads from the second command go to slot 1 instead of
		// joining slot 0.
		String out = run("op Admin", "join Admin", "join Bob", "cmd Admin ffa head", "cmd Admin ffa head 3", "cmd Bob ffa head",
				"look Admin");
		has(out, P + "§aYou got 1 golden heads.", P + "§aYou got 3 golden heads.", "[to Bob] " + P + "§cYou do not have",
				"slot 0 GOLDEN_APPLE x1 \"§6Golden Head\"", "slot 1 GOLDEN_APPLE x3 \"§6Golden Head\"");
	}

	@Test
	public void setkitIsWhatJoinAndRespawnGive() throws Exception {
		// Bob joins after the kit is set, then dies and respawns, and still ends up with exactly
		// the sword and two apples.
		String out = run("op Admin", "join Admin", "give Admin DIAMOND_SWORD", "give Admin GOLDEN_APPLE 2", "cmd Admin ffa setkit",
				"look Admin", "join Bob", "kill Bob", "respawn Bob", "look Bob", "cmd Bob ffa setkit");
		has(out, "[to Admin] " + P + "§aKit set.", "[to Bob] " + P + "§cYou do not have permission.", "[look Bob] slot 0 DIAMOND_SWORD x1\n[look Bob] slot 1 GOLDEN_APPLE x2"
				);
		// setkit leaves Admin's own inventory empty, so look prints no slot line for Admin.
		assertFalse(out, out.contains("[look Admin] slot"));
		// The saved list keeps all 36 inventory slots, not just the two filled ones.
		assertEquals(36, ((java.util.List<?>) saved("kit.yml").get("Kit.items")).size());
	}

	@Test
	public void setspawnIsWhereJoinAndRespawnSend() throws Exception {
		// Four ticks after joining Bob is still at the default 0.5 64 0.5, and one more tick moves
		// him to the spawn, so the join teleport waits 5 ticks.
		has(run("op Admin", "join Admin", "tp Admin world -3.7 65 12.9 91.6 10", "cmd Admin ffa setspawn", "join Bob", "wait 4",
				"look Bob"), P + "§aSpawn set.", "[look Bob] world 0.5 64.0 0.5");
		// The spawn is saved without fractions, toward zero: -3.7 becomes -3.0, 12.9 becomes 12.0
		// and yaw 91.6 becomes 91.0.
		String spawn = "[look Bob] world -3.0 65.0 12.0 yaw 91.0 pitch 10.0";
		has(run("wait 1", "look Bob"), spawn);
		// Bob is moved away first, so seeing the spawn after respawn and 5 ticks proves the
		// respawn teleport itself.
		has(run("tp Bob world 0 0 0 0 0", "kill Bob", "respawn Bob", "wait 5", "look Bob", "cmd Bob ffa setspawn"), spawn,
				"[to Bob] " + P + "§cYou do not have permission.");
		assertEquals(-3, saved("spawns.yml").getInt("Spawn.x"));
		assertEquals("world", saved("spawns.yml").getString("Spawn.world"));
	}

	@Test
	public void consoleCommandsAreForPlayersOnly() {
		// Only the refusal and the /elo line follow a console /elo.
		has(run("console elo"), "[console] " + P + "§cOnly players can use this command.\n[console] /elo");
	}

	@Test
	public void deathByAPlayer() throws Exception {
		// Alice gains 10 and Bob loses 5, so the broadcast shows -5 and 10; Bob drops two gold
		// ingots and his head but not his sword, and Alice gets a golden head in slot 0.
		String out = run("join Alice", "join Bob", "give Bob DIAMOND_SWORD", "kill Bob Alice", "look Alice");
		has(out, "[to Alice] " + P + "§a+10 elo", "[to Bob] " + P + "§c-5 elo, now -5",
				"[broadcast] " + P + "§cBob §7[Bronce, -5] was killed by §aAlice §7[Bronce, 10]",
				"[drops Bob] [GOLD_INGOT x2, SKULL_ITEM:3 x1 \"§aBob\" owner Bob]\n", "slot 0 GOLDEN_APPLE x1 \"§6Golden Head\"");
		YamlConfiguration stats = saved("stats.yml");
		assertEquals(10, stats.getInt("Alice.elo"));
		assertEquals(1, stats.getInt("Alice.kills"));
		assertEquals(1, stats.getInt("Bob.deaths"));
		assertEquals("Bronce", stats.getString("Bob.rank"));
		// Once Alice is op the same kill gives +20 instead of +10.
		has(run("op Alice", "kill Bob Alice"), "[to Alice] " + P + "§a+20 elo");
	}

	@Test
	public void selfKill() throws Exception {
		// A kill by oneself counts a death, leaves elo at 0 and drops nothing, not even the held
		// stone.
		has(run("join Alice", "give Alice STONE", "kill Alice Alice"), "[to Alice] " + P + "§cYou killed yourself.",
				"[drops Alice] []");
		assertEquals(1, saved("stats.yml").getInt("Alice.deaths"));
		assertEquals(0, saved("stats.yml").getInt("Alice.elo"));
	}

	@Test
	public void deathByTheWorld() throws Exception {
		// 102 - 5 = 97 falls below Plata's 100, so Bob is saved back at Bronce; a death with no
		// killer drops nothing.
		run("op Admin", "join Admin", "join Bob", "cmd Admin ffa setelo Bob 102");
		has(run("give Bob STONE", "kill Bob"), "[to Bob] " + P + "§c-5 elo, now 97", "[drops Bob] []");
		assertEquals("Bronce", saved("stats.yml").getString("Bob.rank"));
		assertEquals(1, saved("stats.yml").getInt("Bob.deaths"));
	}

	@Test
	public void respawnSendsToSpawnWithTheKit() {
		// Admin sets the spawn while still at the default 0.5 64 0.5, saved without fractions, so
		// Bob lands at 0.0 64.0 0.0.
		run("op Admin", "join Admin", "give Admin BOW", "cmd Admin ffa setkit", "cmd Admin ffa setspawn", "join Bob", "kill Bob");
		has(run("respawn Bob", "wait 5", "look Bob"), "[look Bob] world 0.0 64.0 0.0", "[look Bob] slot 0 BOW x1");
	}

	@Test
	public void eatingAGoldenHead() {
		// One of two heads raises food from 20 to 26 and gives regeneration at level 2 for 100
		// ticks and absorption for 2400 ticks.
		String out = run("op Alice", "join Alice", "cmd Alice ffa head 2", "eat Alice", "look Alice");
		has(out, "food 26", "effects [REGENERATION 100 ticks level 2, ABSORPTION 2400 ticks level 1]", "slot 0 GOLDEN_APPLE x1");
		// The second head is eaten too, emptying slot 0.
		assertFalse(out, run("eat Alice", "look Alice").contains("slot 0"));
		// A plain golden apple is also consumed and raises food by the same 6, from 26 to 32.
		out = run("give Alice GOLDEN_APPLE 1", "eat Alice", "look Alice");
		has(out, "food 32");
		assertFalse(out, out.contains("slot 0"));
	}

	@Test
	public void headshotTellsTheShooter() {
		// With 1.4 as the shot's last argument Alice hears Bob's hearts, while 1.3 prints nothing
		// at all, so the cut-off lies between the two.
		has(run("join Alice", "join Bob", "shoot Alice Bob 1.4"), "[to Alice] " + P + "§eBob §7has 10 ❤ left");
		assertEquals("", run("shoot Alice Bob 1.3"));
	}

	@Test
	public void chatUsesTheRankFormat() {
		// The % in the text checks that the message is not read as part of a format pattern.
		has(run("join Alice", "chat Alice 50% off"), "[chat] §7[Bronce] Alice (0): §f50% off");
	}

	@Test
	public void placedBlocksTurnToAir() {
		// A placed block is still there after 199 ticks and turns to AIR on tick 200.
		run("join Alice", "place Alice STONE 1 64 1", "wait 199");
		has(run("block 1 64 1"), "STONE");
		has(run("wait 1", "block 1 64 1"), "AIR");
	}

	@Test
	public void onlyPlacedBlocksBreak() {
		// 2 64 2 is set directly, not placed in play, so breaking it is refused and it stays
		// STONE; the dirt Alice placed breaks to AIR.
		String out = run("join Alice", "set 2 64 2 STONE", "place Alice DIRT 1 64 1", "break Alice 1 64 1", "break Alice 2 64 2",
				"block 1 64 1", "block 2 64 2");
		has(out, "[to Alice] " + P + "§cYou can only break blocks placed in play.\n[sound Alice] VILLAGER_NO",
				"[block] 1 64 1 AIR", "[block] 2 64 2 STONE");
		// Counts VILLAGER_NO by splitting, which works because more output follows the last match,
		// as split drops trailing empty parts; exactly one refusal is expected.
		assertEquals(1, out.split("VILLAGER_NO").length - 1);
	}

	@Test
	public void liquidFlow() {
		// Lava flowing into 1 64 0 is stopped, water leaves the redstone wire at 1 64 5, water
		// next to the stationary lava at 2 64 9 is stopped, while water flowing west to -1 64 5
		// goes through.
		String out = run("set 0 64 0 LAVA", "flow 0 64 0 EAST", "block 1 64 0", "set 0 64 5 WATER", "set 1 64 5 REDSTONE_WIRE",
				"flow 0 64 5 EAST", "block 1 64 5", "set 0 64 9 WATER", "set 2 64 9 STATIONARY_LAVA", "flow 0 64 9 EAST",
				"block 1 64 9", "flow 0 64 5 WEST", "block -1 64 5");
		has(out, "[block] 1 64 0 AIR", "[block] 1 64 5 REDSTONE_WIRE", "[block] 1 64 9 AIR", "[block] -1 64 5 WATER");
	}

	@Test
	public void emptiedBucketsTurnToAir() {
		// Emptied on 0 63 0's UP face, the lava sits at 0 64 0 and turns to AIR after 100 ticks,
		// half the 200 of a placed block.
		run("join Alice", "bucket Alice LAVA_BUCKET 0 63 0 UP", "wait 99");
		has(run("block 0 64 0"), "LAVA");
		has(run("wait 1", "block 0 64 0"), "AIR");
	}

	@Test
	public void goldenHeadRecipe() {
		// Eight gold ingots around a player skull, data 3, make one Golden Head.
		has(run("recipes"), "[recipes] [shape ###,#$#,### ingredients {#=GOLD_INGOT:0, $=SKULL_ITEM:3} result GOLDEN_APPLE x1 "
				+ "\"§6Golden Head\"]");
	}

	@Test
	public void api() throws Exception {
		// Alice dies once to the world (0 - 5) and then kills Bob (+10), so she has 1 kill, 1
		// death and 5 elo.
		run("join Alice", "kill Alice", "join Bob", "kill Bob Alice");
		Player alice = server.player("Alice");
		EpicFFAAPI api = new EpicFFAAPI();
		assertEquals(1, EpicFFAAPI.getKills(alice));
		assertEquals(1, EpicFFAAPI.getDeaths(alice));
		assertEquals(5, EpicFFAAPI.getElo(alice));
		assertEquals("Bronce", EpicFFAAPI.getRank(alice));
		salida.reset();
		// addelo also tells Alice her new Elo, 5 + 5 = 10.
		api.addelo(alice, 5);
		has(output(), "[to Alice] " + P + "§7Elo: §e10");
		// 10 - 20 + 1 = -9, through instance and static methods alike.
		api.removeelo(alice, 20);
		EpicFFAAPI.addElo(alice, 1);
		assertEquals(-9, saved("stats.yml").getInt("Alice.elo"));
		api.setelo(alice, 40);
		assertEquals(40, saved("stats.yml").getInt("Alice.elo"));
		api.resetelo(alice);
		assertEquals(0, saved("stats.yml").getInt("Alice.elo"));
	}

	@Test
	public void setrankStoresTheLastQualifyingRankInFileOrder() throws Exception {
		// 300 elo is first saved as Oro with the default file.
		run("op Admin", "join Admin", "cmd Admin ffa setelo Admin 300");
		assertEquals("Oro", saved("stats.yml").getString("Admin.rank"));
		// Oro is listed before Bronce, and 300 meets both costs, so reload saves Bronce: the later
		// rank in file order wins, not the higher cost.
		Files.write(file("ranks.yml").toPath(), ("Ranks:\n  oro: {name: Oro, cost-elo: 250, name-tag: '&6', chat-format: x}\n"
				+ "  bronce: {name: Bronce, cost-elo: 0, name-tag: '&7', chat-format: x}\n").getBytes(StandardCharsets.UTF_8));
		run("cmd Admin ffa reload");
		assertEquals("Bronce", saved("stats.yml").getString("Admin.rank"));
	}

	@Test
	public void isInt() {
		// Accepts an optional sign; rejects empty, null, a decimal, a leading space and
		// 2147483648, one past Integer.MAX_VALUE.
		for (String yes : new String[] { "5", "-5", "+5" }) {
			assertTrue(yes, Main.isInt(yes));
		}
		for (String no : new String[] { "", null, "5.0", " 5", "2147483648" }) {
			assertFalse(no, Main.isInt(no));
		}
	}

	@Test
	public void givekitWithoutAKitLeavesTheInventory() {
		// Without a saved kit, respawning prints the notice and leaves the bow in slot 0 instead
		// of emptying the inventory.
		has(run("join Alice", "give Alice BOW", "respawn Alice", "look Alice"), "The kit is not set", "slot 0 BOW x1");
	}
}
