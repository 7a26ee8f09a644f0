package com.belrolia.jexecreatorpm;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;

class RemoveSelectedAction extends AbstractAction {
	private final MessageBundlesTab bundlesTab;
	RemoveSelectedAction(MessageBundlesTab bt, String name) {
		super(name);
		bundlesTab = bt;
	}
	public void actionPerformed(ActionEvent event) {
		int[] selIndices = bundlesTab.list.getSelectedIndices();
		// Remove always from the higest value
		for(int i=selIndices.length-1; i>=0; i--) {
			((DefaultListModel)bundlesTab.list.getModel()).remove(selIndices[i]);
		}
		setEnabled(false);
		bundlesTab.fireChanged();
	}
}
