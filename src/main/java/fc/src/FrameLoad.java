package fc.src;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextPane;

/**
 * This class defines the load frame.
 * 
 */
public class FrameLoad implements AdjustmentListener {
	/**
	 * The name of this window which can be used to identify the window
	 */
	private final String WINDOW_NAME = "Load";
	
	/**
	 * The main frame of the load window
	 */
	private final JFrame frame = new JFrame();
	
	/**
	 * The scroll-up/down panel
	 */
	private JPanel panel = new JPanel();
	
	/**
	 * The scroll-bar of this frame
	 */
	private final JScrollBar bar = new JScrollBar(JScrollBar.VERTICAL);
	
	/**
	 * The array which stores the loaded {@link Type} objects.
	 */
	private Type[] types;
	
	/**
	 * Instantiates this dialog with the main frame. This is for style and
	 * position of this window.
	 * @param parent
	 * The main frame object
	 */
	public FrameLoad(JFrame parent) {
		try {
			frame.setSize(new Dimension(486, 129));
			frame.setLocationRelativeTo(parent);
			frame.setTitle(WINDOW_NAME);
			frame.setLayout(new BorderLayout());
			frame.setResizable(false);
			frame.setIconImage(IconProgram.getImage());
			// Closing only hides the frame, so setOpen(true) can show the same instance again.
			frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
			
			types = LoadHandler.load();
			// Sorting requires Type to be Comparable. The DelButton indices refer to positions in
			// this array.
			Arrays.sort(types);
			
			addScrollBar();
			drawSavedValues(0);
		} catch (Exception e) {
			FrameError.throwException(false, e);
		}
	}
	
	/**
	 * This method will open the frame after repainting it.
	 * @param open
	 * {@code true} if the frame should display on the screen,<br>
	 * {@code false} if the frame should not display on the screen
	 */
	public void setOpen(boolean open) {
		try {
			if (open) {
				// The data is reloaded before showing, so the list reflects deletions or saves
				// made while the frame was hidden.
				this.repaint();
				frame.setVisible(true);
			} else {
				frame.setVisible(false);
			}
		} catch (Exception e) {
			FrameError.throwException(false, e);
		}
	}
	
	/**
	 * This method returns {@code true} if this frame is open.
	 * @return {@code true} or {@code false} depending on if this is frame
	 * is open
	 */
	public boolean isOpen() {
		return frame.isVisible();
	}
	
	/**
	 * This method repaints the frame.
	 */
	public void repaint() {
		try {
			types = LoadHandler.load();
			createScrollBar();
			// createScrollBar has just reset the value to 0, so this redraws from the first row.
			drawSavedValues(bar.getValue() / 10);
			panel.repaint();
			frame.repaint();
		} catch (Exception e) {
			FrameError.throwException(false, e);
		}
	}
	
	/**
	 * This method creates the scroll bar.
	 * @see#addScrollBar
	 */
	private void createScrollBar() {
		try {
			if (types.length >= 3) {
				int value = 0;
				// Three rows are visible, and each row is 10 scroll units, so the extent works out
				// to about 30, e.g. 7 * 10 * (3/7). The float division can round it by one.
				int extent = (int) (types.length * 10 * (3f / types.length));
				int minimum = 0;
				// The value can range from 0 to (n - 3) * 10. Divided by 10, that gives the first
				// visible row. For example, with 5 types the maximum is 50, the value goes up to
				// 20, and the first row is 2.
				int maximum = (types.length-3)*10 + extent;

				bar.setValues(value, extent, minimum, maximum);
				bar.setEnabled(true);
			} else {
				// With fewer than 3 types everything fits, so the bar is disabled over an empty
				// range.
				bar.setValues(0, 1, 0, 1);
				bar.setEnabled(false);
			}
		} catch (Exception e) {
			FrameError.throwException(false, e);
		}
	}
	
	/**
	 * This method adds the scroll bar.
	 * @see#createScrollBar
	 */
	private void addScrollBar() {
		try {
			
			createScrollBar();
			bar.addAdjustmentListener(this);
			frame.add(bar, BorderLayout.EAST);
		} catch (Exception e) {
			FrameError.throwException(false, e);
		}
	}

	/**
	 * this method will redraw the saved data when the scrollbar has been
	 * scrolled down/up.
	 * @param {@inheritDoc}
	 */
	@Override
	public void adjustmentValueChanged(AdjustmentEvent e) {
		try {
			drawSavedValues(e.getValue() / 10);
		} catch (Exception e1) {
			FrameError.throwException(false, e1);
		}
	}
	
	/**
	 * this method will draw the saved data.
	 */
	private void drawSavedValues(int i) {

		try {
			// The panel is rebuilt on every draw. The old one must be removed first, or panels
			// would stack in the frame.
			frame.remove(panel);
			panel = new JPanel();
			panel.setLayout(null);

			//sizes
			int width = frame.getWidth() - 16 + 3;
			// With the frame width of 486, width is 473 and 438 remains after reserving 35. That
			// gives size1 = 168, size2 = 67, size3 = 101 and size4 = 101. The reserved space holds
			// the 1 pixel gaps and the 16 pixel delete button.
			int size1 = (int) ((width - 35) / (13 / 5d));
			int size2 = (width - 35 - size1) / 4;
			int size3 = (width - 35 - size1 - size2) / 2;
			int size4 = size3;
			//end

			// title
			JTextPane c1 = new JTextPane();
			JTextPane c2 = new JTextPane();
			JTextPane c3 = new JTextPane();
			JTextPane c4 = new JTextPane();
			Font f = new Font(c1.getFont().getFontName(), Font.BOLD, c1.getFont().getSize());
			c1.setText("Coastertype:");
			c2.setText("# of Cars:");
			c3.setText("Newton\u00b2:");
			c4.setText("FVD++:");
			c1.setFont(f);
			c2.setFont(f);
			c3.setFont(f);
			c4.setFont(f);
			c1.setEditable(false);
			c2.setEditable(false);
			c3.setEditable(false);
			c4.setEditable(false);
			c1.setBounds(0, 0, size1, 20);
			c2.setBounds(size1+1, 0, size2, 20);
			c3.setBounds(size1+size2+2, 0, size3, 20);
			c4.setBounds(size1+size2+size3+3, 0, size4, 20);
			panel.add(c1);
			panel.add(c2);
			panel.add(c3);
			panel.add(c4);
			// title end

			int index = 0;
			// At least 4 rows are always built, with blank ones padding short lists. Rows past the
			// end of types stay empty and have no delete button.
			for (int i1 = i; i1 < (types.length < 4 ? 4 : types.length + i); i1++) {
				Type t = null;
				if (i1 < types.length) {
					t = types[i1];
				}
				
				JTextPane pane1 = new JTextPane();
				JTextPane pane2 = new JTextPane();
				JTextPane pane3 = new JTextPane();
				JTextPane pane4 = new JTextPane();
				
				if (t != null) {
					// set texts
					pane1.setText(t.getData()[0]);
					pane2.setText(t.getData()[1]);
					pane3.setText(t.getData()[2]);
					pane4.setText(t.getData()[3]);
					// end

					DelButton delButton = new DelButton(i1);
					// Rows are 20 pixels high, with a 1 pixel gap, below the 20 pixel title row.
					delButton.setBounds(size1 + size2 + size3 + size4 + 4, 21 + index * 21, 16, 16);
					panel.add(delButton);
				}
				
				//positions
				pane1.setBounds(0, 21 + index * 21, size1, 20);
				pane2.setBounds(size1+1, 21 + index * 21, size2, 20);
				pane3.setBounds(size1+size2+2, 21 + index * 21, size3, 20);
				pane4.setBounds(size1+size2+size3+3, 21 + index * 21, size4, 20);
				//end
				
				//options
				pane1.setEditable(false);
				pane2.setEditable(false);
				pane3.setEditable(false);
				pane4.setEditable(false);
				//end
				
				panel.add(pane1);
				panel.add(pane2);
				panel.add(pane3);
				panel.add(pane4);

				index++;
			}
			// Paints the strip to the right of the columns white, behind the delete buttons.
			JComponent back = new JComponent() {
				private static final long serialVersionUID = 551720497350951060L;
				@Override
				protected void paintComponent(Graphics g) {
					g.setColor(Color.WHITE);
					g.fillRect(0, 0, getWidth(), getHeight());
				}
			};
			back.setBounds(size1+size2+size3+size4+4, 0, width-(size1+size2+size3+size4+4), frame.getHeight());
			panel.add(back);
			frame.add(panel);
			frame.revalidate();
		} catch (Exception e1) {
			FrameError.throwException(false, e1);
		}
	}
	
	/**
	 * The JComponent Class for displaying del buttons.
	 * When they have been clicked the responding type will be deleted and
	 * the frame will repaint.
	 */
	private class DelButton extends JComponent implements MouseListener {
		private static final long serialVersionUID = 7979447017820776561L;
		/**
		 * The mouse over state.
		 */
		private boolean isIn = false;
		
		/**
		 * The index it is used for
		 */
		private final int index;
		
		/**
		 * Defines a new {@link DelButton} component.
		 * @param index
		 */
		public DelButton(int index) {
			this.index = index;
			
			addMouseListener(this);
		}
		
		/**
		 * The drawing method
		 */
		@Override
		protected void paintComponent(Graphics g) {
			try {
				Image img = isIn ? IconDelMouseOver.getImage() : IconDel.getImage();
				g.drawImage(img, 0, 0, null);
			} catch (Exception e) {
				FrameError.throwException(false, e);
			}
		}

		/**
		 * This method will remove the Type assigned to this button and redraw the menu.
		 * @param {@inheritDoc}
		 */
		@Override
		public void mouseClicked(MouseEvent e) {
			try {
				// The repaint afterwards reloads the data, which also refreshes the indices used
				// by the remaining buttons.
				FrictionCalculator.getInstance().deleteType(index);
				FrameLoad.this.repaint();
			} catch (Exception e1) {
				FrameError.throwException(false, e1);
			}
		}

		/**
		 * @param {@inheritDoc}
		 */
		@Override
		public void mousePressed(MouseEvent e) {
			;//not used
		}

		/**
		 * @param {@inheritDoc}
		 */
		@Override
		public void mouseReleased(MouseEvent e) {
			;//not used
		}

		/**
		 * This will change the del button's icon.
		 * @param {@inheritDoc}
		 */
		@Override
		public void mouseEntered(MouseEvent e) {
			try {
				isIn = true;
				this.repaint();
			} catch (Exception e1) {
				FrameError.throwException(false, e1);
			}
		}

		/**
		 * This will change the del button's icon.
		 * @param {@inheritDoc}
		 */
		@Override
		public void mouseExited(MouseEvent e) {
			try {
				isIn = false;
				this.repaint();
			} catch (Exception e1) {
				FrameError.throwException(false, e1);
			}
		}
	}
}
