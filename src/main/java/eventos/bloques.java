/*
 * Keeps arena blocks temporary for players in Main.jugando: their placed blocks go into colocados
 * and turn to air after a configured delay, and they may break only listed blocks. Emptied buckets
 * get the same delayed removal. Liquid flow is cancelled by config flags, toward redstone wire, or
 * where it would meet the other liquid. Placed and bucket blocks are also marked in time, which
 * restorebloques uses to clear every marked block at once.
 */
package eventos;

import configfiles.config;
import configfiles.mens;

import zalvetra.effa.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Players in Main.jugando may only break blocks they placed themselves. Those blocks are tracked
 * in colocados and turned to air after a configured delay.
 */
public class bloques implements Listener{
	
	public static Plugin instance;
	  Main plugin;
	  public bloques(Main plugin){
	    this.plugin = plugin;
	    plugin.getServer().getPluginManager().registerEvents(this, plugin);
	  }
	
	/**
	 * Blocks marked by set, each mapped to 10; in this file only restorebloques removes entries.
	 */
	public static HashMap<Block, Integer> time = new HashMap<Block, Integer>();
	public static ArrayList<Block> colocados = new ArrayList<Block>();
	
	  
	@EventHandler
	 public void place(BlockPlaceEvent e) {
	  config cg = config.getConfig();
	  if(Main.jugando.contains(e.getPlayer())) {
		  colocados.add(e.getBlockPlaced());
		  set(e.getBlockPlaced());
		  // Delay is in ticks at 20 per second, so a Remove-Placed-Blocks-After of 30 gives 600
		  // ticks; the block becomes air whatever it is by then.
		  new BukkitRunnable() {
			   public void run() {
				   e.getBlock().setType(Material.AIR);
				   colocados.remove(e.getBlock());
			   }
			  }.runTaskLater(Main.instance, 20 * cg.getInt("Remove-Placed-Blocks-After"));
	   }
	  }
	
	public static void restorebloques() {
	  // Walks a copy of the keys so that removing from time inside the loop does not disturb the
	  // iteration.
	  List<Block> viejo = new ArrayList<Block>(time.keySet());
	  for(int i = 0; i < viejo.size(); ++i) {
	   Block b = viejo.get(i);
	   time.remove(b);
	   b.setType(Material.AIR);
	   }
	  }
	
	/**
	 * Returns every block in the cube of side 2*rad+1 centred on loc, x outermost, then y, then z;
	 * rad 1 gives 27 blocks.
	 */
	public static List<Block> cerca(Location loc, int rad){
	  List<Block> cercanos = new ArrayList<Block>();
	  for(int x = loc.getBlockX() - rad; x <= loc.getBlockX() + rad; ++x) {
	      for(int y = loc.getBlockY() - rad; y<= loc.getBlockY() + rad; ++y) {
	       for(int z = loc.getBlockZ() - rad; z <= loc.getBlockZ() + rad; ++z) {
	        cercanos.add(loc.getWorld().getBlockAt(x, y, z));
	       }
	      }
	     } 
	     return cercanos;
	    }
	
	public static void set(Block b) {
	  time.put(b, 10);
	}
	
	@EventHandler
	 public void flowxD(BlockFromToEvent e) {
	  config cg = config.getConfig();
	  Block b = e.getBlock();
	  // The three checks run in turn and any match cancels; a later check never undoes an earlier
	  // cancel.
	  if((b.getType() == Material.LAVA || b.getType() == Material.STATIONARY_LAVA) && cg.getBoolean("LavaFlow") == false) {
	   e.setCancelled(true);
	  }
	  if((b.getType() == Material.WATER || b.getType() == Material.STATIONARY_WATER) && cg.getBoolean("WaterFlow") == false) {
		  e.setCancelled(true);
		  }
	  if ((e.getBlock().getType() == Material.LAVA || e.getBlock().getType() == Material.WATER || e.getBlock().getType() == Material.STATIONARY_LAVA || e.getBlock().getType() == Material.STATIONARY_WATER) && e.getToBlock().getType() == Material.REDSTONE_WIRE){
	   e.setCancelled(true);
	  }
	 }
	
	@EventHandler
	 public void lavawayerbucket(PlayerBucketEmptyEvent e) {
	  config cg = config.getConfig();
	  if(e.getBucket() != null && e.getBucket() == Material.LAVA_BUCKET) {
	   set(e.getBlockClicked().getRelative(e.getBlockFace()));
	  }
	  if(e.getBucket() != null && e.getBucket() == Material.WATER_BUCKET) {
	   set(e.getBlockClicked().getRelative(e.getBlockFace()));
	  }
	  // Scheduled for every bucket emptying, whatever the bucket and whoever the player; it sets
	  // the block beside the clicked face to air.
	  new BukkitRunnable() {
	   public void run() {
	    e.getBlockClicked().getRelative(e.getBlockFace()).setType(Material.AIR);
		colocados.remove(e.getBlockClicked().getRelative(e.getBlockFace()));
	   }
	  }.runTaskLater(Main.instance, 20 * cg.getInt("Remove-Water-Lava-After"));
	 }
	
	@EventHandler
	 public void romper(BlockBreakEvent e) {
	  mens msg = mens.getConfig();
	  String prefix = msg.getString("Prefix").replace("&", "§");
	  if(Main.jugando.contains(e.getPlayer())) {
	   // Breaking a tracked block drops it from colocados. Any other block is refused with a
	   // message.
	   if(!colocados.contains(e.getBlock())) {
	    e.setCancelled(true);
	    e.getPlayer().sendMessage(prefix + msg.getString("Only-Placed-bloques").replace("&", "§"));
	    e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.VILLAGER_NO, 1, 1);
			} else {
			colocados.remove(e.getBlock());
			 }
			}
		   }
	
	@EventHandler
	public void cobble(BlockFromToEvent event) {
	     // Only source ids 8 to 11 flowing into a block of id 0 are tested.
	     int id = event.getBlock().getTypeId();
	     if (id >= 8 && id <= 11) {
	       Block b = event.getToBlock();
	       int aid = b.getTypeId();
	       if (aid == 0) {
	         if (gencobble(id, b)) {
	           event.setCancelled(true);
	         }
	       }
	     }
	}
	
	private final BlockFace[]caras = new BlockFace[]{
	    BlockFace.SELF, BlockFace.UP, BlockFace.DOWN, BlockFace.NORTH, BlockFace.EAST, BlockFace.SOUTH, BlockFace.WEST
	};
	
	// True if the opposite liquid (water vs. lava) touches the target block
	public boolean gencobble (int id, Block b) {
	     // Ids 8 and 9 look for 10 or 11; ids 10 and 11 look for 8 or 9.
	     int mirrorID1 = id == 8 ||id == 9 ? 10 : 8;
	     int mirrorID2 = id == 8 || id == 9 ? 11 : 9;
	     // caras starts with SELF, so the target itself is tested before its six neighbours; the
	     // first match returns.
	     for (BlockFace face : caras) {
	       Block r = b.getRelative(face, 1);
	       if ((r.getTypeId() == mirrorID1) || (r.getTypeId() == mirrorID2)) {
	         return true;
	       }
	     }
	     return false;
	}

}
