package com.belrolia.tools;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Simple vertical panel with additional simple methods.
 */
public class JVerticalPanel extends JPanel {

    /**
     * Constructs panel with specified margins
     */
    public JVerticalPanel(int margintop, int marginleft, int marginbottom, int marginright) {
        // A BoxLayout is bound to this panel and stacks children top to bottom.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(BorderFactory.createEmptyBorder(margintop, marginleft, marginbottom, marginright));
    }

    /**
     * Add empty rigid area
     */
    public void addRigidArea(int width, int height) {
        add(Box.createRigidArea(new Dimension(width, height)));
    }

    /**
     * Add empty vertical glue
     */
    public void addGlue() {
        // The glue takes up extra height, so earlier components stay packed at the top.
        add(Box.createVerticalGlue());
    }

    /**
     * Get add(cmp)
     */
    public void addComponent(JComponent cmp) {
        add(cmp);
    }

    /**
     * Get addComponent(cmp); addRigidArea(width, height);
     */
    public void addComponentWithArea(JComponent cmp, int width, int height) {
        // The rigid area goes after the component, so it keeps a fixed gap below it.
        addComponent(cmp);
        addRigidArea(width, height);
    }

    /**
     * Get addComponent(cmp); addGlue();
     */
    public void addComponentWithGlue(JComponent cmp) {
        addComponent(cmp);
        addGlue();
    }
}
