/*
 * Runs the demo's main with two arguments, then finds its shown window and checks that its first
 * component holds the greeting and each argument, every line ending in CRLF.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.awt.TextArea;

import org.junit.Test;

/** The demo application. */
public class Hello_wTest {

    @Test
    public void showsHelloWorldAndListsItsArguments() {
        Hello_w.main(new String[] {"a", "b"});
        for (Frame f : Frame.getFrames()) {
            if (f instanceof Hello_w && f.isShowing()) {
                String text = ((TextArea) f.getComponent(0)).getText();
                // Disposed before the check so a failing assertion does not leave the window open.
                f.dispose();
                assertEquals("Hello world!" + Hello_w.CRLF + "a" + Hello_w.CRLF + "b" + Hello_w.CRLF, text);
                return;
            }
        }
        throw new AssertionError("no Hello_w window is shown");
    }
}
