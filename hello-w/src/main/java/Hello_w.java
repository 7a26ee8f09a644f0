/*
 * Opens an AWT window whose text area shows a greeting and then each command-line argument on its
 * own line, and ends the process when the window is closed.
 */
import java.awt.Frame;
import java.awt.TextArea;

public final class Hello_w extends Frame {
	
	private final TextArea textArea = new TextArea();
	public static final String CRLF =
		System.getProperty("line.separator");

	public Hello_w() {
		super("Simple GUI application");
		// Code to exit app
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				// Without this the AWT event thread keeps the JVM running after the window closes.
				System.exit(0);
			}
		});
		setSize(256, 192);
		add(textArea);
	}

	public void append(String s) {
		textArea.append(s);
	}

	public static void main(String[] args) {
		Hello_w gui = new Hello_w();
		gui.append("Hello world!" + CRLF);
		// Each argument is appended in order, one per line.
		for (int index = 0; index < args.length; index++) {
			gui.append(args[index] + CRLF);
		}
		gui.show();
	}

}
