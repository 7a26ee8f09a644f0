/*
 * Attaches a Cut, Copy, Paste and Select all popup to one text component: the constructor builds
 * the menu and registers a popup listener on the component, and each action calls the matching
 * method of that component. Before each display, show enables the actions to fit the selection,
 * clipboard and editability.
 */
package com.belrolia.tools;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

/**
 * Simple popup textmenu
 */
public class TextPopupMenu extends JPopupMenu {
    public TextPopupMenu(JTextComponent text) {
        this(null, text);
    }

    public TextPopupMenu(String name, JTextComponent text) {
        super(name);

        // Every action and show dereference text, so it is required here.
        if (text == null) {
            throw new IllegalArgumentException("JTextComponent text can't be null");
        }

        this.text = text;
        listener = new DefaultPopupListener(this);

        // The action fields are initialized after super(name) but before this body runs, so they
        // are already set when added.
        add(cut);
        add(copy);
        add(paste);
        addSeparator();
        add(selectAll);

        text.addMouseListener(listener);
    }

    protected JTextComponent text = null;
    protected final DefaultPopupListener listener;

    private Action cut = new AbstractAction("Cut") {
        public void actionPerformed(ActionEvent e) {
                            text.cut();
                          }
    };

    private Action copy = new AbstractAction("Copy") {
        public void actionPerformed(ActionEvent e) {
                            text.copy();
                          }
    };

    private Action paste = new AbstractAction("Paste") {
        public void actionPerformed(ActionEvent e) {
                            text.paste();
                          }
    };

    private Action selectAll = new AbstractAction("Select all") {
        public void actionPerformed(ActionEvent e) {
                            text.selectAll();
                          }
    };

    public void show(Component component, int x, int y) {
        // Equal ends mean no selection: a caret at offset 5 gives 5 == 5, so Cut and Copy are
        // disabled.
        boolean isEmptySelected = (text.getSelectionEnd() == text.getSelectionStart());

        cut.setEnabled((!isEmptySelected));
        copy.setEnabled((!isEmptySelected));
        paste.setEnabled((getToolkit().getSystemClipboard().getContents(this) != null && text.isEditable()));

        super.show(component, x, y);
    }
}
