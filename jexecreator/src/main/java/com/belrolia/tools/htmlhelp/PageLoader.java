package com.belrolia.tools.htmlhelp;

import com.belrolia.tools.Debugger;

import java.awt.Cursor;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;

/**
 * Loads a URL into an editor pane, with the given cursor shown meanwhile.
 * A page that can't be loaded leaves the shown one in place, with a beep.
 */
public class PageLoader implements Runnable {
    protected JEditorPane pane;
    protected URL url;
    protected Cursor cursor;

    public PageLoader(JEditorPane pane, URL url, Cursor cursor) {
        this.pane = pane;
        this.url = url;
        this.cursor = cursor;
    }

    /**
     * The previous cursor is restored in finally, whether or not the load succeeds.
     */
    public void run() {
        Cursor previous = pane.getCursor();
        pane.setCursor(cursor);
        try {
            pane.setPage(url);
        } catch (IOException e) {
            Toolkit.getDefaultToolkit().beep();
            Debugger.p(e);
        } finally {
            pane.setCursor(previous);
        }
    }
}
