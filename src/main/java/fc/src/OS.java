/*
 * Picks one of three preset platform descriptions by matching the os.name property, each with a
 * base directory. getOS caches the choice after its first call.
 */
package fc.src;

import java.io.File;

public final class OS {
	
	private static OS currentOS;
	public static String OSName = System.getProperty("os.name");
	
	// APPDATA is only set on Windows; fall back to the home directory elsewhere
	private static final OS WINDOWS = new OS("Windows", new File(System.getenv("APPDATA") != null ? System.getenv("APPDATA") : System.getProperty("user.home")));
	private static final OS MAC_OS = new OS("MacOS", new File(new File(System.getProperty("user.home"), "Library"), "Application Support"));
	private static final OS OTHER = new OS("Unknown", new File(System.getProperty("user.home")));
	
	public final String name;
	public final File BASE_FILE;
	
	private OS(String name, File baseFile) {
		this.name = name;
		BASE_FILE = baseFile;
	}
	
	/**
	 * The first call fixes the result, so any later change to OSName is ignored. Concurrent first
	 * calls would both store the same preset instance.
	 */
	public static OS getOS() {
		if (currentOS == null)
			currentOS = getOSRaw();
		return currentOS;
	}
	
	/**
	 * Case-insensitive prefix test: "Windows 11" gives WINDOWS, "Mac OS X" gives MAC_OS, and
	 * "Linux" gives OTHER.
	 */
	private static OS getOSRaw() {
		String os = OSName;
		if (os.toLowerCase().startsWith("win"))
			return WINDOWS;
		if (os.toLowerCase().startsWith("mac"))
			return MAC_OS;
		return OTHER;
	}
	
}
