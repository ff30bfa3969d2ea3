package fc.src;

import java.awt.Desktop;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This class appears when an {@link Exception} has been thrown in all parts
 * of the program.
 */
public class FrameError implements ActionListener {
	/**
	 * The frame which will appear when the class and method is executed.
	 */
	private final JFrame frame = new JFrame();
	
	/**
	 * This {@link JTextArea} will contain the stack trace after
	 * the program has thrown the exception.
	 */
	private final JTextArea stackTracePane = new JTextArea();
	
	/**
	 * Copy the error content to the clipboard.
	 */
	private final JButton copyButton = new JButton();
	
	/**
	 * Goto the NLE Thread by the user's default web browser.
	 */
	private final JButton nleButton = new JButton();
	
	/**
	 * Disposes the frame.
	 */
	private final JButton okButton = new JButton();
	
	/**
	 * actionPerformed tells the buttons apart by these texts, so the three must stay distinct.
	 */
	private final String COPY_BUTTON_TEXT = "Copy Error";
	
	private final String NLE_BUTTON_TEXT = "Open NLE Thread";
	
	private final String OK_BUTTON_TEXT = "OK";
	
	/**
	 * The list which contains the stack trace.
	 */
	private final List<String> stackTrace;
	
	/**
	 * Only affects the "Error type" line of the report: true prints "catched", false prints
	 * "unexpected".
	 */
	private final boolean isWindowed;
	
	/**
	 * Creates and shows the error frame for the given throwable.
	 * @param isWindowed True: Exception is catched, false: Exception is unexpected/uncatchable.
	 * @param t The {@link Throwable} which will define the features and the datas of the error frame.
	 */
	private FrameError(boolean isWindowed, Throwable t) {
		frame.setSize(586, 366);
		frame.setLocationRelativeTo(null);
		frame.setTitle("An error has occured");
		frame.setLayout(null);
		frame.setResizable(false);
		frame.setIconImage(IconProgram.getImage());
		
		// The frame is disposed rather than exiting the program, so the rest of the application
		// keeps running after the error is shown.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// The stack trace is captured once here, so the shown and copied text always match.
		stackTrace = convertThrowableToStringArray(t);
		this.isWindowed = isWindowed;
		// Components must be added before setVisible, because the frame uses a null layout and is
		// never revalidated.
		addComponents();
		frame.setVisible(true);
	}
	
	/**
	 * This method defines the throwing of the exception parameter t.<br><br>
	 * After the method has been called, the {@code FrameError} constructor will
	 * be called and the {@code FrameError}'s frame will appear.
	 * @param isWindowed
	 * @param t
	 */
	public static final void throwException(boolean isWindowed, Throwable t) {
		// The instance is not kept; the frame and its listeners hold the only references.
		new FrameError(isWindowed, t);
	}
	
	/**
	 * This method will add all components to {@link#frame}.
	 */
	private void addComponents() {
		stackTracePane.setText(getStackTraceAsSingleString(false));
		stackTracePane.setEditable(false);
		
		JScrollPane scroll = new JScrollPane(stackTracePane);
		scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		// The scroll pane fills the frame above the button row, which starts at y 313 just below
		// it (3 + 307 = 310).
		scroll.setBounds(3, 3, 574, 307);
		frame.add(scroll);
		
		copyButton.setText(COPY_BUTTON_TEXT);
		nleButton.setText(NLE_BUTTON_TEXT);
		okButton.setText(OK_BUTTON_TEXT);
		
		// The buttons sit in one row with 5 pixel gaps: 123..223, 228..352, 357..457.
		copyButton.setBounds(123, 313, 100, 23);
		nleButton.setBounds(228, 313, 124, 23);
		okButton.setBounds(357, 313, 100, 23);
		
		copyButton.addActionListener(this);
		nleButton.addActionListener(this);
		okButton.addActionListener(this);
		
		frame.add(copyButton);
		frame.add(nleButton);
		frame.add(okButton);
	}

	/**
	 * This is the listener if the buttons of this frame are clicked.
	 * @param {@inheritDoc}
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() instanceof JButton) {
			JButton button = (JButton) e.getSource();
			// Dispatch is by label text rather than by source identity, so changing a label
			// constant must keep it equal to the text set in addComponents.
			if (button.getText().equals(COPY_BUTTON_TEXT)) {
				copy();
			} else if (button.getText().equals(NLE_BUTTON_TEXT)) {
				open();
			} else if (button.getText().equals(OK_BUTTON_TEXT)) {
				frame.dispose();
			}
		}
	}
	
	/**
	 * This method will technically copy the error message to the user's clipboard.
	 */
	private void copy() {
		StringSelection stringSelection = new StringSelection(getStackTraceAsSingleString(true));
		Clipboard clpbrd = Toolkit.getDefaultToolkit().getSystemClipboard();
		clpbrd.setContents(stringSelection, null);
	}
	
	/**
	 * This method will open the NLE Thread in the user's default web browser.
	 */
	private void open() {
		try {
			URI uri = new URL("http://forum.nolimits-exchange.com/"
					+ "comments.php?DiscussionID=3016").toURI();
			Desktop.getDesktop().browse(uri);
		} catch (MalformedURLException e) {
			// Browser failures are rethrown as WindowedException instead of being reported in this
			// frame.
			throw new WindowedException(e);
		} catch (URISyntaxException e) {
			throw new WindowedException(e);
		} catch (IOException e) {
			throw new WindowedException(e);
		}
	}
	
	/**
	 * This method technically creates a stack trace string.
	 * <br><br>
	 * The following information will be contained:<br>
	 * - Exception type (if it is catchable or not)<br>
	 * - Operating system<br>
	 * - Program version<br>
	 * - Information about the used Java version<br>
	 * - Stack trace
	 * @return The stack trace as a whole {@link String}.
	 */
	private String getStackTraceAsSingleString(boolean copy) {
		// The copied text leaves out the header banner and the end marker, keeping only the
		// diagnostic fields and the trace.
		String preText =
			(copy ? "" : "--- Error message ---\n*Please report this error using the NLE Thread*\n\n")
			+ "Error type: " + (isWindowed ? "catched" : "unexpected")
			+ "\nOperating system: " + OS.OSName + " (" + OS.getOS().name.toUpperCase() + ")"
			+ "\nProgram version: " + FrictionCalculator.version
			+ "\nJava version: " + System.getProperty("java.version") + "\n\n";
		String endText = "--- End of error message ---";
		StringBuilder sb = new StringBuilder(preText);
		
		for (int i = 0; i < stackTrace.size(); i++) {
			sb.append(stackTrace.get(i));
			// When copying, the last trace line gets no trailing newline. In display mode every
			// line gets one, and the end marker follows.
			if (!copy || i != stackTrace.size()-1) {
				sb.append('\n');
			}
		}
		if (!copy) {
			sb.append('\n');
			sb.append(endText);
		}
		return sb.toString();
	}
	
	/**
	 * This method converts the stack trace to a string array.
	 * The getStackTraceAsSingleString method will use this method for
	 * adding the usability.
	 * @param t The {@link Throwable} which will be converted to a String Array
	 * @return The stack trace as a string array.
	 */
	private static final List<String> convertThrowableToStringArray(Throwable t) {
		final List<String> result = new ArrayList<String>();
		// printStackTrace writes each line through println, so overriding it captures the trace
		// line by line. The byte buffer only absorbs the output, which is discarded.
		t.printStackTrace(new PrintStream(new ByteArrayOutputStream()) {
			@Override
			public void println(Object x) {
				result.add(String.valueOf(x));
				super.println(x);
			}
		});
		return result;
	}
}
