/*
 * Listener for the PvP game flow: on each death it moves elo between killer and victim, counts
 * kills and deaths, and replaces the drops. It also sends respawned players to spawn with a kit,
 * handles a configured golden apple, and reports projectile headshots to the shooter. All
 * per-player numbers live in the stats config under the player's name ("name.elo", "name.kills",
 * "name.deaths", "name.rank") and are saved after each change. elo.setrank is called after every
 * elo change, so ranks in messages match the new elo.
 */
package eventos;

import configfiles.config;
import configfiles.mens;
import configfiles.perms;
import configfiles.stats;

import zalvetra.effa.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class pvp implements Listener {
	   
    public static Plugin instance;
    Main plugin;
    /**
     * The constructor registers the listener, so each extra instance would register its handlers
     * again.
     */
    public pvp(Main plugin)
    {

      this.plugin = plugin;
      plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    
	@EventHandler
	public void kill(PlayerDeathEvent e)
	{
		Player k = e.getEntity().getKiller();
		Player m = e.getEntity();
		perms per = perms.getConfig();
		stats sta = stats.getConfig();
		config cg = config.getConfig();
		mens msg = mens.getConfig();
		String prefix = msg.getString("Prefix").replace("&", "§");
		int lost = cg.getInt("Elo.Lost-On-Death");
		// The vanilla death message is removed so only the configured broadcast is shown.
		e.setDeathMessage(null);
		// getKiller() is null for deaths not caused by a player, and instanceof is false on null,
		// so those deaths go to the last branch.
		if(k instanceof Player)
		{
			if(m.getName() != k.getName())
			{
				// VIP killers gain Elo.kill times Elo.Vip-Multiplier; with kill 10 and multiplier
				// 2 they gain 20.
				if(k.hasPermission(per.getString("Vip-Elo")))
				{					
					sta.set(k.getName()+".elo", sta.getInt(k.getName()+".elo") + (cg.getInt("Elo.kill") * cg.getInt("Elo.Vip-Multiplier")));
					sta.save();
					k.sendMessage(prefix+msg.getString("Elo-Won").replace("&", "§").replace("%elo%", cg.getInt("Elo.kill")*cg.getInt("Elo.Vip-Multiplier")+""));
				}
				else
				{
					sta.set(k.getName()+".elo", sta.getInt(k.getName()+".elo") + cg.getInt("Elo.kill"));
					sta.save();
					k.sendMessage(prefix+msg.getString("Elo-Won").replace("&", "§").replace("%elo%", cg.getInt("Elo.kill")+""));
				}
				// The subtraction has no lower bound, so elo can drop below zero.
				sta.set(m.getName()+".elo", sta.getInt(m.getName()+".elo") - lost);
				sta.save();
				m.sendMessage(prefix+msg.getString("Elo-Lost").replace("&", "§").replace("%elo%", lost+"").replace("%current%", sta.getInt(m.getName()+".elo")+""));
				inventario.givegoldenappple(k);
				// Ranks are recomputed before the broadcast so %killer-rank% and %player-rank%
				// show the updated ranks.
				elo.setrank(k);
				elo.setrank(m);
				// The victim's items are discarded and replaced below with two gold ingots and the
				// victim's head.
				e.getDrops().clear();
				Bukkit.broadcastMessage(prefix+msg.getString("Killed-By").replace("&", "§").replace("%player%", m.getName()).replace("%killer%", k.getName()).replace("%killer-elo%", sta.getInt(k.getName()+".elo")+"")
						.replace("%player-elo%", sta.getInt(m.getName()+".elo")+"").replace("%killer-rank%", sta.getString(k.getName()+".rank", ""))
										.replace("%player-rank%", sta.getString(m.getName()+".rank", "")));
					ItemStack gold = new ItemStack(Material.GOLD_INGOT);	
					gold.setAmount(2);
					// Damage value 3 selects the player-head variant of the skull item, which
					// setOwner then skins with the victim.
					ItemStack head = new ItemStack(Material.SKULL_ITEM,1,(short)3);
					SkullMeta h = (SkullMeta)head.getItemMeta();
					h.setOwner(m.getName());
					h.setDisplayName("§a"+m.getDisplayName());
					head.setItemMeta(h);
					e.getDrops().add(gold);
					e.getDrops().add(head);
					sta.set(k.getName()+".kills", sta.getInt(k.getName()+".kills")+1);
					sta.save();
			}
			else
			{
				k.sendMessage(prefix + msg.getString("Kill-Your-Self").replace("&", "§"));
				e.getDrops().clear();
			}
		}
		else
		{
			e.getDrops().clear();
			sta.set(m.getName()+".elo", sta.getInt(m.getName()+".elo") - lost);
			sta.save();
			m.sendMessage(prefix+msg.getString("Elo-Lost").replace("&", "§").replace("%elo%", lost+"").replace("%current%", sta.getInt(m.getName()+".elo")+""));
			elo.setrank(m);
		}
		// Deaths are counted for every death path, including suicides and non-player causes.
		sta.set(m.getName()+".deaths", sta.getInt(m.getName()+".deaths")+1);
		sta.save();
	}
	@EventHandler
	public void respawn(PlayerRespawnEvent e)
	{
		Player p = e.getPlayer();
		teleport.tptospawn(p);
		Main.givekit(p);
	}
	@EventHandler
	public void consme(PlayerItemConsumeEvent e)
	{
		try{
			
			config cg = config.getConfig();
			// Config times are in seconds and multiplied by 20 to get ticks; the levels drop by
			// one because potion amplifiers start at 0, so an Incrementation of 2 gives amplifier
			// 1 (level II).
			int regentime = cg.getInt("Golden-Apple.Regen-Time")*20;
			int regenlevel = cg.getInt("Golden-Apple.Regen-Incrementation")-1;
			int absorptiontime = cg.getInt("Golden-Apple.Absorption-Time")*20;
			int absorptionlevel = cg.getInt("Golden-Apple.Absorption-Incrementation")-1;
			String gapple = cg.getString("Golden-Apple.Name").replace("&", "§");
			if(e.getItem().getType() == Material.GOLDEN_APPLE)
			{
				if(e.getItem().getItemMeta().getDisplayName().equals(gapple))
				{
					// Cancelling stops the vanilla apple effects, so the item is used up by hand
					// below.
					e.setCancelled(true);
					if(e.getPlayer().getItemInHand().getAmount() > 1)
					{
						e.getPlayer().getItemInHand().setAmount(e.getPlayer().getItemInHand().getAmount() - 1);
					}
					else
					{
						int slot = e.getPlayer().getInventory().getHeldItemSlot();
						ItemStack ar = new ItemStack(Material.AIR);
						e.getPlayer().getInventory().setItem(slot,ar);
					}
					// The configured value is doubled, so a Food-LvL-Regen of 3 adds 6 food
					// points.
					e.getPlayer().setFoodLevel(e.getPlayer().getFoodLevel()+(cg.getInt("Golden-Apple.Food-LvL-Regen")*2));
					// Existing effects are removed first so the new ones replace a running effect.
					e.getPlayer().removePotionEffect(PotionEffectType.REGENERATION);
					e.getPlayer().removePotionEffect(PotionEffectType.ABSORPTION);
					e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, regentime, regenlevel));
					e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, absorptiontime, absorptionlevel));
				}
			}
		}catch(Exception e1){}
	}
	@EventHandler
	public void shotem(EntityDamageByEntityEvent e)
	{
		mens msg = mens.getConfig();
		String prefix = msg.getString("Prefix").replace("&", "§");
		if (e.getCause() == EntityDamageEvent.DamageCause.PROJECTILE)
        {
          Projectile proj = (Projectile)e.getDamager();
          Entity shot = e.getEntity();
          // For example, a projectile at y 65.5 hitting a player standing at y 64.0 gives a
          // difference of 1.5, which is a headshot.
          double y = proj.getLocation().getY();
          double shotY = shot.getLocation().getY();
          // a hit more than 1.35 blocks above the target's feet counts as a headshot
          boolean headshot = y - shotY > 1.35D;
          if ((shot instanceof Player)&&(headshot)&&(proj.getShooter() instanceof Player)) {
        	  Player shotPlayer = (Player)shot;
        	  ((Player) proj.getShooter()).sendMessage(prefix+msg.getString("Projectile-Shoot").replace("&", "§").replace("%player%", shot.getName())
        			  .replace("%life%", ((int)shotPlayer.getHealth()/2)+"").replace("{heart}","❤"));
          }
        }
	}
}
