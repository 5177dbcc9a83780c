// Stand-in of the Bukkit 1.8 API (no registry serves it): only what the plugin calls.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack implements Cloneable {
	final Material type;
	int amount;
	final short data;
	String name, owner;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short data) {
		this.type = type;
		this.amount = amount;
		this.data = data;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return data;
	}

	// A copy: changes reach the item through setItemMeta.
	public ItemMeta getItemMeta() {
		// Never null, even for AIR, unlike Bukkit.
		ItemMeta meta = type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
		meta.setDisplayName(name);
		if (meta instanceof SkullMeta) {
			((SkullMeta) meta).setOwner(owner);
		}
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		name = meta.getDisplayName();
		owner = meta instanceof SkullMeta ? ((SkullMeta) meta).getOwner() : null;
		// Always true here; Bukkit gives false for meta that does not suit the item.
		return true;
	}

	public ItemStack clone() {
		try {
			return (ItemStack) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	// The map that a YAML file holds for this item; "==" marks it as one.
	public Map<String, Object> serialize() {
		// Unlike Bukkit, which stores durability as damage and keeps name and owner under meta.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("==", "ItemStack");
		map.put("type", type.name());
		map.put("amount", amount);
		map.put("data", (int) data);
		map.put("name", name);
		map.put("owner", owner);
		return map;
	}

	public static ItemStack deserialize(Map<String, Object> map) {
		ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), (Integer) map.get("amount"),
				((Integer) map.get("data")).shortValue());
		item.name = (String) map.get("name");
		item.owner = (String) map.get("owner");
		return item;
	}

	public String toString() {
		return type + (data != 0 ? ":" + data : "") + " x" + amount + (name != null ? " \"" + name + "\"" : "")
				+ (owner != null ? " owner " + owner : "");
	}
}
