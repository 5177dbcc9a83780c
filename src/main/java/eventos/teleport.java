/*
 * Moves a player to the spawn point stored in the spawns config, five ticks after the call. If no
 * spawn world is set, the player gets the Spawn-Null message and an anvil sound instead. The pvp
 * respawn handler calls tptospawn before giving the kit.
 */
package eventos;

import configfiles.mens;
import configfiles.spawns;

import zalvetra.effa.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class teleport implements Listener {
   
	public static Plugin instance;
    Main plugin;
    /**
     * The constructor registers this listener with the plugin manager.
     */
    public teleport(Main plugin)
    {

      this.plugin = plugin;
      plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    
    public static void tptospawn(final Player p)
    {
    	spawns sp = spawns.getConfig();
    	mens msg = mens.getConfig();
    	String prefix = msg.getString("Prefix").replace("&", "§");
    	if(sp.getString("Spawn.world") != null)
    	{
    		// The delay lets the teleport run after the current event finishes, for example after
    		// a respawn completes.
    		new BukkitRunnable()
    		{
				@Override
				public void run() {
					// The values are read when the task runs, as ints, so fractional coordinates
					// are truncated.
					int x = sp.getInt("Spawn.x");
    				int y = sp.getInt("Spawn.y");
    				int z = sp.getInt("Spawn.z");
    				int yaw = sp.getInt("Spawn.yaw");
    				int pitch = sp.getInt("Spawn.pitch");
    				String wd = sp.getString("Spawn.world");
    				Location loc = new Location(Bukkit.getWorld(wd), x, y, z, yaw, pitch);
    				p.teleport(loc);					
				}
    		}.runTaskLater(Main.instance, 5L);
    		
    	}
    	else
    	{
    		p.sendMessage(prefix + msg.getString("Spawn-Null").replace("&", "§"));
    		p.playSound(p.getLocation(), Sound.ANVIL_LAND, 1, 1);
    	}
    }
}
