/*
 * Reads and changes per-player values in the stats config, under keys made of the player's name
 * plus .kills, .deaths, .rank or .elo. Each elo change reads or overwrites the stored value, saves
 * the file, then has elo.checkelo message the player their elo and rank. The instance methods
 * forward to the static ones.
 */
package JalroRa.zalveTra.API;

import configfiles.stats;

import eventos.elo;

import org.bukkit.entity.Player;

public class EpicFFAAPI {
	
	public static int getKills(Player p) {
	    stats sta = stats.getConfig();
	    return sta.getInt(p.getName() + ".kills");
	}
	
	public static int getDeaths(Player p) {
	    stats sta = stats.getConfig();
	    return sta.getInt(p.getName() + ".deaths");
	}
	
	public static String getRank(Player p) {
	    stats sta = stats.getConfig();
	    return sta.getString(p.getName() + ".rank");
	}
	
	public static int getElo(Player p) {
	    stats sta = stats.getConfig();
	    return sta.getInt(p.getName() + ".elo");
	}
	
	/**
	 * Adds to the stored elo, so 100 plus 25 stores 125; a negative amount lowers it.
	 */
	public static void addElo(Player p, int ammount) {
	    stats sta = stats.getConfig();
	    int current = sta.getInt(p.getName() + ".elo");
	    sta.set(p.getName() + ".elo", current + ammount);
	    sta.save();
	    elo.checkelo(p);
	    }
	
	/**
	 * Subtracts with no floor, so elo 10 minus 25 stores -15.
	 */
	public static void removeElo(Player p, int ammount) {
	    stats sta = stats.getConfig();
	    int current = sta.getInt(p.getName() + ".elo");
	    sta.set(p.getName() + ".elo", current - ammount);
	    sta.save();
	    elo.checkelo(p);
	    }
	
	public static void resetElo(Player p) {
	    stats sta = stats.getConfig();
	    sta.set(p.getName() + ".elo", 0);
	    sta.save();
	    elo.checkelo(p);
	}
	
	/**
	 * checkelo only reports, so the stored rank stays as it was until elo.setrank runs.
	 */
	public static void setElo(Player p, int ammount) {
	    stats sta = stats.getConfig();
	    sta.set(p.getName() + ".elo", ammount);
	    sta.save();
	    elo.checkelo(p);
	}
	
	
	public void kills(Player p) {
		EpicFFAAPI.getKills(p);
	}
	
	public void deaths(Player p) {
		EpicFFAAPI.getDeaths(p);
	}
	
	public void elo(Player p) {
		EpicFFAAPI.getElo(p);
	}
	
	public void rank(Player p) {
		EpicFFAAPI.getRank(p);
	}
	
	public void addelo(Player player, int ammount) {
		EpicFFAAPI.addElo(player, ammount);
	}
	
	public void removeelo(Player player, int ammount) {
		EpicFFAAPI.removeElo(player, ammount);
	}
	
	public void setelo(Player player, int ammount) {
		EpicFFAAPI.setElo(player, ammount);
	}
	
	public void resetelo(Player p) {
		EpicFFAAPI.resetElo(p);
	}

}
