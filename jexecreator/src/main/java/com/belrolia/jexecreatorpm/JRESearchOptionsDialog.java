/*
 * A dialog that edits one search-options value through a radio button group; the value is handed
 * back only after OK.
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.tools.AbstractStdDialog;

import java.awt.BorderLayout;
import java.awt.Frame;

public class JRESearchOptionsDialog extends AbstractStdDialog {
    protected boolean _ok=false;
    protected RadioButonsGroup group=new RadioButonsGroup("search-options");
    
    public JRESearchOptionsDialog(Frame parent,String title,boolean modal) {
        super(parent,title,modal);
        getContentPane().add(group);
        getContentPane().add(createHorizontalButtonPane(false),BorderLayout.SOUTH);
    }
    
    public void setValue(String value) {
        group.setItemValue(value);
    }
    
    public String getValue() {
        // _ok is set only by ok(), so a cancel or a plain close makes this return null.
        if (_ok) return group.getItemValue().toString();
        else return null;
    }
    public void ok() {
        _ok=true;
        dispose();
    }
    
    public void cancel() {
        dispose();
    }
    
    public void help() {
    }
    
    
    
}
