package com.belrolia.tools.htmlhelp;

import com.belrolia.tools.ComponentTools;

import java.awt.Cursor;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Help window: shows an HTML page found as a resource beside a class;
 * a link opens its page in the same window.
 */
public class DefaultHtmlHelp extends JFrame {

    /**
     * Uses "Help" as the window title.
     */
    public DefaultHtmlHelp(Class c, String url) {
        this(c, "Help", url);
    }

    /**
     * The window shows itself once built; url is resolved against c, as Class.getResource does.
     */
    public DefaultHtmlHelp(Class c, String title, String url) {
        super(title);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().add(createPageView(c, url));
        setSize(ComponentTools.getGoldSize(70));
        ComponentTools.moveToCenter(this);
        setVisible(true);
    }

    /**
     * Builds a scroll pane around a non-editable view of the page found as
     * a resource beside c; the view follows its links.
     */
    static JScrollPane createPageView(Class c, String url) {
        // Also used by DefaultHtmlHelp2, so both help windows follow links the same way.
        final JEditorPane pane = new JEditorPane();
        pane.setEditable(false);
        // the pages are small resources: load them at once, not on a thread of their own
        pane.setEditorKitForContentType("text/html", new HTMLEditorKit() {
            public Document createDefaultDocument() {
                AbstractDocument doc = (AbstractDocument) super.createDefaultDocument();
                // A negative priority makes the document load synchronously, so setPage returns
                // with the page in place.
                doc.setAsynchronousLoadPriority(-1);
                return doc;
            }
        });
        pane.addHyperlinkListener(new HyperlinkListener() {
            public void hyperlinkUpdate(HyperlinkEvent e) {
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    // The page changes after the listener returns, not while the pane is still
                    // dispatching the link event.
                    SwingUtilities.invokeLater(new PageLoader(pane, e.getURL(),
                            Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)));
                }
            }
        });
        // Loaded at once, before the pane is shown. A resource that isn't found gives a null URL,
        // which setPage refuses with an IOException, so the window opens empty, with a beep.
        new PageLoader(pane, c.getResource(url), Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)).run();
        return new JScrollPane(pane);
    }
}
