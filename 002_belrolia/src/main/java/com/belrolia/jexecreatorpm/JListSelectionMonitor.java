package com.belrolia.jexecreatorpm;

import javax.swing.JList;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class JListSelectionMonitor {
    protected final JList list;
    protected final ChangeListener listener;
    
    public JListSelectionMonitor(final ChangeListener changeListener,JList aList) {
        this.listener=changeListener;
        this.list=aList;
        aList.getSelectionModel().addListSelectionListener(
                new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        if (!e.getValueIsAdjusting()) {
                            changed();
                        }
                    }
                }
                );
        aList.getModel().addListDataListener(
                new ListDataListener() {
                    public void contentsChanged(ListDataEvent e) {
                        changed();
                    }
                    public void intervalAdded(ListDataEvent e) {
                        changed();
                    }
                    public void intervalRemoved(ListDataEvent e) {
                        changed();
                    }
                }
                );
    }
    
    private void changed() {
        listener.stateChanged(new ChangeEvent(this));
    }
    
}
