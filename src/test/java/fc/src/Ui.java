package fc.src;

import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import org.junit.After;
import org.junit.Before;

/**
 * Test helper: finds the program's windows and components, and runs code on the event thread. The
 * tests that extend it start each from an empty window and data file, and must leave no error window.
 */
abstract class Ui {
	
	/**
	 * Matched exactly against the program's own error window title.
	 */
	static final String ERROR = "An error has occured";
	
	@Before
	public void startFromAnEmptyWindowAndFile() throws Exception {
		reset();
	}
	
	@After
	public void noErrorWindowOpened() throws Exception {
		// Catches failures that only show as an error window.
		assertTrue(windows(JFrame.class, ERROR).isEmpty());
	}
	
	/**
	 * Runs c on the event thread and waits; task.get rethrows its exception inside an
	 * ExecutionException.
	 */
	static <T> T edt(Callable<T> c) throws Exception {
		FutureTask<T> task = new FutureTask<T>(c);
		SwingUtilities.invokeAndWait(task);
		return task.get();
	}
	
	static void run(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}
	
	/** The visible window of this type and title (null: the one that holds a menu bar), waiting up to five seconds for it. */
	static <W extends Window> W window(Class<W> type, String title) throws Exception {
		// 100 tries of 50 ms make the five seconds.
		for (int i = 0; i < 100; i++) {
			List<W> found = windows(type, title);
			if (!found.isEmpty()) return found.get(0);
			Thread.sleep(50);
		}
		throw new AssertionError("no window " + title);
	}
	
	static <W extends Window> List<W> windows(Class<W> type, String title) throws Exception {
		return edt(() -> {
			List<W> found = new ArrayList<W>();
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isVisible() && (title == null ? !all(w, JMenuBar.class).isEmpty() : title.equals(w instanceof Frame ? ((Frame) w).getTitle() : ((Dialog) w).getTitle())))
					found.add(type.cast(w));
			return found;
		});
	}
	
	/** Every component of this type below c, in the order they were added. */
	static <C> List<C> all(Component c, Class<C> type) {
		List<C> found = new ArrayList<C>();
		if (type.isInstance(c)) found.add(type.cast(c));
		// A menu's items are children of its popup menu, not of the menu itself.
		if (c instanceof JMenu) c = ((JMenu) c).getPopupMenu();
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				found.addAll(all(child, type));
		return found;
	}
	
	static JButton button(Component c, String text) {
		for (JButton b : all(c, JButton.class))
			if (b.getText().equals(text)) return b;
		throw new AssertionError("no button " + text);
	}
	
	static JFrame main() throws Exception {
		return window(JFrame.class, null);
	}
	
	/** A menu item of the main window (not a menu of the same text). */
	static JMenuItem menuItem(String text) throws Exception {
		for (JMenuItem item : all(all(main(), JMenuBar.class).get(0), JMenuItem.class))
			if (!(item instanceof JMenu) && item.getText().equals(text)) return item;
		throw new AssertionError("no menu item " + text);
	}
	
	/** Presses a menu item that opens a modal message, and returns the message after closing it. */
	static String message(String item, String title) throws Exception {
		// invokeLater, since doClick on a modal message does not return until it closes, and
		// waiting here would block.
		SwingUtilities.invokeLater(menuItem(item)::doClick);
		JDialog dialog = window(JDialog.class, title);
		String message = edt(() -> (String) all(dialog, JOptionPane.class).get(0).getMessage());
		run(dialog::dispose);
		return message;
	}
	
	/** Opens the Save window from the File menu, fills it in and presses Save; returns the window. */
	static JFrame save(String name, String cars) throws Exception {
		// invokeAndWait is fine here because the Save window is a JFrame.
		run(menuItem("Save This Configuration")::doClick);
		JFrame save = window(JFrame.class, "Save");
		List<JTextField> fields = all(save, JTextField.class);
		// One event task, so the click sees both texts.
		run(() -> {
			fields.get(0).setText(name);
			fields.get(1).setText(cars);
			button(save, "Save").doClick();
		});
		return save;
	}
	
	static JFrame load() throws Exception {
		run(menuItem("Load Saved Configurations")::doClick);
		return window(JFrame.class, "Load");
	}
	
	/** The delete icons of the Load window. */
	static List<JComponent> icons(JFrame load) {
		List<JComponent> icons = new ArrayList<JComponent>();
		for (JComponent c : all(load, JComponent.class))
			if (c.getClass().getSimpleName().equals("DelButton")) icons.add(c);
		return icons;
	}
	
	/** Whether the component paints exactly this image. */
	static boolean shows(JComponent c, BufferedImage image) throws Exception {
		return edt(() -> {
			// Compares 16 by 16 pixels, so the image must be at least that large.
			BufferedImage painted = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
			c.paint(painted.createGraphics());
			for (int x = 0; x < 16; x++)
				for (int y = 0; y < 16; y++)
					if (painted.getRGB(x, y) != image.getRGB(x, y)) return false;
			return true;
		});
	}
	
	static void mouse(JComponent c, int id) throws Exception {
		// One click at 0,0 with time 0 and no modifiers.
		run(() -> c.dispatchEvent(new MouseEvent(c, id, 0, 0, 1, 1, 1, false)));
	}
	
	/** The texts of the main window's three unit labels. */
	static List<String> units() throws Exception {
		JFrame main = main();
		return edt(() -> {
			List<String> texts = new ArrayList<String>();
			// Labels 5 to 7 are the unit labels; a label added before them shifts this range.
			for (JLabel label : all(main, JLabel.class).subList(5, 8)) texts.add(label.getText());
			return texts;
		});
	}
	
	/** The texts of the main window's two result panes. */
	static List<String> results() throws Exception {
		JFrame main = main();
		return edt(() -> {
			List<String> texts = new ArrayList<String>();
			// Every text pane of the main window, so the two result panes must be the only ones.
			for (JTextPane pane : all(main, JTextPane.class)) texts.add(pane.getText());
			return texts;
		});
	}
	
	/** Types the three inputs into the main window, as a user would. */
	static void type(String length, String in, String out) throws Exception {
		List<JTextField> fields = all(main(), JTextField.class);
		run(() -> {
			// The window reacts to setText as to typing, so results follow at once.
			fields.get(0).setText(length);
			fields.get(1).setText(in);
			fields.get(2).setText(out);
		});
	}
	
	static boolean red(JTextField field) {
		return ((LineBorder) field.getBorder()).getLineColor().equals(Color.red);
	}
	
	/** Empties the data file and writes these entries into it. */
	static void store(Type... types) throws Exception {
		// Truncates the file before any entry is written.
		new FileOutputStream(FileHandler.SAVE_FILE).close();
		SaveOutput so = new SaveOutput(FileHandler.SAVE_FILE);
		for (Type t : types) so.write(t);
		// save runs once, after all the writes.
		so.save();
	}
	
	static Type entry(String name, int cars, double newton) {
		// FVD++ is newton times 9.80665, as the Load window shows it.
		return new Type(new Output(newton, newton * 9.80665), name, cars);
	}
	
	/** Starts the program as main does, then closes every other window, empties the inputs and the data file. */
	static void reset() throws Exception {
		// main runs for every test; window() returns the first visible window with a menu bar.
		FrictionCalculator.main(new String[0]);
		JFrame main = main();
		run(() -> {
			for (Window w : Window.getWindows())
				if (w != main && w.isVisible()) w.dispose();
		});
		store();
		// The first Measure is selected, so units start as StartTest expects.
		run(menuItem(Measure.values()[0].getName())::doClick);
		// Empty inputs clear the results.
		type("", "", "");
	}
	
	/** The texts of the rows that the Load window shows, four columns a row, the title row first. */
	static List<String> rows(JFrame load) throws Exception {
		return edt(() -> {
			List<String> rows = new ArrayList<String>();
			List<JTextPane> panes = all(load, JTextPane.class);
			// Four panes a row; a count not a multiple of four would throw.
			for (int i = 0; i < panes.size(); i += 4)
				rows.add(panes.get(i).getText() + "|" + panes.get(i + 1).getText() + "|" + panes.get(i + 2).getText() + "|" + panes.get(i + 3).getText());
			return rows;
		});
	}
}
