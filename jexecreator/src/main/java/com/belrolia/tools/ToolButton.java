package com.belrolia.tools;

import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * Tool button is a JButton that shows its border only while the mouse is over it.
 */
public class ToolButton extends JButton implements MouseListener {

    public ToolButton(String text) {
        super(text);
    }

    public ToolButton(Icon icon) {
        super(icon);
    }

    public ToolButton(String text, Icon icon) {
        super(text, icon);

        // Only this constructor puts the text under a centred icon.
        setVerticalTextPosition(JButton.BOTTOM);
        setHorizontalTextPosition(JButton.CENTER);
    }

    public void addNotify() {
        super.addNotify();
        // init runs once, on the first addNotify, when the look-and-feel border is in place. The
        // flag stops a later re-add from attaching the listener a second time or capturing the
        // empty border as the hover border.
        if (!initialized) {
            init();
        }
    }

    protected Border overBorder;
    protected Border defBorder;

    private boolean initialized = false;

    private void init() {
        initialized = true;

        addMouseListener(this);
        setFocusPainted(true);
        setMargin(new Insets(1, 1, 1, 1));

        overBorder = getBorder();         // over border
        // The empty border has the same insets as the real border, so the button does not change
        // size when the two are swapped.
        defBorder = new EmptyBorder(overBorder.getBorderInsets(this)); // empty border of the same size

        setBorder(defBorder);             // set empty border
    }

    public void mouseEntered(MouseEvent e) {
        // A disabled button never shows the hover border.
        if (isEnabled()) {
            setBorder(overBorder);          // set over border
        }
    }

    public void mouseExited(MouseEvent e) {
        // The empty border is always restored on exit, even when the button is disabled.
        setBorder(defBorder);           // set empty border
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }
}
