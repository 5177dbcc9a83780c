/*
 * Loads config.yml; getConfig returns the latest instance, null before any.
 */
package configfiles;

public class config extends archivo {
	private static config instancia;

	public config() {
		super("config.yml");
		instancia = this;
	}

	public static config getConfig() {
		return instancia;
	}
}
