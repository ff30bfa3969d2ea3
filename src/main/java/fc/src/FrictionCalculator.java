/*
 * Program entry point and single shared coordinator: it holds the main window and opens the save
 * and load windows when the main window asks. The instance is created eagerly when the class
 * loads, so the main window is already built when main calls start to show it.
 */
package fc.src;

public class FrictionCalculator{
	
	private static final FrictionCalculator INSTANCE = new FrictionCalculator();
	public static final String version = "2.0";
	
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	private final FrameMain frame_main;
	private FrameLoad frame_load;
	private FrameSave frame_save;
	
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	private FrictionCalculator(){
		frame_main = new FrameMain();
	}
	
	public static final FrictionCalculator getInstance(){
		return INSTANCE;
	}
	
	public static void main(String[] args){
		getInstance().start();
	}
	
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	public final void start(){
		frame_main.setOpen(true);
	}
	
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	public final void saveConfig(Output output){
		// Each save request builds a fresh FrameSave for the given Output; the field keeps only
		// the latest one.
		frame_save = new FrameSave(frame_main.getFrame(), output);
		frame_save.setOpen(true);
	}
	
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	public final void loadConfigs(){
		frame_load = new FrameLoad(frame_main.getFrame());
		frame_load.setOpen(true);
	}
	
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	public void repaintLoadWindow(){
		// Does nothing until loadConfigs has opened a load window at least once.
		if(frame_load != null){
			frame_load.repaint();
		}
	}
	
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	public final void deleteType(int index){
		// index refers to positions in the array LoadHandler.load returns at this moment; an index
		// outside that array throws ArrayIndexOutOfBoundsException, which this method does not
		// catch.
		Type[] types = LoadHandler.load();
		Type del = types[index];
		SaveHandler.deleteValue(del);
	}
	
}
