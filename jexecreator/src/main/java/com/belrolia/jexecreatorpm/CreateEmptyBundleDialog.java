/*
 * Shows a dialog that collects a primary language, a sublanguage and a target file for a new empty
 * bundle. The constructor builds the form in the center and a button row at the bottom. ok() sets
 * _ok and then disposes the dialog, while cancel() only disposes it. Callers therefore check _ok
 * after the dialog closes, and only then read getValue() and getFileName().
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.jexecreatorpm.actions.FileBrowseAction;
import com.belrolia.tools.AbstractStdDialog;
import com.belrolia.tools.ComponentTools;
import com.belrolia.tools.htmlhelp.DefaultHtmlHelp2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CreateEmptyBundleDialog extends AbstractStdDialog {

    /**
     * Stays false unless ok() ran, so closing through cancel() leaves it false.
     */
    public boolean	_ok =false;
    /**
     * Index 0 holds the primary language choices and index 1 the sublanguage choices; getValue()
     * reads them in that order.
     */
    protected JComboBox[]			languageCombos =new JComboBox[2];
    protected LabelEditLineAndButton filenameField;

    public CreateEmptyBundleDialog(Frame frame, String title, boolean modal) {
	super(frame, title, modal);
	getContentPane().add(createMain(),BorderLayout.CENTER);
	getContentPane().add(createHorizontalButtonPane(true,true,false),BorderLayout.SOUTH);
    }

    protected JPanel createMain() {
	JPanel p=new JPanel();
	p.setLayout(new BoxLayout(p,BoxLayout.Y_AXIS));
        p.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
	JComponent l;
	l=new JLabel("Primary language identifier:");
	languageCombos[0]=new JComboBox(LocalesLoader.LANGS);
	// Both the label and the combo get left alignment, because a Y_AXIS BoxLayout lines children
	// up by their alignmentX and mixed values would shift the rows against each other.
	l.setAlignmentX(Component.LEFT_ALIGNMENT);
        languageCombos[0].setAlignmentX(Component.LEFT_ALIGNMENT);
	p.add(l);
	p.add(languageCombos[0]);
        // Rigid areas give fixed vertical gaps: 10 px between the two language rows, 20 px before
        // the file field and 40 px at the bottom.
        p.add(Box.createRigidArea(new Dimension(10, 10)));
	l=new JLabel("Sublanguage identifier:");
	languageCombos[1]=new JComboBox(LocalesLoader.SUBLANGS);
	l.setAlignmentX(Component.LEFT_ALIGNMENT);
        languageCombos[1].setAlignmentX(Component.LEFT_ALIGNMENT);
	p.add(l);
	p.add(languageCombos[1]);

        p.add(Box.createRigidArea(new Dimension(10, 20)));
        filenameField=new LabelEditLineAndButton("CreateEmptyBundleDialog.filename",
                 new FileBrowseAction(this,JFileChooser.SAVE_DIALOG,JFileChooser.FILES_ONLY,"Save empty bundle to this file"),
                 false);
        p.add(filenameField);
        p.add(Box.createRigidArea(new Dimension(10, 40)));
	return p;
    }

    public Object getValue() {
        // Builds the LangId from the text of both current selections, primary first.
        return new LangId(languageCombos[0].getSelectedItem().toString(),languageCombos[1].getSelectedItem().toString());
    }

    public Object getFileName() {
        return filenameField.getItemValue();
    }

    public void setValue(String s) {
	// stub
    }

    // stdDialog implementation

    public void help() {
	ComponentTools.moveToRightSide(new DefaultHtmlHelp2(
           getClass(),
           GlobalResources.getString("strings.JRESelectionDialog.Help"),
           "help/jreselectiondialog.html",
           (Frame) getOwner()
        ),this);
    }

    public void ok() {
	// The flag is set before dispose() so that code resuming after the dialog closes sees the
	// confirmed state.
	_ok=true;
	dispose();
    }

    public void cancel() {
	dispose();
    }
}
