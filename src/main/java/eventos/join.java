/*
 * Sets players up on join and announces arrivals and departures. A join refreshes the stored rank
 * from elo, reports elo and rank, sends the player to spawn with the kit, adds them to
 * Main.jugando and broadcasts the count. It then resets game mode, health and food and gives every
 * online player a new below-name health scoreboard. A quit removes the player from Main.jugando
 * before the count is broadcast.
 */
package eventos;

import configfiles.mens;
import configfiles.stats;

import zalvetra.effa.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class join implements Listener {
	
	public static Plugin instance;
	  Main plugin;
	  public join(Main plugin){
	    this.plugin = plugin;
	    plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	 public void joon(PlayerJoinEvent e) {
	  e.setJoinMessage(null);
	  final Player p = e.getPlayer();
	  stats sta = stats.getConfig();
	  mens msg = mens.getConfig();
	  String prefix = msg.getString("Prefix").replace("&", "§");
	  elo.setrank(e.getPlayer());
	  // The rank is read after setrank runs, so the broadcast shows the rank for the current elo. An
	  // elo below every rank's cost-elo stores none, and %rank% is then empty.
	  String rank = sta.getString(e.getPlayer().getName() + ".rank", "");
	  elo.checkelo(e.getPlayer());
	  teleport.tptospawn(e.getPlayer());
	  Main.givekit(p);
	  // Added before counting, so the joining player is in %list%: two already playing gives 3.
	  Main.jugando.add(e.getPlayer());
	  int players = Main.jugando.size();
	  Bukkit.broadcastMessage(prefix + msg.getString("Join-Msg").replace("&", "§").replace("%player%", e.getPlayer().getName()).replace("%list%", players + "").replace("%rank%", rank));
	  p.setGameMode(GameMode.SURVIVAL);
	  p.setMaxHealth(20);
	  p.setHealth(p.getMaxHealth());
	  p.setFoodLevel(20);
	  ScoreboardManager manager = Bukkit.getScoreboardManager();
	  // One new board per join replaces the scoreboard of every online player, including any board
	  // they had.
	  final Scoreboard board = manager.getNewScoreboard();
	  Objective objective = board.registerNewObjective("showhealth", "health");
	  objective.setDisplaySlot(DisplaySlot.BELOW_NAME);
	  objective.setDisplayName("/ 20");
	  for (Player online: Bukkit.getOnlinePlayers()) {
	   online.setScoreboard(board);
	   online.setHealth(online.getHealth());
	  }
	  // Five ticks later the joining player is given the board again.
	  new BukkitRunnable() {
	   public void run() {
	   p.setScoreboard(board);
	   p.setHealth(p.getHealth());
	  }
	 }.runTaskLater(Main.instance, 5);
	}
	
	@EventHandler
	 public void quit(PlayerQuitEvent e) {
	  e.setQuitMessage(null);
	  stats sta = stats.getConfig();
	  String rank = sta.getString(e.getPlayer().getName() + ".rank", "");
	  mens msg = mens.getConfig();
	  String prefix = msg.getString("Prefix").replace("&", "§");
	  // Removed before counting, so %list% excludes the leaver: 3 playing and one quits gives 2.
	  Main.jugando.remove(e.getPlayer());
	  int players = Main.jugando.size();
	  Bukkit.broadcastMessage(prefix + msg.getString("Leave-Msg").replace("&", "§").replace("%player%", e.getPlayer().getName()).replace("%list%", players + "").replace("%rank%", rank));
	 }
}
