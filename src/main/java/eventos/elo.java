/*
 * Assigns and reports ranks from the elo in the stats config, using the Ranks section of the ranks
 * config; setrank stores the rank and name tag, checkelo only messages the player.
 */
package eventos;

import com.nametagedit.plugin.NametagEdit;

import configfiles.mens;
import configfiles.ranks;
import configfiles.stats;

import zalvetra.effa.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class elo implements Listener {
	
	public static Plugin instance;
	  Main plugin;
	  public elo(Main plugin){
	    this.plugin = plugin;
	    plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	public static void setrank(Player p) {
		stats sta = stats.getConfig();
		ranks rank = ranks.getConfig();
		// Each rank whose cost-elo is at or below the elo overwrites name and tag, so the last
		// match in key order wins: costs 0 then 100 with elo 150 keep the second. No match leaves
		// the rank unchanged.
		for(String key : rank.getConfigurationSection("Ranks.").getKeys(false)) {
			int current = sta.getInt(p.getName() + ".elo");
			int necesary = rank.getInt("Ranks." + key + ".cost-elo");
			String name = rank.getString("Ranks." + key + ".name");
			String nametag = rank.getString("Ranks." + key + ".name-tag").replace("&", "§");
			if(current >= necesary) {
				sta.set(p.getName() + ".rank", name);
				sta.save();
				NametagEdit.getApi().setPrefix(p, nametag);
			}
		}
	}
	
	public static void checkelo(Player p) {
		stats sta = stats.getConfig();
		String rank = sta.getString(p.getName() + ".rank", "");
		mens msg = mens.getConfig();
		String prefix = msg.getString("Prefix").replace("&", "§");
		int current = sta.getInt(p.getName() + ".elo");
		p.sendMessage(prefix + msg.getString("Current-Elo-Rank").replace("&", "§").replace("%elo%", "" + current).replace("%rank%", rank));
	}

}
