/*
 * A radio button that changes its look-and-feel font to plain style right after construction,
 * keeping the font name and size.
 */
package com.belrolia.jexecreatorpm;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JRadioButton;

public class JPlainRadioButton extends JRadioButton {
    
    
    public JPlainRadioButton(String text) {
        super(text);
        setPlainFont();
    }
    
    public JPlainRadioButton(String text, Icon icon) {
        super(text,icon);
        setPlainFont();
    }
    
    public JPlainRadioButton(String text, Icon icon, boolean selected) {
        super(text,icon,selected);
        setPlainFont();
    }
    
    public void setPlainFont() {
        setFont(modifyStyle(getFont(),Font.PLAIN));
    }
    
    /**
     * Builds a new Font from name, style and size only; a bold 12-point "Dialog" font becomes a
     * plain 12-point "Dialog" font, and any other attributes are dropped.
     */
    public static Font modifyStyle(Font font,int to) {
        return new Font(font.getName(),to,font.getSize());
    }
    
}
