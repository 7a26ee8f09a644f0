/*
 * Removes the selected items from either a ClassPathTab list or a MessageBundlesTab list,
 * depending on which constructor was used. It then disables itself and calls the owner's
 * fireChanged.
 */
package com.belrolia.jexecreatorpm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;

class RemoveSelectedAction extends AbstractAction{

    private final ClassPathTab tab;
	private final MessageBundlesTab bundlesTab;

    RemoveSelectedAction(ClassPathTab tab, String text)
    {
        super(text);
        this.tab=tab;
        this.bundlesTab=null;
    }
	RemoveSelectedAction(MessageBundlesTab bt, String name) {
		super(name);
		bundlesTab = bt;
		tab = null;
	}
    
    public void actionPerformed(ActionEvent e) {
        if (bundlesTab!=null) {
            removeSelectedBundles();
            return;
        }
        int[] sel=tab.list.getSelectedIndices();
        // getSelectedIndices returns ascending indices, so the loop removes from the highest down
        // and the indices still pending do not shift; for a selection of [1,3], index 3 is removed
        // first, then 1.
        for(int i=sel.length-1; i>=0;i--){
            ((DefaultListModel)tab.list.getModel()).remove(sel[i]);
        }
        // Disabled after removing, then the tab's listeners are notified, in the same order as for
        // the bundles list.
        this.setEnabled(false);
        tab.fireChanged();
    }
    
	/**
	 * Applies the same descending removal to the bundles tab's list.
	 */
	private void removeSelectedBundles() {
		int[] selIndices = bundlesTab.list.getSelectedIndices();
		// Remove always from the higest value
		for(int i=selIndices.length-1; i>=0; i--) {
			((DefaultListModel)bundlesTab.list.getModel()).remove(selIndices[i]);
		}
		setEnabled(false);
		bundlesTab.fireChanged();
	}
}
