/*
 * Forwards three kinds of list events to a single ChangeListener: completed selection changes,
 * changes to the model's contents, and replacement of the model itself. Each event becomes a new
 * ChangeEvent whose source is this monitor rather than the list.
 */
package com.belrolia.jexecreatorpm;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JList;
import javax.swing.ListModel;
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
        // Events with getValueIsAdjusting set are ignored, so a mouse drag across rows reports
        // once, when it ends.
        aList.getSelectionModel().addListSelectionListener(
                new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        if (!e.getValueIsAdjusting()) {
                            changed();
                        }
                    }
                }
                );
        // Kept in a final local so the same listener instance can later be detached from the old
        // model and attached to the new one.
        final ListDataListener dataListener=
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
                };
        aList.getModel().addListDataListener(dataListener);
        // the tabs replace the list's model when a project is shown
        aList.addPropertyChangeListener("model",new PropertyChangeListener() {
            // Moves the data listener from the old model to the new one, so content changes are
            // still reported after a swap, then reports the swap itself once.
            public void propertyChange(PropertyChangeEvent e) {
                ((ListModel)e.getOldValue()).removeListDataListener(dataListener);
                ((ListModel)e.getNewValue()).addListDataListener(dataListener);
                changed();
            }
        });
    }
    
    /**
     * Every path ends here; the listener is called synchronously on the thread that fired the
     * original event.
     */
    private void changed() {
        listener.stateChanged(new ChangeEvent(this));
    }
    
}
