/*
 * Drives each job of the program through its windows as a user would: typing inputs into the main
 * window, switching units from the Options menu, saving and loading entries, deleting one from the
 * Load window, opening Help and Credits, and showing an error report. Each test gets Ui's set-up,
 * which restarts from the main window with empty inputs, the first unit system and an empty data
 * file. Ui's after-check fails if an error window is still open, so a test that opens one must
 * close it.
 */
package fc.src;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextArea;

import org.junit.Test;

/** One test for each job of the program but the start (StartTest), driven through the main window. */
public class JobsTest extends Ui {
	
	@Test
	public void typingCalculatesTheFriction() throws Exception {
		Ui.type("10", "10", "5");
		// The second result is the first times 9.80665, as Ui.entry builds stored entries: 0.3824
		// × 9.80665 ≈ 3.7500.
		assertEquals(Arrays.asList("0,3824", "3,7500"), Ui.results());
	}
	
	@Test
	public void otherUnitsChangeTheLabelsAndAreConvertedToMetresPerSecond() throws Exception {
		// Index 1 is the Options menu, as the menus come in the order File, Options, Help.
		JMenu options = Ui.all(Ui.main(), JMenu.class).get(1);
		List<String> items = new ArrayList<String>();
		for (JRadioButtonMenuItem item : Ui.all(options, JRadioButtonMenuItem.class))
			items.add(item.getText() + item.isSelected());
		assertEquals(Arrays.asList("Metric (m/s, m)true", "Metric (kph, m)false", "English (ft/s, ft)false", "English (mph, ft)false"), items);
		
		// doClick runs on the event thread through run, which waits for it to finish before the
		// inputs are typed.
		Ui.run(Ui.menuItem("Metric (kph, m)")::doClick);
		// 36 kph is 10 m/s and 18 kph is 5 m/s, so the results must equal those for 10, 10, 5 in
		// m/s.
		Ui.type("10", "36", "18");
		assertEquals(Arrays.asList("m", "kph", "kph"), Ui.units());
		assertEquals(Arrays.asList("0,3824", "3,7500"), Ui.results());
		
		// The length is in feet too: the metric result times 0.3048.
		Ui.run(Ui.menuItem("English (ft/s, ft)")::doClick);
		Ui.type("10", "10", "5");
		// 0.3824 × 0.3048 ≈ 0.1166 and 3.75 × 0.3048 = 1.1430.
		assertEquals(Arrays.asList("0,1166", "1,1430"), Ui.results());
	}
	
	@Test
	public void saveWritesTheEntriesAndRefreshesTheLoadWindow() throws Exception {
		// The Load window is opened before saving, so the check on its rows shows that an open
		// window is refreshed by each save.
		JFrame load = Ui.load();
		Ui.type("10", "10", "5");
		// A successful save disposes the Save window.
		assertFalse(Ui.save("Wooden Coaster", "6").isDisplayable());
		Ui.type("10", "10", "8");
		assertFalse(Ui.save("Steel", "4").isDisplayable());
		
		// A space in the name is stored as an underscore, and the car count is shown with a "
		// cars" suffix.
		assertEquals("[[Wooden_Coaster, 6 cars, 0,3824, 3,7500], [Steel, 4 cars, 0,1835, 1,8000]]", Arrays.toString(LoadHandler.load()));
		// subList(1, 3) skips the title row.
		assertEquals(Arrays.asList("Wooden_Coaster|6 cars|0,3824|3,7500", "Steel|4 cars|0,1835|1,8000"), Ui.rows(load).subList(1, 3));
	}
	
	@Test
	public void loadShowsOneRowPerEntry() throws Exception {
		Ui.store(Ui.entry("A", 1, -0.1), Ui.entry("B", 2, -0.2));
		JFrame load = Ui.load();
		// The stored values are negative but shown as magnitudes, and the window always shows four
		// row slots, leaving unused ones empty.
		assertEquals(Arrays.asList("Coastertype:|# of Cars:|Newton\u00b2:|FVD++:", "A|1 cars|0,1000|0,9807", "B|2 cars|0,2000|1,9613", "|||", "|||"), Ui.rows(load));
		// Icons come one per entry, not one per slot.
		assertEquals(2, Ui.icons(load).size());
	}
	
	@Test
	public void theDeleteIconRemovesItsRowsEntry() throws Exception {
		// Not in sorted order, so the icon must delete the entry its row shows, not the sorted one.
		Ui.store(Ui.entry("C", 3, -0.3), Ui.entry("A", 1, -0.1), Ui.entry("B", 2, -0.2));
		JFrame load = Ui.load();
		List<String> rows = Ui.rows(load);
		// Icon 1 belongs to the second shown row, "A", which is rows index 2 after the title.
		JComponent icon = Ui.icons(load).get(1);
		
		Ui.mouse(icon, MouseEvent.MOUSE_ENTERED);
		assertTrue(Ui.shows(icon, IconDelMouseOver.getImage()));
		Ui.mouse(icon, MouseEvent.MOUSE_EXITED);
		assertTrue(Ui.shows(icon, IconDel.getImage()));
		Ui.mouse(icon, MouseEvent.MOUSE_CLICKED);
		
		// Later rows move up one slot and the freed last slot becomes empty.
		rows.remove(2);
		rows.add("|||");
		assertEquals(rows, Ui.rows(load));
		List<String> saved = new ArrayList<String>();
		for (Type t : LoadHandler.load()) saved.add(String.join("|", t.getData()));
		// The data file must hold the remaining entries in the shown order, C then B.
		assertEquals(rows.subList(1, 3), saved);
	}
	
	@Test
	public void helpShowsTheInstructions() throws Exception {
		assertTrue(Ui.message("Help", "Help").contains("follow the following steps"));
	}
	
	@Test
	public void creditsShowsTheCredits() throws Exception {
		assertTrue(Ui.message("Credits", "Credits").startsWith(Ui.main().getTitle() + "\nMade by: "));
	}
	
	@Test
	public void aFailureShowsTheReportWhichCanBeCopied() throws Exception {
		// The exception is created in the lambda, so its stack trace starts in this test class.
		Ui.run(() -> FrameError.throwException(false, new IllegalStateException("broken")));
		JFrame error = Ui.window(JFrame.class, Ui.ERROR);
		String report = Ui.edt(() -> Ui.all(error, JTextArea.class).get(0).getText());
		assertTrue(report, report.contains("Error type: unexpected\nOperating system: " + System.getProperty("os.name")));
		assertTrue(report, report.contains("Program version: 2.0\nJava version: " + System.getProperty("java.version")));
		assertTrue(report, report.contains("java.lang.IllegalStateException: broken\n\tat fc.src.JobsTest"));
		
		Ui.run(Ui.button(error, "Copy Error")::doClick);
		String copied = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		// The copied text must be a part of the report.
		assertTrue(copied, copied.startsWith("Error type: unexpected") && report.contains(copied));
		
		// Closing it is required, or Ui's after-check fails.
		Ui.run(Ui.button(error, "OK")::doClick);
		assertFalse(error.isDisplayable());
	}
}
