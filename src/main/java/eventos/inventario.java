/*
 * Static inventory helpers: one empties the inventory and all four armor slots, the other adds one
 * golden apple named from the config.
 */
package eventos;

import configfiles.config;

import zalvetra.effa.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class inventario implements Listener {
	
	public static Plugin instance;
	  Main plugin;
	  public inventario(Main plugin){
	    this.plugin = plugin;
	    plugin.getServer().getPluginManager().registerEvents(this, plugin);
	  }
	
	// Clean players inventory //
	 public static void limpiarinv(Player p) {
	  p.getInventory().clear();
	  // Each armor slot then gets its own air stack, set one by one.
	  ItemStack c = new ItemStack(Material.AIR);
	  ItemStack pe = new ItemStack(Material.AIR);
	  ItemStack pa = new ItemStack(Material.AIR);
	  ItemStack b = new ItemStack(Material.AIR);
	  p.getInventory().setHelmet(c);
	  p.getInventory().setChestplate(pe);
	  p.getInventory().setLeggings(pa);
	  p.getInventory().setBoots(b);
	 }
	 // Give a named golden apple //
	 public static void givegoldenappple(Player p) {
	  ItemStack manzana = new ItemStack(Material.GOLDEN_APPLE);
	  config cg = config.getConfig();
	  manzana.setAmount(1);
	  ItemMeta man = manzana.getItemMeta();
	  // Each & becomes §, so color codes written in the config show in the item's name.
	  man.setDisplayName(cg.getString("Golden-Apple.Name").replace("&", "§"));
	  manzana.setItemMeta(man);
	  p.getInventory().addItem(manzana);
	 }

}
