/*
 * Shows progress messages in a read-only, scrollable text area of a standard dialog with an OK
 * button pane; callers append lines through putMessage, and each of ok, cancel and help just
 * disposes the dialog.
 */
package com.belrolia.tools;

import com.belrolia.jexecreatorpm.ProgressLog;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Displays a simple read-only text log dialog.
 */
public class SimpleTextLogDialog extends AbstractStdDialog implements ProgressLog {
    protected JTextArea text = new JTextArea();

    public SimpleTextLogDialog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);

        text.setEditable(false);
        // Font.decode(null) yields the default Dialog font, plain, size 12.
        text.setFont(Font.decode(null));
        // The menu registers its own mouse listener on the text area, so the reference needs no
        // field.
        new TextPopupMenu(text);

        getContentPane().add(new JScrollPane(text), BorderLayout.CENTER);
        getContentPane().add(createHorizontalOkButtonPane(), BorderLayout.SOUTH);
    }

    public void putMessage(String msg) {
        text.append(msg + "\n");
        // Moving the caret to the end keeps the newest message in view.
        text.setCaretPosition(text.getText().length());
    }

    public void show() {
        packBeforeShow = false;
        super.show();
    }

    public void ok() {
        dispose();
    }

    public void cancel() {
        dispose();
    }

    public void help() {
        dispose();
    }

    //Getters
    public JButton getOk() {
                                return okButton;
                              }
}
