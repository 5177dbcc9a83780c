// Stand-in of the Bukkit 1.8 API (no registry serves it): only what the plugin calls.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe {
	final ItemStack result;
	String[] rows;
	final Map<Character, String> ingredients = new LinkedHashMap<Character, String>();

	public ShapedRecipe(ItemStack result) {
		this.result = result;
	}

	/**
	 * Checks nothing; Bukkit demands one to three equal rows of at most three.
	 */
	public ShapedRecipe shape(String... rows) {
		this.rows = rows;
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		return setIngredient(key, ingredient, 0);
	}

	public ShapedRecipe setIngredient(char key, Material ingredient, int data) {
		ingredients.put(key, ingredient + ":" + data);
		return this;
	}

	public String toString() {
		return "shape " + String.join(",", rows) + " ingredients " + ingredients + " result " + result;
	}
}
