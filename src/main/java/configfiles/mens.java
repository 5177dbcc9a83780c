/*
 * Loads messages.yml; getConfig returns the latest instance, null before any.
 */
package configfiles;

public class mens extends archivo {
	private static mens instancia;

	public mens() {
		super("messages.yml");
		instancia = this;
	}

	public static mens getConfig() {
		return instancia;
	}
}
