/*
 * Clears every item from either a ClassPathTab list or a MessageBundlesTab list, depending on
 * which constructor built it; each constructor sets one owner field and leaves the other null.
 * After clearing, the action disables itself and fires the owner's change notification.
 */
package com.belrolia.jexecreatorpm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;

class RemoveAllAction extends AbstractAction{
    private final ClassPathTab tab;
	private final MessageBundlesTab bundlesTab;
    RemoveAllAction(ClassPathTab tab, String text)
    {
        super(text);
        this.tab=tab;
        this.bundlesTab=null;
    }
	 RemoveAllAction(MessageBundlesTab bt, String name) {
		super(name);
		bundlesTab = bt;
		tab = null;
	}
    
    public void actionPerformed(ActionEvent e) {
        // A non-null bundlesTab selects the bundles list; otherwise the class path tab's list is
        // cleared.
        if (bundlesTab!=null) {
            removeAllBundles();
            return;
        }
        ((DefaultListModel)tab.list.getModel()).removeAllElements();
        // Disabled at once, since the emptied list leaves nothing to clear; the tab's listeners
        // are then told of the change.
        this.setEnabled(false);
        tab.fireChanged();
    }
    
	private void removeAllBundles() {
		((DefaultListModel)bundlesTab.list.getModel()).removeAllElements();
		setEnabled(false);
		bundlesTab.fireChanged();
	}
}
