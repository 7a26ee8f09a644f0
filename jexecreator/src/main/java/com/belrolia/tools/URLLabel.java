/*
 * Shows a label that opens its URL in a browser when clicked, with the URL as tooltip and a hand
 * cursor while the mouse is over it. Both constructors register the label as its own mouse
 * listener.
 */
package com.belrolia.tools;

import com.belrolia.tools.htmlhelp.BrowserLauncher;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * A simple class for linking to URL
 */

public class URLLabel extends JLabel implements MouseListener {
    public URLLabel(String text, String URL, int alignment) {
        super(text, alignment);
        this.url = URL;
        addMouseListener(this);
        setToolTipText(URL);
    }

    public URLLabel(String text, String URL) {
        super(text);
        this.url = URL;
        addMouseListener(this);
        setToolTipText(URL);
    }

    private String url;

    public void mouseClicked(MouseEvent e) {
        try {
            // A launch failure is shown in an error dialog titled with the exception's class name
            // and then passed to Debugger.p.
            BrowserLauncher.openURL(url);
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage(), ex.getClass().getName(), JOptionPane.ERROR_MESSAGE);
            Debugger.p(ex);
        }
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    public void mouseExited(MouseEvent e) {
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}
