package configfiles;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

import zalvetra.effa.Main;

/**
 * One data file in the plugin's folder. A missing file is made from the shipped default; a file
 * that is there is never overwritten, so edits are kept.
 */
public class archivo extends YamlConfiguration {
	private final File file;

	public archivo(String nombre) {
		file = new File(Main.instance.getDataFolder(), nombre);
		if (!file.exists()) {
			Main.instance.saveResource(nombre, false);
		}
		reload();
	}

	public void save() {
		try {
			save(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Reads the file again, so that edits on disk take effect.
	public void reload() {
		try {
			load(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
