/*
 * Runs the plugin's lifecycle and its /elo and /ffa commands, using static config singletons
 * (config, perms, spawns, stats, kit, ranks, mens) for settings, permission nodes, messages and
 * elo storage. onEnable registers the event classes, creates the config objects and adds a golden
 * apple recipe; onDisable restores blocks and kicks everyone. onCommand dispatches /ffa on its
 * first argument, checks a permission node read from perms, and edits the stats, kit or spawns
 * files, saving each change before it reports. The static jugando list and givekit are shared with
 * other code through the class name.
 */
package zalvetra.effa;

import ScoreBoardBoard.setscoreboard;

import configfiles.config;
import configfiles.kit;
import configfiles.mens;
import configfiles.perms;
import configfiles.ranks;
import configfiles.spawns;
import configfiles.stats;

import eventos.bloques;
import eventos.chat;
import eventos.elo;
import eventos.inventario;
import eventos.join;
import eventos.pvp;
import eventos.teleport;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Players whose membership is toggled by /ffa buildmode; being in this list is the state the
	 * Build-Mode-Off message reports, and leaving it the Build-Mode-On one.
	 */
	public static ArrayList<Player> jugando = new ArrayList<Player>();
	/**
	 * Set in onEnable so static code can reach the running plugin; null until then.
	 */
	public static Plugin instance;

	/**
	 * If the required companion plugin is missing, the plugin is disabled, but the rest of this
	 * method still runs afterwards.
	 */
	public void onEnable() {

		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(this, this);
		if (pm.getPlugin("NametagEdit") == null) {
			Bukkit.getConsoleSender()
					.sendMessage("§a§lJalroRa > §c§lThis plugin needs NameTagEdit, please put it so that JalroRa Run!");
			pm.disablePlugin(this);

		}
		// Assigned before the event and config objects are created, so any of them reading
		// Main.instance during construction already sees it set.
		instance = this;
		new pvp(this);
		new inventario(this);
		new teleport(this);
		new elo(this);
		new join(this);
		new chat(this);
		new bloques(this);
		new setscoreboard(this);
		new config();
		new perms();
		new ranks();
		new stats();
		new mens();
		new spawns();
		new kit();
		// Runs last because it reads the golden apple name from config, which must already have
		// been created above.
		recipe();

	}

	public void onDisable() {
		// Blocks are restored before players are kicked.
		bloques.restorebloques();
		for (Player all : Bukkit.getOnlinePlayers()) {
			all.kickPlayer("§c§lJalroRa > §fThe server is restarting ... \n §aRemoving blocks placed ...");
		}
	}

	/**
	 * Integer.parseInt also rejects values outside the int range, so "3000000000" returns false
	 * just like "abc" does, and a leading minus sign is accepted.
	 */
	public static boolean isInt(String s) {
		try {
			Integer.parseInt(s);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}

	/**
	 * Returns true for each handled /elo or /ffa case; returning false for console senders, a bare
	 * unknown subcommand or an unknown command makes Bukkit show the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		config cg = config.getConfig();
		perms per = perms.getConfig();
		spawns sp = spawns.getConfig();
		stats sta = stats.getConfig();
		kit k = kit.getConfig();
		ranks ran = ranks.getConfig();
		mens msg = mens.getConfig();
		// The prefix is built before the sender check because the console reply also needs it;
		// every message swaps "&" for "§" so colour codes from the files display.
		String prefix = msg.getString("Prefix").replace("&", "§");
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("elo")) {
				elo.checkelo(p);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				return true;
			}
			if (cmd.getName().equalsIgnoreCase("ffa")) {
				// With no arguments only the info text is sent, and control falls through to the
				// final return false.
				if (args.length == 0) {
					p.sendMessage(prefix + "§3This server is using FreeForAll by @ExampleDev");
					p.sendMessage("§bUse §3/ffa help §bto view commands");
				} else {
					if (args[0].equalsIgnoreCase("help")) {
						if (p.hasPermission(per.getString("Help-Permission"))) {
							p.sendMessage("");
							p.sendMessage("§c§l§m-----------[§r §7§lFreeForAll §c§l§m]-----------");
							p.sendMessage("");
							p.sendMessage("§7-/ffa setspawn §c(Set FFA Spawm)");
							p.sendMessage("§7-/ffa setkit §c(Set FFA Kit)");
							p.sendMessage("§7-/ffa head §c(GoldenHead)");
							p.sendMessage("§7-/ffa buildmode §c(Entry in Build Mode)");
							p.sendMessage("");
							p.sendMessage("§7-/ffa addelo <player> <ammount> §c(Add Elo)");
							p.sendMessage("§7-/ffa remelo <player> <ammount> §c(Remove Elo)");
							p.sendMessage("§7-/ffa setelo <player> <ammount> §c(set Elo)");
							p.sendMessage("");
							p.sendMessage("§7-/ffa reload §c(Reload .yml Files)");
							p.playSound(p.getLocation(), Sound.NOTE_STICKS, 1, 1);
						} else {

							p.sendMessage(prefix + msg.getString("No-Permission").replace("&", "§"));
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
						}
						return true;
					}
					if (args[0].equalsIgnoreCase("reload")) {
						if (p.hasPermission(per.getString("Reload-Permission"))) {
							cg.reload();
							k.reload();
							msg.reload();
							per.reload();
							ran.reload();
							sp.reload();
							sta.reload();
							p.sendMessage(prefix + "§aConfiguration reloaded!");
							p.playSound(p.getLocation(), Sound.NOTE_STICKS, 1, 1);
							// Each online player's rank is recomputed only after all seven files
							// are reloaded, so elo.setrank sees the new values.
							for (Player all : Bukkit.getOnlinePlayers()) {
								elo.setrank(all);
							}
						} else {

							p.sendMessage(prefix + msg.getString("No-Permission").replace("&", "§"));
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
						}
						return true;
					}
					if (args[0].equalsIgnoreCase("buildmode")) {
						if (p.hasPermission(per.getString("Build-Mode"))) {
							// Removing the player turns build mode on and adding them turns it
							// off, per the messages sent.
							if (jugando.contains(p)) {
								jugando.remove(p);

								p.sendMessage(prefix + msg.getString("Build-Mode-On").replace("&", "§"));
								p.playSound(p.getLocation(), Sound.NOTE_STICKS, 1, 1);
							} else {
								jugando.add(p);

								p.sendMessage(prefix + msg.getString("Build-Mode-Off").replace("&", "§"));
								p.playSound(p.getLocation(), Sound.NOTE_STICKS, 1, 1);
							}
						} else {
							p.sendMessage(prefix + msg.getString("No-Permission").replace("&", "§"));
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
						}
						return true;
					}
					if (args[0].equalsIgnoreCase("setelo")) {
						if (p.hasPermission(per.getString("Set-Elo"))) {
							if (args.length < 3) {
								p.sendMessage(prefix + "§cUsage: /ffa setelo <player> <ammount>");
							} else {
								// Bukkit.getPlayer only finds online players, so a player who is
								// offline or unknown gets the Player-Offline message.
								Player objetivo = Bukkit.getPlayer(args[1]);
								if (objetivo != null) {
									// Any int is accepted, including zero and negatives, and it
									// replaces the stored elo outright.
									if (isInt(args[2])) {
										int ammount = Integer.parseInt(args[2]);
										sta.set(objetivo.getName() + ".elo", ammount);
										sta.save();
										// %current% is read back from stats after the set, so it
										// shows the stored value, equal to the amount here.
										objetivo.sendMessage(prefix + msg.getString("Elo-Set-By").replace("&", "§")
												.replace("%player%", p.getName())
												.replace("%elo%", ammount + "").replace("%current%",
														sta.getInt(objetivo.getName() + ".elo") + ""));
										objetivo.playSound(objetivo.getLocation(), Sound.NOTE_PLING, 1, 1);
										// The rank is refreshed after the file is saved, so it
										// uses the new elo.
										elo.setrank(objetivo);
										p.sendMessage(prefix + msg.getString("Elo-Set").replace("&", "§")
												.replace("%player%", objetivo.getName()).replace("%elo%", ammount + "")
												.replace("%current%", sta.getInt(objetivo.getName() + ".elo") + ""));
										p.playSound(objetivo.getLocation(), Sound.NOTE_PLING, 1, 1);
									} else {
										p.sendMessage(prefix + "§cUsage: /ffa setelo <player> <ammount>");
									}
								} else {
									p.sendMessage(prefix + msg.getString("Player-Offline").replace("&", "§"));
									p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
								}
							}
						} else {
							p.sendMessage(prefix + msg.getString("No-Permission").replace("&", "§"));
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
						}
						return true;
					}
					if (args[0].equalsIgnoreCase("remelo")) {
						if (p.hasPermission(per.getString("Rem-Elo"))) {
							if (args.length < 3) {
								p.sendMessage(prefix + "§cUsage: /ffa remelo <player> <ammount>");
							} else {
								Player objetivo = Bukkit.getPlayer(args[1]);
								if (objetivo != null) {
									if (isInt(args[2])) {
										int ammount = Integer.parseInt(args[2]);
										// Subtracts from the stored value; for example elo 1000
										// with amount 30 stores 970, and a negative amount such as
										// -30 raises it to 1030.
										sta.set(objetivo.getName() + ".elo",
												sta.getInt(objetivo.getName() + ".elo") - ammount);
										sta.save();
										objetivo.sendMessage(prefix + msg.getString("Elo-Removed-By")
												.replace("&", "§").replace("%player%", p.getName())
												.replace("%elo%", ammount + "").replace("%current%",
														sta.getInt(objetivo.getName() + ".elo") + ""));
										objetivo.playSound(objetivo.getLocation(), Sound.NOTE_PLING, 1, 1);
										elo.setrank(objetivo);
										p.sendMessage(prefix + msg.getString("Elo-Removed").replace("&", "§")
												.replace("%player%", objetivo.getName()).replace("%elo%", ammount + "")
												.replace("%current%", sta.getInt(objetivo.getName() + ".elo") + ""));
										p.playSound(objetivo.getLocation(), Sound.NOTE_PLING, 1, 1);
									} else {
										p.sendMessage(prefix + "§cUsage: /ffa remelo <player> <ammount>");
									}
								} else {
									p.sendMessage(prefix + msg.getString("Player-Offline").replace("&", "§"));
									p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
								}
							}
						} else {
							p.sendMessage(prefix + msg.getString("No-Permission").replace("&", "§"));
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
						}
						return true;
					}
					if (args[0].equalsIgnoreCase("addelo")) {
						if (p.hasPermission(per.getString("Add-Elo"))) {
							if (args.length < 3) {
								p.sendMessage(prefix + "§cUsage: /ffa addelo <player> <ammount>");
							} else {
								Player objetivo = Bukkit.getPlayer(args[1]);
								if (objetivo != null) {
									if (isInt(args[2])) {
										int added = Integer.parseInt(args[2]);
										// Adds to the stored value; for example elo 1000 with
										// amount 50 stores 1050, so the messages show %elo% 50 and
										// %current% 1050.
										sta.set(objetivo.getName() + ".elo",
												sta.getInt(objetivo.getName() + ".elo") + added);
										sta.save();
										objetivo.sendMessage(prefix + msg.getString("Elo-Added-By").replace("&", "§")
												.replace("%player%", p.getName())
												.replace("%elo%", added + "").replace("%current%",
														sta.getInt(objetivo.getName() + ".elo") + ""));
										objetivo.playSound(objetivo.getLocation(), Sound.NOTE_PLING, 1, 1);
										elo.setrank(objetivo);
										p.sendMessage(prefix + msg.getString("Elo-Added").replace("&", "§")
												.replace("%player%", objetivo.getName()).replace("%elo%", added + "")
												.replace("%current%", sta.getInt(objetivo.getName() + ".elo") + ""));
										p.playSound(objetivo.getLocation(), Sound.NOTE_PLING, 1, 1);
									} else {
										p.sendMessage(prefix + "§cUsage: /ffa addelo <player> <ammount>");
									}
								} else {
									p.sendMessage(prefix + msg.getString("Player-Offline").replace("&", "§"));
									p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
								}
							}
						} else {

							p.sendMessage(prefix + msg.getString("No-Permission").replace("&", "§"));
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
						}
						return true;
					}
					if (args[0].equalsIgnoreCase("head")) {
						if (p.hasPermission(per.getString("Get-GoldenHead"))) {
							// With no count one apple is given; a count must parse as an int
							// greater than zero, else the usage line is shown.
							if (args.length == 1) {
								ItemStack manzana = new ItemStack(Material.GOLDEN_APPLE);
								manzana.setAmount(1);
								ItemMeta man = manzana.getItemMeta();
								man.setDisplayName(cg.getString("Golden-Apple.Name").replace("&", "§"));

								manzana.setItemMeta(man);
								p.getInventory().addItem(manzana);
								p.sendMessage(prefix + msg.getString("Golden-Apple").replace("&", "§").replace("%ammount%", "1"));
								p.playSound(p.getLocation(), Sound.NOTE_STICKS, 1, 1);
							} else if (isInt(args[1]) && Integer.parseInt(args[1]) > 0) {
								int ammount = Integer.parseInt(args[1]);
								ItemStack manzana = new ItemStack(Material.GOLDEN_APPLE);
								manzana.setAmount(ammount);
								ItemMeta man = manzana.getItemMeta();
								// Uses the same configured name as the crafted apple from recipe,
								// so both items carry matching display names.
								man.setDisplayName(cg.getString("Golden-Apple.Name").replace("&", "§"));
								manzana.setItemMeta(man);
								p.getInventory().addItem(manzana);
								p.sendMessage(prefix + msg.getString("Golden-Apple").replace("&", "§").replace("%ammount%", ammount+""));
								p.playSound(p.getLocation(), Sound.NOTE_STICKS, 1, 1);
							} else {
								p.sendMessage(prefix + "§cUsage: /ffa head [ammount]");
							}
						} else {
							p.sendMessage(prefix + msg.getString("No-Permission").replace("&", "§"));
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
						}
						return true;
						
					}
					if(args[0].equalsIgnoreCase("setkit")) {
						if (p.hasPermission(per.getString("SetKit-Permission"))) {
							// Both the main contents and the armour slots are saved from the
							// sender's current inventory.
							k.set("Kit.items",p.getInventory().getContents());
							k.set("Kit.armor", p.getInventory().getArmorContents());
							// Save and reload happen before limpiarinv clears the inventory;
							// clearing first would leave nothing to capture.
							k.save();
							k.reload();
							teleport.tptospawn(p);
							p.sendMessage(prefix + msg.getString("Kit-Set").replace("&", "§"));
							p.playSound(p.getLocation(), Sound.NOTE_STICKS, 1, 1);
							inventario.limpiarinv(p);
						} else {
							p.sendMessage(prefix + msg.getString("No-Permission").replace("&", "§"));
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
						}
						return true;
					}
					if (args[0].equalsIgnoreCase("setspawn")) {
						if (p.hasPermission(per.getString("SetSpawn-Permission"))) {
							// The int casts truncate toward zero: x -3.7 is stored as -3, and yaw
							// 91.8 as 91.
							int x = (int) p.getLocation().getX();
							int y = (int) p.getLocation().getY();
							int z = (int) p.getLocation().getZ();
							int yaw = (int) p.getLocation().getYaw();
							int pitch = (int) p.getLocation().getPitch();
							String wd = p.getWorld().getName();
							sp.set("Spawn.x", x);
							sp.set("Spawn.y", y);
							sp.set("Spawn.z", z);
							sp.set("Spawn.yaw", yaw);
							sp.set("Spawn.pitch", pitch);
							// The world is stored by name, so the spawn stays tied to that world's
							// name.
							sp.set("Spawn.world", wd);
							sp.save();
							p.sendMessage(prefix + msg.getString("Spawn-Set").replace("&", "§"));
							p.playSound(p.getLocation(), Sound.NOTE_STICKS, 1, 1);
						} else {
							p.sendMessage(prefix + msg.getString("No-Permission").replace("&", "§"));
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
						}
						return true;

					}
				}
			}
		} else {
			// Console senders reach only this branch, whatever command they ran.
			sender.sendMessage(prefix + msg.getString("Command-Only-Players").replace("&", "§"));
			return false;
		}
		return false;
	}
	/**
	 * Replaces the player's inventory and armour with the lists stored under Kit.items and
	 * Kit.armor, turning each list into an ItemStack array first.
	 */
	public static void givekit(Player p) {
		try {
	kit kitf = kit.getConfig();
	// The stored values are cast to List, so entries that are absent or not lists throw here and
	// reach the catch.
	List<?> listitems = (List<?>) kitf.get("Kit.items");
	List<?> listarmor = (List<?>) kitf.get("Kit.armor");
	ItemStack[] items = listitems.toArray(new ItemStack[0]);
	ItemStack[] armor = listarmor.toArray(new ItemStack[0]);
	p.getInventory().setContents(items);
	p.getInventory().setArmorContents(armor);
		}catch (Exception i) {
			mens msg = mens.getConfig();
			String prefix = msg.getString("Prefix").replace("&", "§");
			p.sendMessage(prefix + "§c§lThe kit is not set or there was an error");
		}
		
		
	}
	/**
	 * Registers a shaped recipe for a named golden apple, called once from onEnable.
	 */
	public static void recipe() {
		config cg = config.getConfig();
		ItemStack goldenapple = new ItemStack(Material.GOLDEN_APPLE, 1);
		ItemMeta gap = goldenapple.getItemMeta();
		gap.setDisplayName(cg.getString("Golden-Apple.Name").replace("&", "§"));

		goldenapple.setItemMeta(gap);
		ShapedRecipe gapple = new ShapedRecipe(goldenapple);

		// A 3x3 grid: gold ingots on the eight outer slots and the '$' item in the centre.
		gapple.shape("###", "#$#", "###");

		gapple.setIngredient('#', Material.GOLD_INGOT);

		// The centre slot needs SKULL_ITEM with data value 3; other data values of the same item
		// do not match.
		gapple.setIngredient('$', Material.SKULL_ITEM, 3);
		Bukkit.getServer().addRecipe(gapple);
	}
}
