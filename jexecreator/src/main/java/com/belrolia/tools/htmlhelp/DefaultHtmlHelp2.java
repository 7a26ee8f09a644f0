package com.belrolia.tools.htmlhelp;

import com.belrolia.tools.ComponentTools;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JScrollPane;

/**
 * Context help: the page of DefaultHtmlHelp in a non-modal dialog owned by
 * a frame, usable while a modal dialog of the application is up.
 */
public class DefaultHtmlHelp2 extends JDialog {

    /**
     * Non-modal (false), owned by owner, and shown as soon as it is built.
     */
    public DefaultHtmlHelp2(Class c, String title, String url, Frame owner) {
        super(owner, title, false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // opened by F1 from modal dialogs, which would otherwise block it
        setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        JScrollPane view = DefaultHtmlHelp.createPageView(c, url);
        // The size goes on the scroll pane, and pack then fits the dialog around it.
        view.setPreferredSize(ComponentTools.getGoldSize(40));
        getContentPane().add(view);
        pack();
        setVisible(true);
    }
}
