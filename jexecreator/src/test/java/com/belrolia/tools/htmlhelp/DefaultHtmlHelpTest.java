/*
 * Opens help pages in a DefaultHtmlHelp window and checks them. show builds the window, checks
 * that its editor pane loaded the requested resource with non-blank text, and disposes the window
 * even when an assertion fails. The test gathers and opens every link in the index page, then
 * requires each MainPane tab's help page to load and be among those links.
 */
package com.belrolia.tools.htmlhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrolia.jexecreatorpm.Gui;
import com.belrolia.jexecreatorpm.JEXECreatorPM;
import com.belrolia.jexecreatorpm.MainPane;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.junit.Test;

/** Help contents and the context help of each tab. */
public class DefaultHtmlHelpTest {

    private static HTMLDocument show(String url) throws Exception {
        DefaultHtmlHelp[] help = new DefaultHtmlHelp[1];
        // The one-element array lets the lambda, run on the event thread, hand the new window
        // back.
        Gui.onEdt(() -> help[0] = new DefaultHtmlHelp(JEXECreatorPM.class, url));
        try {
            JEditorPane pane = Gui.find(help[0], JEditorPane.class);
            assertEquals(JEXECreatorPM.class.getResource(url), pane.getPage());
            HTMLDocument doc = (HTMLDocument) pane.getDocument();
            assertTrue(url, doc.getText(0, doc.getLength()).trim().length() > 0);
            return doc;
        } finally {
            help[0].dispose();
        }
    }

    @Test
    public void indexLinksEveryTabPageAndEachTabHasItsPage() throws Exception {
        URL base = JEXECreatorPM.class.getResource("help/index.html");
        List<URL> links = new ArrayList<URL>();
        HTMLDocument index = show("help/index.html");
        for (HTMLDocument.Iterator it = index.getIterator(HTML.Tag.A); it.isValid(); it.next()) {
            // Hrefs are resolved against the index page's URL, so relative links work.
            URL link = new URL(base, (String) it.getAttributes().getAttribute(HTML.Attribute.HREF));
            // Opening the stream throws, failing the test, when a link leads nowhere.
            link.openStream().close();
            links.add(link);
        }
        MainPane.Pane[] panes = new MainPane().panes;
        for (int i = 0; i < panes.length; i++) {
            show(panes[i].getHelpUrl());
            assertTrue(panes[i].getHelpUrl(), links.contains(JEXECreatorPM.class.getResource(panes[i].getHelpUrl())));
        }
    }
}
