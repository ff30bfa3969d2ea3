/*
 * Small dialog that asks for a coaster type name and a car count, then saves a previously computed
 * Output with them through SaveHandler.saveValues. update() revalidates both fields on every edit,
 * colours their borders and reports whether the form is complete. The Save button saves and
 * disposes the window only when that check passes.
 */
package fc.src;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

@SuppressWarnings("serial")

public class FrameSave implements ActionListener{
	
	private final JFrame frame = new JFrame();
	
	private final JTextField NAME_FIELD = new JTextField();
	private final JTextField CARS_FIELD = new JTextField();
	
	private final Border RED = BorderFactory.createLineBorder(Color.red);
	private final Border DEFAULT = BorderFactory.createLineBorder(new Color(171, 173, 179));
	
	/**
	 * Result being saved, fixed at construction; it is assigned after the try block so the final
	 * field is set exactly once, even when window setup throws.
	 */
	private final Output OUT;
	
	/**
	 * Positions the window relative to the parent frame; closing it disposes only this window and
	 * leaves the main window running.
	 */
	@SuppressWarnings("unused")
	public FrameSave(JFrame parent, Output output){
		try{
			
			frame.setSize(new Dimension(278, 80));
			frame.setLocationRelativeTo(parent);
			frame.setTitle(WINDOW_NAME);
			frame.setLayout(new BorderLayout());
			frame.setResizable(false);
			frame.setIconImage(IconProgram.getImage());
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			
			addComponents();
			
		} catch(Exception e){FrameError.throwException(false, e);}
		OUT = output;
	}
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------
	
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
	
	private void addComponents(){
		try{
			
			JPanel panel = new JPanel();
			panel.setLayout(null);
			
			NAME_FIELD.setBounds(5, 25, 110, 20);
			NAME_FIELD.setHorizontalAlignment(JTextField.CENTER);
			// Both fields start red since they start empty and update would reject them.
			NAME_FIELD.setBorder(RED);
			NAME_FIELD.getDocument().addDocumentListener(new DocumentListener(){
				public void insertUpdate(DocumentEvent e){update();}
				public void removeUpdate(DocumentEvent e){update();}
				public void changedUpdate(DocumentEvent e){update();}
			});
			panel.add(NAME_FIELD);
			
			CARS_FIELD.setBounds(120, 25, 42, 20);
			CARS_FIELD.setHorizontalAlignment(JTextField.CENTER);
			CARS_FIELD.setBorder(RED);
			CARS_FIELD.getDocument().addDocumentListener(new DocumentListener(){
				public void insertUpdate(DocumentEvent e){update();}
				public void removeUpdate(DocumentEvent e){update();}
				public void changedUpdate(DocumentEvent e){update();}
			});
			panel.add(CARS_FIELD);
			
			JLabel label1 = new JLabel("Coaster type:");
			label1.setBounds(5, 5, 110, 20);
			label1.setHorizontalAlignment(JLabel.CENTER);
			panel.add(label1);
			
			JLabel label2 = new JLabel("# Cars:");
			label2.setBounds(120, 5, 42, 20);
			label2.setHorizontalAlignment(JLabel.CENTER);
			panel.add(label2);
			
			JButton saveButton = new JButton("Save");
			saveButton.setBounds(167, 22, 100, 26);
			saveButton.addActionListener(this);
			panel.add(saveButton);
			
			frame.add(panel);
		
		} catch(Exception e){FrameError.throwException(false, e);}
	}

	//---------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void actionPerformed(ActionEvent e){
		try{
			// update() runs first so the borders reflect the current text even when nothing is
			// saved; the Integer.valueOf call below cannot fail because update has just parsed the
			// same text.
			if(update() && e.getSource() instanceof JButton){
				SaveHandler.saveValues(OUT, NAME_FIELD.getText(), Integer.valueOf(CARS_FIELD.getText()));
				frame.dispose();
			}
		} catch (Exception e1){FrameError.throwException(false, e1);}
	}
	
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	public boolean update(){
		// A car count passes when Integer.valueOf accepts it, so "3" and "-1" pass while "3.5" or
		// an empty field fail. The name only has to be non-empty, so a single space passes.
		// Returns true only when both pass.
		try{
			boolean error = false;
			try{
				Integer.valueOf(CARS_FIELD.getText());
				CARS_FIELD.setBorder(DEFAULT);
			} catch(NumberFormatException nfe){
				CARS_FIELD.setBorder(RED);
				error = true;
			}
			if(NAME_FIELD.getText().isEmpty()){
				NAME_FIELD.setBorder(RED);
				error = true;
			} else{
				NAME_FIELD.setBorder(DEFAULT);
			}
			
			return !error;
		} catch (Exception e){FrameError.throwException(false, e);}
		return false;
	}
	
	//---------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	public final String WINDOW_NAME = "Save";
	
}
