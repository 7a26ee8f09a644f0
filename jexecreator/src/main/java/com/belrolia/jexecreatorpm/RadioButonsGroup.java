/*
 * Builds a labelled row of mutually exclusive radio buttons from resource strings keyed by the
 * item name, and reports the selected button's action command as the item value. The constructor
 * reads "<name>.label", then splits "<name>.value" into tokens and creates one button per token
 * from keys of the form "<name>.value.<token>.*". A click on any button, or a setItemValue call
 * that matches a button, notifies the registered ChangeListeners.
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.tools.JHorizontalPanel;
import com.belrolia.tools.ResourcesSuffixHolder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

public class RadioButonsGroup  extends JHorizontalPanel implements VisualItem, ResourcesSuffixHolder, ActionListener
{
private final ButtonGroup bgrp = new ButtonGroup();
private final String name;
private final JLabel label;


	public RadioButonsGroup(String name)
	{
	super(3);
	this.name = name;
		
		setAlignmentX(LEFT_ALIGNMENT);
		
		String txt = GlobalResources.getString(this.name+".label");
		
		// a leading '!' marks the label to be shown highlighted
		String lbl = txt;
		if(txt.startsWith("!"))
			lbl = txt.substring(1);

		label = new JLabel(lbl, JLabel.LEFT);
		// The check is repeated on the raw text because lbl has already lost the '!' marker.
		if(txt.startsWith("!"))
		{
			label.setForeground(new Color(128, 0, 0));
		}
		add(label);
		MainPane.mixer.add(label);
		add(Box.createRigidArea(new Dimension(10, 10)));

		// Splits on whitespace, so a value of "a b" creates buttons from keys "<name>.value.a" and
		// "<name>.value.b"; the "<name>.value" key must be present, because the tokenizer cannot
		// take a null string.
		StringTokenizer st = new StringTokenizer(GlobalResources.getString(name+".value"));
		while (st.hasMoreTokens()) 
		{
			String tk = st.nextToken();
			addRadioButton(name+".value"+"."+tk);
		}
		
		add(Box.createHorizontalGlue());

		setToolTipText(GlobalResources.getString(this.name+".tooltip"));
	}

	
	public void addRadioButton(String namePlus)
	{
	String lbl = GlobalResources.getString(namePlus+".label");
	JPlainRadioButton jrb =  new JPlainRadioButton(lbl);
		
		// Mnemonic and tooltip are optional. The mnemonic string is parsed as a KeyStroke
		// description, and only its key code is kept.
		String mnemonic = GlobalResources.getString(namePlus+".mnemonic");
		if(mnemonic!=null)
		{
			jrb.setMnemonic(KeyStroke.getKeyStroke(mnemonic).getKeyCode());
		}
		String tooltip = GlobalResources.getString(namePlus+".tooltip");
		if(tooltip!=null)
		{
			jrb.setToolTipText(tooltip);
		}
		
	String action = GlobalResources.getString(namePlus+".action");
		// This command is the string that getItemValue returns and that setItemValue compares
		// against.
		jrb.setActionCommand(action);
		jrb.addActionListener(this);
		// Adding the button to bgrp makes the selection exclusive; add places it in the visible
		// row.
		bgrp.add(jrb);
		add(jrb);
	}
	
	
	
	/**
	 * Fires on every click of a member button, including a click on the button that is already
	 * selected.
	 */
	public void actionPerformed(ActionEvent e)
	{
		fireChanged();
	}
	

	public String getItemName() 
	{
		return name;
	}
	

	public Object getItemValue() 
	{
		// no button selected yet, or the value matched none
		if(bgrp.getSelection() == null)
			return "";
		return bgrp.getSelection().getActionCommand();
	}
	

	/**
	 * Matching ignores case and stops at the first hit, which is selected and then announced. If
	 * no command matches, the previous selection stays and no event is fired.
	 */
	public void setItemValue(String value) 
	{
	Enumeration e = bgrp.getElements();
		while (e.hasMoreElements()) 
		{
		JRadioButton btn = (JRadioButton)e.nextElement();
			if(btn.getActionCommand().equalsIgnoreCase(value))
			{
				btn.setSelected(true);
				fireChanged();
				break;
			}
		}
	}
	

    /**
     * Shared by addChangeListener, removeChangeListener and fireChanged.
     */
    protected EventListenerList listenerList = new EventListenerList ();
    
    /** 
	 * Registers ChangeListener to receive events.
     * @param listener The listener to register.
	 */
    public void addChangeListener(ChangeListener listener) 
    {
        listenerList.add( ChangeListener.class, listener );
    }
    
    /** 
	 * Removes ChangeListener from the list of listeners.
     * @param listener The listener to remove.
	 */

    public void removeChangeListener(ChangeListener listener) 
    {
        listenerList.remove(ChangeListener.class, listener );
    }
    
    /**
	 * Notifies all registered listeners about the event.
	 */

    protected void fireChanged() 
    {
        Object[] listeners = listenerList.getListenerList();
        // The list stores (class, listener) pairs, so stepping by two from the end reaches each
        // listener, newest first. Each listener gets its own ChangeEvent.
        for (int i = listeners.length-2; i >= 0; i -= 2) 
        {
            if (listeners[i] == ChangeListener.class) 
            {
                ((ChangeListener)listeners[i+1]).stateChanged( new ChangeEvent(this) );            
            }	       
        }
     }

    
}
