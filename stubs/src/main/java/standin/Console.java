// Stand-in host: the console of a Bukkit 1.8 server (no registry serves one). It loads NametagEdit's
// stand-in and each plugin.yml on the classpath, with data folders under the working directory, reads
// lines and prints what happens.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;

import com.nametagedit.plugin.NametagEdit;

/**
 * Every line runs its events and commands on the thread that reads input, chat included, which a
 * server fires asynchronously for players.
 */
public class Console {
	public final Server server;
	final PluginManager pm;

	public Console(File folder, PrintStream out, boolean nametagedit) throws Exception {
		server = new Server(folder, out);
		pm = server.getPluginManager();
		if (nametagedit) {
			pm.add(new NametagEdit(), "NametagEdit", Collections.<String>emptyList());
		}
		for (URL yml : Collections.list(Thread.currentThread().getContextClassLoader().getResources("plugin.yml"))) {
			pm.load(yml);
		}
		pm.enableAll();
	}

	// Option --without-nametagedit leaves NametagEdit out.
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Console console = new Console(new File("."), out, !Arrays.asList(args).contains("--without-nametagedit"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			console.line(line);
		}
		console.line("stop");
	}

	public Player player(String name) {
		return server.players.computeIfAbsent(name, n -> new Player(n, new Location(server.world, 0.5, 64, 0.5, 0, 0)));
	}

	Block block(String[] a, int i) {
		return server.world.getBlockAt(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
	}

	public void line(String line) {
		String[] a = line.trim().split(" +");
		try {
			run(a, line.trim().split(" +", 3));
		} catch (RuntimeException e) {
			server.out.println("[error] " + line + ": " + e);
		}
	}

	void run(String[] a, String[] rest) {
		Player p = a.length > 1 ? player(a[1]) : null;
		switch (a[0]) {
		case "join":
			server.online.add(p);
			PlayerJoinEvent join = new PlayerJoinEvent(p, "§e" + p.getName() + " joined the game");
			pm.callEvent(join);
			if (join.getJoinMessage() != null) {
				Bukkit.broadcastMessage(join.getJoinMessage());
			}
			break;
		case "quit":
			PlayerQuitEvent quit = new PlayerQuitEvent(p, "§e" + p.getName() + " left the game");
			pm.callEvent(quit);
			server.online.remove(p);
			if (quit.getQuitMessage() != null) {
				Bukkit.broadcastMessage(quit.getQuitMessage());
			}
			break;
		case "op":
			p.op = true;
			break;
		case "cmd":
			pm.dispatch(p, rest[2]);
			break;
		case "console":
			pm.dispatch(server.console, String.join(" ", Arrays.copyOfRange(a, 1, a.length)));
			break;
		case "chat":
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p, rest[2]);
			pm.callEvent(chat);
			if (!chat.isCancelled()) {
				server.out.println("[chat] " + String.format(chat.getFormat(), p.getDisplayName(), chat.getMessage()));
			}
			break;
		case "tp":
			p.teleport(new Location(Bukkit.getWorld(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]),
					Double.parseDouble(a[5]), Float.parseFloat(a[6]), Float.parseFloat(a[7])));
			break;
		case "give":
			p.getInventory().addItem(new ItemStack(Material.valueOf(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 1,
					a.length > 4 ? Short.parseShort(a[4]) : 0));
			break;
		case "hold":
			p.getInventory().setHeldItemSlot(Integer.parseInt(a[2]));
			break;
		case "eat":
			// Eating only uses up one item here; a server also restores food and applies the
			// item's effects.
			ItemStack hand = p.getItemInHand();
			PlayerItemConsumeEvent eat = new PlayerItemConsumeEvent(p, hand);
			pm.callEvent(eat);
			if (!eat.isCancelled()) {
				if (hand.getAmount() > 1) {
					hand.setAmount(hand.getAmount() - 1);
				} else {
					p.getInventory().setItem(p.getInventory().getHeldItemSlot(), null);
				}
			}
			break;
		case "set":
			block(a, 1).setType(Material.valueOf(a[4]));
			break;
		case "block":
			server.out.println("[block] " + block(a, 1));
			break;
		case "place":
			Block placed = block(a, 3);
			Material before = placed.getType();
			placed.setType(Material.valueOf(a[2]));
			BlockPlaceEvent place = new BlockPlaceEvent(placed, p);
			pm.callEvent(place);
			if (place.isCancelled()) {
				placed.setType(before);
			}
			break;
		case "break":
			BlockBreakEvent breaking = new BlockBreakEvent(block(a, 2), p);
			pm.callEvent(breaking);
			if (!breaking.isCancelled()) {
				// No items drop here, unlike breaking in survival on a server.
				breaking.getBlock().setType(Material.AIR);
			}
			break;
		case "bucket":
			Material bucket = Material.valueOf(a[2]);
			PlayerBucketEmptyEvent empty = new PlayerBucketEmptyEvent(p, block(a, 3), BlockFace.valueOf(a[6]), bucket);
			pm.callEvent(empty);
			if (!empty.isCancelled()) {
				// The bucket in hand stays full here; a server empties it.
				empty.getBlockClicked().getRelative(empty.getBlockFace())
						.setType(bucket == Material.LAVA_BUCKET ? Material.LAVA : Material.WATER);
			}
			break;
		case "flow":
			Block from = block(a, 1);
			BlockFromToEvent flow = new BlockFromToEvent(from, from.getRelative(BlockFace.valueOf(a[4])));
			pm.callEvent(flow);
			if (!flow.isCancelled()) {
				flow.getToBlock().setType(from.getType());
			}
			break;
		case "kill":
			p.killer = a.length > 2 ? player(a[2]) : null;
			// Drops are only printed below; a server spawns them as items where the player died.
			List<ItemStack> drops = new ArrayList<ItemStack>(Arrays.asList(p.getInventory().getContents()));
			drops.addAll(Arrays.asList(p.getInventory().getArmorContents()));
			drops.removeAll(Collections.singleton(null));
			PlayerDeathEvent death = new PlayerDeathEvent(p, drops, p.getName() + " died");
			pm.callEvent(death);
			p.getInventory().clear();
			p.getInventory().setArmorContents(new ItemStack[0]);
			p.setHealth(0);
			if (death.getDeathMessage() != null) {
				Bukkit.broadcastMessage(death.getDeathMessage());
			}
			server.out.println("[drops " + p.getName() + "] " + death.getDrops());
			break;
		case "respawn":
			// The player stays where they died; a server moves them to their bed or the world
			// spawn.
			p.setHealth(p.getMaxHealth());
			p.setFoodLevel(20);
			pm.callEvent(new PlayerRespawnEvent(p));
			break;
		case "shoot":
			Player target = player(a[2]);
			Location l = target.getLocation();
			Projectile arrow = new Projectile(p,
					new Location(l.getWorld(), l.getX(), l.getY() + Double.parseDouble(a[3]), l.getZ(), 0, 0));
			// Only the event is fired; the target's health is left as it is, while a server would
			// deal the damage unless the event is cancelled.
			pm.callEvent(new EntityDamageByEntityEvent(arrow, target, DamageCause.PROJECTILE));
			break;
		case "recipes":
			server.out.println("[recipes] " + server.recipes);
			break;
		case "wait":
			server.esperar(Long.parseLong(a[1]));
			break;
		case "look":
			look(p);
			break;
		case "stop":
			pm.disableAll();
			break;
		default:
			server.out.println("[error] unknown line: " + String.join(" ", a));
		}
	}

	void look(Player p) {
		String t = "[look " + p.getName() + "] ";
		PlayerInventory inv = p.getInventory();
		server.out.println(t + p.getLocation());
		server.out.println(t + p.gameMode + " health " + p.health + " of " + p.maxHealth + " food " + p.food);
		server.out.println(t + "effects " + p.effects.values());
		server.out.println(t + "held " + inv.getHeldItemSlot());
		for (int i = 0; i < 36; i++) {
			if (inv.getItem(i) != null) {
				server.out.println(t + "slot " + i + " " + inv.getItem(i));
			}
		}
		server.out.println(t + "armor " + Arrays.toString(inv.getArmorContents()));
		server.out.println(t + "scoreboard " + p.scoreboard);
		server.out.println(t + "nametag prefix " + p.prefix);
	}
}
