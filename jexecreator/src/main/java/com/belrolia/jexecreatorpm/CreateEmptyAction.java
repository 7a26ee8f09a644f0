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
			CreateEmptyBundleDialog aebd = new CreateEmptyBundleDialog(
				bundlesTab.parent, "Add new empty message bundle" ,true);
			aebd.show();
			if (aebd._ok) {
				LangId langIdObj = (LangId)aebd.getValue();
				String bundleName = (String) aebd.getValue2();
				LocaleObject lo = new LocaleObject(langIdObj, bundleName);
				lo.writeEmpty();
				bundlesTab.addBundle(lo);
			}
		} catch(Exception asd) {
			JOptionPane.showMessageDialog(
				bundlesTab.parent,
				asd.getMessage(),
				asd.getClass().getName(),
				JOptionPane.ERROR_MESSAGE
			);
			Debugger.p(asd);
		}
	}	
}
