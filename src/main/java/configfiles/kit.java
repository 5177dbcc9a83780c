/*
 * Loads kit.yml; getConfig returns the latest instance, null before any.
 */
package configfiles;

public class kit extends archivo {
	private static kit instancia;

	public kit() {
		super("kit.yml");
		instancia = this;
	}

	public static kit getConfig() {
		return instancia;
	}
}
