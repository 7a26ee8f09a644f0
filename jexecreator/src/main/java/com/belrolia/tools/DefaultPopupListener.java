/*
 * Shows the given popup menu at the mouse position when a press or release is the platform's popup
 * trigger.
 */
package com.belrolia.tools;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * Shows a popup menu on the platform's popup trigger.
 */
public class DefaultPopupListener extends MouseAdapter {
    protected final JPopupMenu popup;

    public DefaultPopupListener(JPopupMenu popup) {
        this.popup = popup;
    }

    public void mousePressed(MouseEvent e) {
        maybeShowPopup(e);
    }

    public void mouseReleased(MouseEvent e) {
        maybeShowPopup(e);
    }

    /**
     * Press and release are both checked because platforms differ in which of the two is the
     * trigger.
     */
    private void maybeShowPopup(MouseEvent e) {
        if (e.isPopupTrigger()) {
            popup.show(e.getComponent(), e.getX(), e.getY());
        }
    }
}
