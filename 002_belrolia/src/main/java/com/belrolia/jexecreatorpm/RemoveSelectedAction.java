package com.belrolia.jexecreatorpm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;

class RemoveSelectedAction extends AbstractAction{

    private final ClassPathTab tab;

    RemoveSelectedAction(ClassPathTab tab, String text)
    {
        super(text);
        this.tab=tab;
    }
    
    public void actionPerformed(ActionEvent e) {
        int[] sel=tab.list.getSelectedIndices();
        for(int i=sel.length-1; i>=0;i--){
            ((DefaultListModel)tab.list.getModel()).remove(sel[i]);
        }
        this.setEnabled(false);
        tab.fireChanged();
    }
    
}
