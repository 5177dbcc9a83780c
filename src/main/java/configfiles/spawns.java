/*
 * Loads spawns.yml; getConfig returns the latest instance, null before any.
 */
package configfiles;

public class spawns extends archivo {
	private static spawns instancia;

	public spawns() {
		super("spawns.yml");
		instancia = this;
	}

	public static spawns getConfig() {
		return instancia;
	}
}
