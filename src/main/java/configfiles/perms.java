/*
 * Loads permissions.yml; getConfig returns the latest instance, null before any.
 */
package configfiles;

public class perms extends archivo {
	private static perms instancia;

	public perms() {
		super("permissions.yml");
		instancia = this;
	}

	public static perms getConfig() {
		return instancia;
	}
}
