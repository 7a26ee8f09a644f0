package com.belrolia.tools;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Simple horizontal panel with additional simple methods.
 */
public class JHorizontalPanel extends JPanel {

    /**
     * JHorizontalPanel(0)
     */
    public JHorizontalPanel() {
        this(0);
    }

    /**
     * JHorizontalPanel(margin, margin, margin, margin)
     */
    public JHorizontalPanel(int margin) {
        // The single margin is used for all four sides.
        this(margin, margin, margin, margin);
    }

    /**
     * Constructs panel with specified margins
     */
    public JHorizontalPanel(int margintop, int marginleft, int marginbottom, int marginright) {
        // A BoxLayout is bound to the container it is created for, so it only works as the layout
        // of this panel.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        // The empty border adds the margins as insets around the laid-out components.
        setBorder(BorderFactory.createEmptyBorder(margintop, marginleft, marginbottom, marginright));
    }

    /**
     * Add empty rigid area
     */
    public void addRigidArea(int width, int height) {
        add(Box.createRigidArea(new Dimension(width, height)));
    }

    /**
     * Add empty horizontal glue
     */
    public void addGlue() {
        // The glue takes up extra width, so components added before it stay packed to the left.
        add(Box.createHorizontalGlue());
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
        // The rigid area goes after the component, so it spaces this component from whatever is
        // added next.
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
