/*
 * Loads ranks.yml; getConfig returns the latest instance, null before any.
 */
package configfiles;

public class ranks extends archivo {
	private static ranks instancia;

	public ranks() {
		super("ranks.yml");
		instancia = this;
	}

	public static ranks getConfig() {
		return instancia;
	}
}
