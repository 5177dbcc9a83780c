/*
 * Loads stats.yml; getConfig returns the latest instance, null before any.
 */
package configfiles;

public class stats extends archivo {
	private static stats instancia;

	public stats() {
		super("stats.yml");
		instancia = this;
	}

	public static stats getConfig() {
		return instancia;
	}
}
