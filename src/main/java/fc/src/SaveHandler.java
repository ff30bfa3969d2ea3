/*
 * Static entry points that reload the save file into a SaveOutput, add or remove one Type and
 * write the whole list back, rethrowing any failure as WindowedException.
 */
package fc.src;

public class SaveHandler {
	
	private SaveHandler(){
		
	}
	
	public static void saveValues (Output output, String name, int cars) {
		SaveOutput so;
		try {
			so = new SaveOutput(FileHandler.SAVE_FILE);
			Type t = new Type(output, name, cars);
			so.write(t);
			so.save();
			// Refreshes the load window after the file is written, so the new entry appears there.
			FrictionCalculator.getInstance().repaintLoadWindow();
		}catch (Exception e){
			throw new WindowedException(e);
		}
	}
	
	public static void deleteValue(final Type t) {
		SaveOutput so;
		try {
			so = new SaveOutput(FileHandler.SAVE_FILE);
			so.delete(t);
			so.save();
		}catch(Exception e) {
			throw new WindowedException(e);
		}
	}
}
