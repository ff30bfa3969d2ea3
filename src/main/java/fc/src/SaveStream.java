package fc.src;

import java.io.File;

/**
 * Base of the save file streams: holds the file that the subclass reads and writes.
 */
public abstract class SaveStream {
	
	/**
	 * Final, so a stream always reads and writes the one file it was made with.
	 */
	protected final File file;
	
	public SaveStream(File file){
		this.file = file;
	}
	
}
