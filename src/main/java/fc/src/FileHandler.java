package fc.src;

import java.io.File;

/**
 * This class can get the save location of the data file which
 * contains the saved coastertypes.
 * 
 */
public final class FileHandler {
	/**
	 * The base directory of this program. This is created to find the location
	 * of the save file
	 */
	private static final File BASE_DIR;
	
	public static final File SAVE_FILE;
	
	static {
		try {
			BASE_DIR = new File(OS.getOS().BASE_FILE, "nlfc");
			SAVE_FILE = new File(BASE_DIR, "data.dat");
			if (!SAVE_FILE.exists()) {
				// The parent directory is created first because createNewFile cannot create
				// missing directories.
				SAVE_FILE.getParentFile().mkdirs();
				SAVE_FILE.createNewFile();
			}
		} catch (Exception e) {
			// Any failure here happens during class initialisation, so it surfaces at first use of
			// SAVE_FILE.
			throw new WindowedException(e);
		}
	}
	
	private FileHandler() {
		throw new AssertionError();
	}
}
