package com.belrolia.tools;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;

/**
 * JFrame that is its own WindowListener and is shown centered on the screen.
 */
public class AdvancedJFrame extends JFrame implements WindowListener {

    /**
     * The constructor does not register the frame as its own WindowListener. The window methods
     * below run only after addWindowListener(this) is called.
     */
    public AdvancedJFrame(String title) {
        super(title);
    }

    /**
     * Sets the size, centers the frame on the screen and shows it.
     */
    public void advancedShow(int width, int height) {
        // The size has to be set first, because moveToCenter centers using the current size.
        setSize(width, height);
        ComponentTools.moveToCenter(this);
        advancedShow();
    }

    /**
     * Lays out the content added so far and shows the frame.
     */
    public void advancedShow() {
        validate();
        setVisible(true);
    }

    public void windowOpened(WindowEvent e) {
    }

    public void windowClosing(WindowEvent e) {
    }

    public void windowClosed(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }
}
