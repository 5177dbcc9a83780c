// Stand-in of the Bukkit 1.8 API (no registry serves it): only what the plugin calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

// Values under dot paths, keys in file order; an empty last part, as in "Ranks.", names the section itself.
public class ConfigurationSection {
	protected final Map<String, Object> map = new LinkedHashMap<String, Object>();

	public Object get(String path) {
		Object value = this;
		for (String part : path.split("\\.")) {
			if (!(value instanceof ConfigurationSection)) {
				return null;
			}
			value = ((ConfigurationSection) value).map.get(part);
		}
		return value;
	}

	public void set(String path, Object value) {
		String[] parts = path.split("\\.");
		ConfigurationSection section = this;
		for (int i = 0; i < parts.length - 1; i++) {
			if (!(section.map.get(parts[i]) instanceof ConfigurationSection)) {
				section.map.put(parts[i], new ConfigurationSection());
			}
			section = (ConfigurationSection) section.map.get(parts[i]);
		}
		if (value == null) {
			section.map.remove(parts[parts.length - 1]);
		} else {
			section.map.put(parts[parts.length - 1], value);
		}
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public String getString(String path, String def) {
		String value = getString(path);
		return value == null ? def : value;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	// Only the keys of this section itself.
	public Set<String> getKeys(boolean deep) {
		// deep is ignored; Bukkit with true also returns nested keys as full paths.
		return new LinkedHashSet<String>(map.keySet());
	}

	protected void readYaml(Map<?, ?> data) {
		for (Map.Entry<?, ?> e : data.entrySet()) {
			map.put(String.valueOf(e.getKey()), fromYaml(e.getValue()));
		}
	}

	// From what snakeyaml reads: maps become sections or, marked with "==", ItemStacks.
	@SuppressWarnings("unchecked")
	protected static Object fromYaml(Object value) {
		if (value instanceof Map) {
			Map<String, Object> data = (Map<String, Object>) value;
			// Only ItemStack is rebuilt from a "==" map, where Bukkit's ConfigurationSerialization
			// rebuilds any registered class named there.
			if (data.containsKey("==")) {
				return ItemStack.deserialize(data);
			}
			ConfigurationSection section = new ConfigurationSection();
			section.readYaml(data);
			return section;
		}
		if (value instanceof List) {
			List<Object> list = new ArrayList<Object>();
			for (Object o : (List<Object>) value) {
				list.add(fromYaml(o));
			}
			return list;
		}
		return value;
	}

	// What snakeyaml writes: sections and ItemStacks as maps, arrays as lists.
	protected static Object toYaml(Object value) {
		if (value instanceof ConfigurationSection) {
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			for (Map.Entry<String, Object> e : ((ConfigurationSection) value).map.entrySet()) {
				data.put(e.getKey(), toYaml(e.getValue()));
			}
			return data;
		}
		if (value instanceof ItemStack) {
			return ((ItemStack) value).serialize();
		}
		if (value instanceof Object[]) {
			value = Arrays.asList((Object[]) value);
		}
		if (value instanceof List) {
			List<Object> list = new ArrayList<Object>();
			for (Object o : (List<?>) value) {
				list.add(toYaml(o));
			}
			return list;
		}
		return value;
	}
}
