/*
 * Registers itself as an event listener with the given plugin's manager when built, and keeps that
 * plugin.
 */
package ScoreBoardBoard;

import zalvetra.effa.Main;

import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class setscoreboard implements Listener {
	
	public static Plugin instance;
	  Main plugin;
	  public setscoreboard(Main plugin){
	    this.plugin = plugin;
	    plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

}
