package com.belrolia.jexecreatorpm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;

class RemoveAllAction extends AbstractAction{
    private final ClassPathTab tab;
    RemoveAllAction(ClassPathTab tab, String text)
    {
        super(text);
        this.tab=tab;
    }
    
    public void actionPerformed(ActionEvent e) {
        ((DefaultListModel)tab.list.getModel()).removeAllElements();
        this.setEnabled(false);
        tab.fireChanged();
    }
    
}
