/*
 * Checks the rules that the jobs rest on: input checks in the main and Save windows, scrolling in
 * the Load window, and how the data file reads, writes, fills up and deletes, plus the error path
 * for a damaged file. Tests are grouped under comments naming the class that holds each rule. Like
 * JobsTest, each starts from Ui's empty window and file and must leave no error window open.
 */
package fc.src;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollBar;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import org.junit.Test;

/** The rules and error paths that the jobs rest on, grouped by the class that holds them. */
public class RulesTest extends Ui {
	
	/**
	 * One character per field, in component order: "R" for a red border, "-" otherwise.
	 */
	private static String borders(List<JTextField> fields) {
		String s = "";
		for (JTextField field : fields) s += Ui.red(field) ? "R" : "-";
		return s;
	}
	
	// FrameMain
	
	@Test
	public void anUnparsableFieldTurnsRedAndClearsTheResults() throws Exception {
		// A valid input first fills the result panes, so the clearing by the next input can be
		// seen.
		Ui.type("10", "10", "5");
		Ui.type("1O", "10", "5");
		assertEquals("R--", borders(Ui.all(Ui.main(), JTextField.class)));
		assertEquals(Arrays.asList("", ""), Ui.results());
	}
	
	@Test
	public void speedOutAboveSpeedInTurnsSpeedOutRedAndClearsTheResults() throws Exception {
		Ui.type("10", "10", "5");
		// 10.5 is above the speed in of 10.
		Ui.type("10", "10", "10.5");
		assertEquals("--R", borders(Ui.all(Ui.main(), JTextField.class)));
		assertEquals(Arrays.asList("", ""), Ui.results());
	}
	
	@Test
	public void equalSpeedsPass() throws Exception {
		// Equal speeds are accepted and give zero.
		Ui.type("10", "10", "10");
		assertEquals("---", borders(Ui.all(Ui.main(), JTextField.class)));
		assertEquals(Arrays.asList("0,0000", "0,0000"), Ui.results());
	}
	
	@Test
	public void saveWithoutAValidResultShowsInvalidInputAndNoSaveWindow() throws Exception {
		Ui.type("10", "10", "5");
		// The emptied third field leaves no valid result, so the Save menu item opens an error
		// message instead of the Save window.
		Ui.type("10", "10", "");
		assertEquals("Invalid input", Ui.message("Save This Configuration", Ui.ERROR));
		assertTrue(Ui.windows(JFrame.class, "Save").isEmpty());
	}
	
	// FrameSave
	
	@Test
	public void anEmptyNameOrANonIntegerCarCountSavesNothing() throws Exception {
		Ui.type("10", "10", "5");
		JFrame save = Ui.save("", "4");
		// A rejected save leaves the window open with the offending field red.
		assertTrue(save.isDisplayable());
		assertEquals("R-", borders(Ui.all(save, JTextField.class)));
		
		// The first Save window is closed, so the next lookup by title finds the new one.
		Ui.run(save::dispose);
		save = Ui.save("Steel", "2.5");
		assertTrue(save.isDisplayable());
		assertEquals("-R", borders(Ui.all(save, JTextField.class)));
		// Neither attempt wrote an entry.
		assertEquals(0, LoadHandler.load().length);
	}
	
	// FrameLoad
	
	@Test
	public void theScrollBarMovesTheRowsTenUnitsARow() throws Exception {
		// Five entries are more than the four row slots, so the scroll bar is enabled.
		Ui.store(Ui.entry("A", 1, 0), Ui.entry("B", 1, 0), Ui.entry("C", 1, 0), Ui.entry("D", 1, 0), Ui.entry("E", 1, 0));
		JFrame load = Ui.load();
		JScrollBar bar = Ui.all(load, JScrollBar.class).get(0);
		assertTrue(bar.isEnabled());
		// The new panel of rows is laid out at once, not left at no size.
		assertTrue(Ui.edt(() -> {
			// At ten units a row, 20 scrolls down two rows, so the first slot shows the third
			// entry, C.
			bar.setValue(20);
			// Pane 4 is the first pane of the first entry row; a width above zero means its panel
			// was laid out.
			return Ui.all(load, JTextPane.class).get(4).getParent().getWidth() > 0;
		}));
		assertEquals("C|1 cars|0,0000|0,0000", Ui.rows(load).get(1));
	}
	
	// SaveOutput
	
	@Test
	public void anEmptyDataFileReadsAsNoEntries() throws Exception {
		// Truncates the data file to zero bytes.
		new FileOutputStream(FileHandler.SAVE_FILE).close();
		assertEquals(0, new SaveOutput(FileHandler.SAVE_FILE).read().length);
	}
	
	@Test
	public void aFullFileDropsAFurtherEntryAndStillSaves() throws Exception {
		// 8192 entries fill the file; the extra B must be dropped and the save must still succeed,
		// leaving A last.
		Type[] full = new Type[8192];
		Arrays.fill(full, Ui.entry("A", 1, 0));
		Ui.store(full);
		SaveOutput so = new SaveOutput(FileHandler.SAVE_FILE);
		so.write(Ui.entry("B", 1, 0));
		so.save();
		Type[] saved = LoadHandler.load();
		assertEquals("8192 A", saved.length + " " + saved[8191].getName());
	}
	
	@Test
	public void namesWithCharactersAbove255RoundTrip() throws Exception {
		// The name mixes characters at and above 255 to check both are kept.
		String name = "\u0141\u00f3d\u017a_\u00ff\u20ac_z";
		Ui.store(Ui.entry(name, 3, -0.5));
		Type t = LoadHandler.load()[0];
		// The stored value keeps its sign, -0.5, though the windows show magnitudes.
		assertEquals(name + " 3 -0.5", t.getName() + " " + t.getCars() + " " + t.getOutput().getNewton());
	}
	
	@Test
	public void deleteRemovesEveryEntryEqualByNameAndCarsAndKeepsTheOrder() throws Exception {
		Ui.store(Ui.entry("A", 1, -0.1), Ui.entry("B", 2, -0.2), Ui.entry("A", 1, -0.3), Ui.entry("A", 2, -0.4), Ui.entry("C", 1, -0.5));
		// The match ignores the value (0 here): both A with 1 car go, A with 2 cars stays.
		SaveHandler.deleteValue(Ui.entry("A", 1, 0));
		assertEquals("[[B, 2 cars, 0,2000, 1,9613], [A, 2 cars, 0,4000, 3,9227], [C, 1 cars, 0,5000, 4,9033]]", Arrays.toString(LoadHandler.load()));
	}
	
	// LoadHandler
	
	@Test
	public void aDamagedDataFileThrowsWindowedExceptionAndTheLoadWindowReportsIt() throws Exception {
		FileOutputStream damaged = new FileOutputStream(FileHandler.SAVE_FILE);
		// Two bytes that load cannot read as entries.
		damaged.write(new byte[] {0, 5});
		damaged.close();
		try {
			LoadHandler.load();
			fail();
		} catch (WindowedException e) {
		}
		// The Load window turns the same exception into an error window with its stack trace.
		Ui.run(Ui.menuItem("Load Saved Configurations")::doClick);
		JFrame error = Ui.window(JFrame.class, Ui.ERROR);
		assertTrue(Ui.edt(() -> Ui.all(error, JTextArea.class).get(0).getText()).contains("fc.src.WindowedException\n\tat fc.src.LoadHandler.load"));
		// Every error window is closed so Ui's after-check passes.
		for (JFrame each : Ui.windows(JFrame.class, Ui.ERROR)) Ui.run(each::dispose);
	}
}
