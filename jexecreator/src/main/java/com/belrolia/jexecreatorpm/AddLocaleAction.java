/*
 * Lets the user pick a file in an AWT file dialog, builds a LocaleObject from its path and adds it
 * to the message bundles tab. Any exception is shown in an error dialog and passed to Debugger.p.
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.tools.Debugger;

import java.awt.FileDialog;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

class AddLocaleAction extends AbstractAction {
	private final MessageBundlesTab bundlesTab;
	AddLocaleAction(MessageBundlesTab bt, String name) {
		super(name);
		bundlesTab = bt;
	}
	public void actionPerformed(ActionEvent event) {
		try {
			FileDialog fd = new FileDialog(bundlesTab.parent);

			fd.setVisible(true);
			// Silly unstandard but trivial way to learn user's cancel
			if (fd.getFile() != null) {
				LocaleObject lo = LocaleObject.createLocaleObject(
					fd.getDirectory()+fd.getFile());
				bundlesTab.addBundle(lo);
			}
		} catch(Exception ex) {
			// The exception's message is the dialog text and its class name is the title, so an
			// exception with a null message shows an empty body.
			JOptionPane.showMessageDialog(
				bundlesTab.parent,
				ex.getMessage(),
				ex.getClass().getName(),
				JOptionPane.ERROR_MESSAGE
			);
			Debugger.p(ex);
		}
	}
}
