/*
 * Builds and drives the calculator's main window: three numeric inputs (track length, entry speed,
 * exit speed), a unit menu, and two read-only result panes. Every edit to an input and every menu
 * action leads into update(). update() re-reads the selected Measure and validates the three
 * numbers, then either clears the results or asks Output.calculateOutput for new ones. The last
 * successful Output is kept in the out field so the Save menu item can hand it to
 * FrictionCalculator; Load, Help and Credits are chosen by comparing the clicked item's text with
 * the menu label constants. addMenu must run before addMain, because addMain reads the selected
 * unit from the radio items that addMenu registers.
 */
package fc.src;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class FrameMain implements ActionListener{
	
	private final JFrame frame = new JFrame();
	
	/**
	 * One slot per Measure constant, filled in menu order by addOptionItem; getSelectedMeasure
	 * scans every slot, so all of them must be filled before the first update.
	 */
	private final JRadioButtonMenuItem[] optionItems = new JRadioButtonMenuItem[Measure.values().length];
	
	private final JTextField[] inputFields = new JTextField[3];	//0: lenght, 1: speed in, 2: speed out
	/**
	 * Unit labels beside each input, index-aligned with inputFields; index 0 shows the selected
	 * measure's length unit and indexes 1 and 2 its speed unit, refreshed on each update.
	 */
	private final JLabel[] measureDependent = new JLabel[3];
	private final JTextPane[] output = new JTextPane[2];		//0: Newton, 1: FVD++
	
	/**
	 * Red marks an input that fails validation; DEFAULT restores a plain grey line border once the
	 * text parses.
	 */
	private final Border RED = BorderFactory.createLineBorder(Color.red);
	private final Border DEFAULT = BorderFactory.createLineBorder(new Color(171, 173, 179));
	
	/**
	 * Result of the most recent valid calculation, or null while any input is invalid; the Save
	 * menu action refuses to open the save window when it is null.
	 */
	private Output out;
	
	/**
	 * Sets up a fixed-size, non-resizable window centred on screen that ends the program when
	 * closed; any exception during setup goes to FrameError.throwException instead of propagating.
	 */
	@SuppressWarnings("unused")
	public FrameMain(){
		try{
			
			frame.setSize(new Dimension(286, 129));
			frame.setLocationRelativeTo(null);
			frame.setTitle(WINDOW_NAME);
			frame.setLayout(new BorderLayout());
			frame.setResizable(false);
			frame.setIconImage(IconProgram.getImage());
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			
			// Order matters: addMenu fills optionItems and selects the first measure, and addMain
			// immediately calls getSelectedMeasure to label the units.
			addMenu(frame);
			addMain(frame);
			
		} catch(Exception e){FrameError.throwException(false, e);}
	}
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	public JFrame getFrame(){
		return frame;
	}
	
	/**
	 * Repaints before showing so the frame is drawn from current component state; passing false
	 * only hides the frame and does not dispose it.
	 */
	public void setOpen(boolean open){
		try{
			if(open){
				frame.repaint();
				frame.setVisible(true);
			} else{
				frame.setVisible(false);
			}
		} catch (Exception e){FrameError.throwException(false, e);}
	}
	
	private final void addMenu(JFrame frame){
		try{
			
			JMenuBar bar = new JMenuBar();
			JMenu file = new JMenu(MENU_FILE);
			JMenu options = new JMenu(MENU_OPTIONS);
			JMenu help = new JMenu(MENU_HELP);
			
			{
				JMenuItem save = new JMenuItem(MENU_ITEM_SAVE);
				JMenuItem load = new JMenuItem(MENU_ITEM_LOAD);
				save.addActionListener(this);
				load.addActionListener(this);
				file.add(save);
				file.add(load);
			}
			
			{
				// Grouping the radio items keeps one measure selected at a time; the first
				// constant starts selected so getSelectedMeasure has a result before the user
				// touches the menu.
				ButtonGroup optMeasure = new ButtonGroup();
				for(Measure m : Measure.values()){
					JRadioButtonMenuItem item = new JRadioButtonMenuItem(m.getName());
					if(m.ordinal() == 0){
						item.setSelected(true);
					}
					item.addActionListener(this);
					optMeasure.add(item);
					options.add(item);
					addOptionItem(item);
				}
			}
			
			{
				JMenuItem helpItem = new JMenuItem(MENU_ITEM_HELP);
				JMenuItem credits = new JMenuItem(MENU_ITEM_CREDITS);
				helpItem.addActionListener(this);
				credits.addActionListener(this);
				help.add(helpItem);
				help.add(credits);
			}
			
			bar.add(file);
			bar.add(options);
			bar.add(help);
			frame.add(bar, BorderLayout.NORTH);
			
		} catch(Exception e){FrameError.throwException(false, e);}
	}
	
	/**
	 * The panel has no layout manager, so every component is placed with absolute pixel bounds;
	 * moving a component means editing its setBounds rectangle.
	 */
	private final void addMain(JFrame frame){
		try{
			
			JPanel panel = new JPanel();
			panel.setLayout(null);
			
			JTextField in1 = new JTextField(""); // input fields
			JTextField in2 = new JTextField("");
			JTextField in3 = new JTextField("");
			
			JLabel text1 = new JLabel("Track Lenght: "); //text before inputFields
			JLabel text2 = new JLabel("Speed in: ");
			JLabel text3 = new JLabel("Speed Out: ");
			
			JLabel ne = new JLabel("Newton\u00B2"); // text before outputFields
			JLabel fv = new JLabel("FVD++");
			
			//----
			
			measureDependent[0] = new JLabel(getSelectedMeasure().getLenght());
			measureDependent[1] = new JLabel(getSelectedMeasure().getSpeed());
			measureDependent[2] = new JLabel(getSelectedMeasure().getSpeed());
			output[0] = new JTextPane();
			output[1] = new JTextPane();
			
			//----
			
			output[0].setEditable(false);
			output[1].setEditable(false);
			output[0].setText("");
			output[1].setText("");
			
			// Columns: captions at x=5, inputs at x=75, unit labels at x=125, result captions at
			// x=160 and result panes at x=205, with rows 25 pixels apart starting at y=5.
			output[0].setBounds(205, 5, 70, 20);
			output[1].setBounds(205, 30, 70, 20);
			in1.setBounds(75, 5, 45, 20);
			in2.setBounds(75, 30, 45, 20);
			in3.setBounds(75, 55, 45, 20);
			text1.setBounds(5, 5, 75, 20);
			text2.setBounds(5, 30, 75, 20);
			text3.setBounds(5, 55, 75, 20);
			ne.setBounds(160, 5, 45, 20);
			fv.setBounds(160, 30, 45, 20);
			
			measureDependent[0].setBounds(125, 5, 40, 20);
			measureDependent[1].setBounds(125, 30, 40, 20);
			measureDependent[2].setBounds(125, 55, 40, 20);
			
			
			this.inputFields[0] = in1;
			this.inputFields[1] = in2;
			this.inputFields[2] = in3;
			// All inputs start red because they start empty, which matches what update would
			// decide, since an empty string fails Double.valueOf.
			inputFields[0].setBorder(RED);
			inputFields[1].setBorder(RED);
			inputFields[2].setBorder(RED);
			inputFields[0].setHorizontalAlignment(JTextField.CENTER);
			inputFields[1].setHorizontalAlignment(JTextField.CENTER);
			inputFields[2].setHorizontalAlignment(JTextField.CENTER);
			// Each insertion, removal or attribute change in any input triggers a full
			// recalculation, so the results stay live without a separate button.
			inputFields[0].getDocument().addDocumentListener(new DocumentListener(){
				public void insertUpdate(DocumentEvent e) {update();}
				public void removeUpdate(DocumentEvent e) {update();}
				public void changedUpdate(DocumentEvent e) {update();}
			});
			inputFields[1].getDocument().addDocumentListener(new DocumentListener(){
				public void insertUpdate(DocumentEvent e) {update();}
				public void removeUpdate(DocumentEvent e) {update();}
				public void changedUpdate(DocumentEvent e) {update();}
			});
			inputFields[2].getDocument().addDocumentListener(new DocumentListener(){
				public void insertUpdate(DocumentEvent e) {update();}
				public void removeUpdate(DocumentEvent e) {update();}
				public void changedUpdate(DocumentEvent e) {update();}
			});
				
			panel.add(inputFields[0]);
			panel.add(inputFields[1]);
			panel.add(inputFields[2]);
			
			panel.add(text1);
			panel.add(text2);
			panel.add(text3);
			
			panel.add(ne);
			panel.add(fv);
			
			panel.add(measureDependent[0]);
			panel.add(measureDependent[1]);
			panel.add(measureDependent[2]);
			
			panel.add(output[0]);
			panel.add(output[1]);
			
			
			frame.add(panel, BorderLayout.CENTER);
			
		} catch(Exception e){FrameError.throwException(false, e);}
	}
	
	/**
	 * Stores the item in the first empty slot of optionItems; a call after all slots are taken
	 * runs past the array and the exception goes to FrameError.throwException.
	 */
	private final void addOptionItem(JRadioButtonMenuItem item){
		try{
			int index = 0;
			while(optionItems[index] != null){index++;};
			optionItems[index] = item;
		} catch(Exception e){FrameError.throwException(false, e);}
	}
	
	/**
	 * Finds the selected radio item and returns the Measure whose name matches its text, or null
	 * when nothing matches; update uses the result directly, so the menu must keep one item
	 * selected.
	 */
	private Measure getSelectedMeasure(){
		try{
			for(JRadioButtonMenuItem item : optionItems){
				if(item.isSelected()){
					for(Measure m : Measure.values()){
						if(item.getText() == m.getName()){return m;}
					}
				}
			}
		} catch(Exception e){FrameError.throwException(false, e);}
		return null;
	}

	
	/**
	 * Routes menu clicks to redirectMenuAction and then recalculates, which is how choosing a
	 * different measure refreshes the unit labels and the results.
	 */
	@Override
	public void actionPerformed(ActionEvent e){
		try{
			if(e.getSource() instanceof JMenuItem){
				redirectMenuAction((JMenuItem)e.getSource());
			}
			
			update();
		} catch (Exception e1){FrameError.throwException(false, e1);}
	}
	
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	public void update(){
		// Relabels the units for the current measure, then parses all three fields; a field that
		// fails keeps the value 0 and gets a red border. It then rejects an exit speed above the
		// entry speed and either clears the results or computes a new Output.
		try{
			measureDependent[0].setText(getSelectedMeasure().getLenght());
			measureDependent[1].setText(getSelectedMeasure().getSpeed());
			measureDependent[2].setText(getSelectedMeasure().getSpeed());
			
			double in1 = 0;
			double in2 = 0;
			double in3 = 0;
			boolean error = false;
			try{
				in1 = Double.valueOf(inputFields[0].getText());
				inputFields[0].setBorder(DEFAULT);
			} catch(NumberFormatException nfe){
				inputFields[0].setBorder(RED);
				error = true;
			}
			try{
				in2 = Double.valueOf(inputFields[1].getText());
				inputFields[1].setBorder(DEFAULT);
			} catch(NumberFormatException nfe){
				inputFields[1].setBorder(RED);
				error = true;
			}
			try{
				in3 = Double.valueOf(inputFields[2].getText());
				inputFields[2].setBorder(DEFAULT);
			} catch(NumberFormatException nfe){
				inputFields[2].setBorder(RED);
				error = true;
			}

			// The exit speed may not exceed the entry speed: entering 20 in and 25 out marks the
			// out field red even though both parse. Fields that failed to parse still hold 0 here,
			// so this check alone does not decide validity.
			if(in3 > in2){
				inputFields[2].setBorder(RED);
				error = true;
			}
			
			if(error){
				output[0].setText("");
				output[1].setText("");
				out = null;
			} else{
				// Reached only with three parsed numbers and an exit speed no higher than the
				// entry speed; the returned Output supplies the text for both result panes.
				out = Output.calculateOutput(new Input(getSelectedMeasure(), in1, in2, in3));
				output[0].setText(out.getFrictionNewton());
				output[1].setText(out.getFrictionFVD());
			}
		} catch (Exception e){FrameError.throwException(false, e);}
	}

	//---------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	private void redirectMenuAction(JMenuItem item){
		// Dispatches on the clicked item's text. Measure radio items also arrive here, and those
		// whose names match none of these labels fall through, so they only cause the update that
		// follows in actionPerformed.
		try{
			String text = item.getText();
			if(text.equals(MENU_ITEM_SAVE)){
				// Saving needs a valid calculation; with out null the user gets an "Invalid input"
				// error dialog instead of the save window.
				if (out != null){
					FrictionCalculator.getInstance().saveConfig(out);
				} else{
					JOptionPane.showMessageDialog(null, "Invalid input", "An error has occured", JOptionPane.ERROR_MESSAGE);
				}
			} else if(text.equals(MENU_ITEM_LOAD)){
				FrictionCalculator.getInstance().loadConfigs();
			} else if(text.equals(MENU_ITEM_HELP)){
				Object o = "To get the friction value required to make an acurate rollercoaster in Newton\u00B2 of FVD++, " +
						"\nfollow the following steps:\n\n" +
						"  1. Make a track in the NoLimits editor with the desired type and number of cars.\n" +
						"  2. Make it a shuttle coaster.\n" +
						"  3. Make the track this way:\n" +
						"        a. Make a long enough station.\n" +
						"        b. Add a lift/launch that is completely flat.\n" +
						"        c. Now make a straight track, again without slope\n" +
						"        d. Set the speed of the lift/launch high enough for the train to reach to end of\n" +
						"           the track with reasonable speed.\n" +
						"  4. Ride the track in the simulator.\n" +
						"  5. Write down with which speed the train enters and exits the straight piece.\n" + 
						"  6. In this program, put the lenght of the straight track, speed going in that track and the speed" +
						"\n     going out (after a crash, probably) in the input fields.\n" +
						"  7. For Newton\u00B2, copy the Newton\u00B2 value into Newton\u00B2, and for FVD++, copy the FVD++ value into FVD++";
				JOptionPane.showMessageDialog(null, o, "Help", JOptionPane.INFORMATION_MESSAGE);
			} else if(text.equals(MENU_ITEM_CREDITS)){
				Object o = "NoLimits Friction Calculator\n" +
						"Made by: TrackBuilder\n\n" +
						"Thanks to:\n" +
						"FormulaFriend for the formula\n" +
						"Jan and team for NoLimits";
				JOptionPane.showMessageDialog(null, o, "Credits", JOptionPane.INFORMATION_MESSAGE);
			}
		} catch(Exception e){FrameError.throwException(false, e);}
	}
	
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------
	//Name
	
	private final String WINDOW_NAME = "NoLimits Friction Calculator";
	
	// Menu
	
	private final String MENU_FILE = "File";
	private final String MENU_OPTIONS = "Options";
	private final String MENU_HELP = "Help";
	
	/**
	 * These labels serve as both the menu text and the keys redirectMenuAction compares against,
	 * so renaming one keeps the menu and the dispatch in step. As instance field initializers they
	 * are set before the constructor body runs, even though they appear last.
	 */
	private final String MENU_ITEM_SAVE = "Save This Configuration";
	private final String MENU_ITEM_LOAD = "Load Saved Configurations";
	private final String MENU_ITEM_HELP = "Help";
	private final String MENU_ITEM_CREDITS = "Credits";
	
}
