/*
 * Renders ClassPathEntry items as their prefixed text, drawing JAR bundle entries in purple; any
 * other value keeps the default rendering.
 */
package com.belrolia.jexecreatorpm;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class ClasspathListCellRenderer extends DefaultListCellRenderer implements ListCellRenderer<Object>{
    public ClasspathListCellRenderer() {
        super();
        this.setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus){
        // The super call first resets text and colors for the row's selection state, so the purple
        // set below affects only bundle rows, even selected ones, and does not carry over to the
        // rows rendered after them.
        super.getListCellRendererComponent(list,value, index,isSelected,cellHasFocus);
        if(value instanceof ClassPathEntry){
            ClassPathEntry entry=(ClassPathEntry)value;
            if(entry.getType()==ClassPathEntry.TYPE_JAR_BUNDLE){
                setForeground(new Color(127,0,127));
            }
            setText(entry.getLazyValue());
        }
        return this;
    }
}
