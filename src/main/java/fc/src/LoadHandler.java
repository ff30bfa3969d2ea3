/*
 * Static entry point that reads saved Type values from FileHandler.SAVE_FILE and rethrows any
 * failure as WindowedException.
 */
package fc.src;

public class LoadHandler {

	private LoadHandler() {
	}

	public static Type[] load() {
		try {
			return new SaveOutput(FileHandler.SAVE_FILE).read();
		} catch (Exception e) {
			throw new WindowedException(e);
		}
	}

}
