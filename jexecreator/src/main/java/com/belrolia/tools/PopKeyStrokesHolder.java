package com.belrolia.tools;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * Contains the most popular KeyStrokes.
 */

public interface PopKeyStrokesHolder {
    /**
     * KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0)
     */
    public KeyStroke ins = KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0);
    /**
     * KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0)
     */
    public KeyStroke del = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
    /**
     * KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, KeyEvent.SHIFT_MASK)
     */
    public KeyStroke shift_ins = KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, KeyEvent.SHIFT_MASK);
    /**
     * KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, KeyEvent.SHIFT_MASK)
     */
    public KeyStroke shift_del = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, KeyEvent.SHIFT_MASK);
    /**
     * KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, KeyEvent.CTRL_MASK)
     */
    public KeyStroke ctrl_ins = KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, KeyEvent.CTRL_MASK);
    /**
     * KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_MASK)
     */
    public KeyStroke ctrl_c = KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_MASK);
    /**
     * KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_MASK)
     */
    public KeyStroke ctrl_v = KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_MASK);
    /**
     * KeyStroke.getKeyStroke(KeyEvent.VK_X, KeyEvent.CTRL_MASK)
     */
    public KeyStroke ctrl_x = KeyStroke.getKeyStroke(KeyEvent.VK_X, KeyEvent.CTRL_MASK);
    /**
     * KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.CTRL_MASK)
     */
    public KeyStroke ctrl_a = KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.CTRL_MASK);
    /**
     * KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0)
     */
    public KeyStroke esc = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    /**
     * KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0)
     */
    public KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
    /**
     * KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0)
     */
    public KeyStroke F1 = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);
    /**
     * KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyEvent.CTRL_MASK + KeyEvent.ALT_MASK)
     */
    public KeyStroke CTRL_ALT_D = KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyEvent.CTRL_MASK + KeyEvent.ALT_MASK);
}
