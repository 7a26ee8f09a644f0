package com.belrolia.jexecreatorpm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;

class RemoveAllAction extends AbstractAction {
	private final MessageBundlesTab bundlesTab;
	 RemoveAllAction(MessageBundlesTab bt, String name) {
		super(name);
		bundlesTab = bt;
	}
	public void actionPerformed(ActionEvent event) {
		((DefaultListModel)bundlesTab.list.getModel()).removeAllElements();
		setEnabled(false);
		bundlesTab.fireChanged();
	}
}
