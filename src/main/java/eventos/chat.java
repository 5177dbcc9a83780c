package eventos;

import configfiles.ranks;
import configfiles.stats;

import zalvetra.effa.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;

public class chat implements Listener{
	
	public static Plugin instance;
	  Main plugin;
	  public chat(Main plugin){
	    this.plugin = plugin;
	    plugin.getServer().getPluginManager().registerEvents(this, plugin);
	  }
	
	@EventHandler
	 public void chatt(AsyncPlayerChatEvent e){
		  Player p = e.getPlayer();
		  ranks rank = ranks.getConfig();
		  stats sta = stats.getConfig();
		  // The chat format goes through String.format, so a bare % in the message put into the
		  // format must be doubled to stay literal. The message itself stays as typed.
		  String msg = e.getMessage().replaceAll("%", "%%");
		  for(String key : rank.getConfigurationSection("Ranks.").getKeys(false)){
		   String rankname = rank.getString("Ranks." + key + ".name");
		   int elo = sta.getInt(e.getPlayer().getName() + ".elo");
		   String statsrankname = sta.getString(e.getPlayer().getName() + ".rank");
		   // Without a stored rank, or with one matching no entry, the default format stays. If
		   // several entries share a name, the last one wins.
		   if(statsrankname != null && statsrankname.equals(rankname)){
		    e.setFormat(rank.getString("Ranks." +key + ".chat-format").replace("&", "§").replace("%player%", p.getName()).replace("%rank%", statsrankname).replace("%elo%", elo + "").replace("%msg%", msg));
		    }
		   }
		  }

}
