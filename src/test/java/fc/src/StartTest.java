package fc.src;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JTextField;

import org.junit.Test;

/** Job 1, in a JVM of its own (the pom forks one per test class), so the window is as main leaves it. */
public class StartTest {
	
	@Test
	public void mainShowsTheMainWindowWithEmptyRedFields() throws Exception {
		// No reset here, so the window is as main leaves it: empty, red fields and metric m/s
		// units.
		FrictionCalculator.main(new String[0]);
		JFrame main = Ui.main();
		List<String> shown = Ui.edt(() -> {
			List<String> texts = new ArrayList<String>();
			for (JMenu menu : Ui.all(main, JMenu.class)) texts.add(menu.getText());
			for (JTextField field : Ui.all(main, JTextField.class)) texts.add(field.getText() + (Ui.red(field) ? "red" : ""));
			return texts;
		});
		assertEquals(Arrays.asList("File", "Options", "Help", "red", "red", "red"), shown);
		assertEquals(Arrays.asList("m", "m/s", "m/s"), Ui.units());
		assertEquals(Arrays.asList("", ""), Ui.results());
		// Starting opens no error window.
		assertTrue(Ui.windows(JFrame.class, Ui.ERROR).isEmpty());
	}
}
