/*
 * Asks for a registration name and key. ask() reads the result right after show() returns, so it
 * relies on show() blocking until ok() or cancel() disposes the dialog. ok and cancel record
 * whether the input was accepted; getValue then returns {name, key} or two nulls.
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.tools.AbstractStdDialog;
import com.belrolia.tools.AdvancedJTextField;
import com.belrolia.tools.PopKeyStrokesHolder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RegistrationDialog extends AbstractStdDialog implements PopKeyStrokesHolder
{
protected JTextField code = new AdvancedJTextField(32);
protected JTextField name = new AdvancedJTextField(32);

protected boolean ok = false;
	
	public RegistrationDialog(Frame f)
	{
	super(f, "JEXECreator registration", true);
		// Field setup runs before the fields are placed by createMainPane.
		setupIn();
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(createMainPane(), BorderLayout.CENTER);
		getContentPane().add(createHorizontalButtonPane(true, true, false), BorderLayout.SOUTH);	
	}

	JPanel createMainPane()
	{
	JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		p.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
	JLabel l = new JLabel("Registration Name:");
		l.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		p.add(l);
		p.add(name);
		p.add(Box.createRigidArea(new Dimension(0, 10)));
	JLabel lc = new JLabel("Registration Key:");
		lc.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		p.add(lc);
		p.add(code);
		return p;
	}
	
	
	void setupIn()
	{
		code.setAlignmentX(JTextField.LEFT_ALIGNMENT);
		// Removes the Enter binding from each field's keymap, so the field does not handle that
		// keystroke itself.
		code.getKeymap().removeKeyStrokeBinding(PopKeyStrokesHolder.enter);
		name.setAlignmentX(JTextField.LEFT_ALIGNMENT);
		name.getKeymap().removeKeyStrokeBinding(PopKeyStrokesHolder.enter);
	}

	
	public void ok()
	{
		// The flag must be set before dispose so the blocked ask() call sees it once show()
		// returns.
		ok = true;
		dispose();
	}
	

	public void cancel()
	{
		ok = false;
		// Clears both fields, so any later showing of the dialog starts empty.
		code.setText(null);
		name.setText(null);
		dispose();
	}
	

	public void help()
	{
	
	}
	

	public String[] getValue()
	{
	// Stays {null, null} unless ok() was the last choice; callers test the elements for null, not
	// the array.
	String [] v = {null, null};
		
		if(ok)
		{
			v = new String[2];
			v[0] = name.getText();
			v[1] = code.getText();
		}
		return v;
	}
	
	public String [] ask()
	{
	
		show();
		return getValue();
	}
	
	public void show()
	{
		// Focus is requested before the dialog is displayed, so typing starts in the name field.
		name.requestFocus();
		super.show();
	}
}
