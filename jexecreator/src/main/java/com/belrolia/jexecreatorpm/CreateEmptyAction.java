/*
 * Asks for a language id and a bundle file name in a CreateEmptyBundleDialog, writes an empty
 * bundle from them and adds it to the message bundles tab. Any exception is shown in an error
 * dialog.
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.tools.Debugger;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

class CreateEmptyAction extends AbstractAction {
	private final MessageBundlesTab bundlesTab;
	CreateEmptyAction(MessageBundlesTab bt, String name) {
		super(name);
		bundlesTab = bt;
	}
	public void actionPerformed(ActionEvent e) {
		try {
			CreateEmptyBundleDialog dialog = new CreateEmptyBundleDialog(
				bundlesTab.parent, "Add new empty message bundle" ,true);
			dialog.show();
			if (dialog._ok) {
				LangId langIdObj = (LangId)dialog.getValue();
				String bundleName = (String) dialog.getFileName();
				LocaleObject lo = new LocaleObject(langIdObj, bundleName);
				// The file is written before the bundle is added, so if writeEmpty throws, the tab
				// never gets the bundle.
				lo.writeEmpty();
				bundlesTab.addBundle(lo);
			}
		} catch(Exception ex) {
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
