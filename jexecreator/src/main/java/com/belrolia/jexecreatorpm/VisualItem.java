package com.belrolia.jexecreatorpm;

import javax.swing.event.ChangeListener;

public interface VisualItem
{
	public String getItemName();
	
	public Object getItemValue();
	
	/**
	 * Takes the value as text, although getItemValue returns an Object.
	 */
	public void setItemValue(String itemValue);
	
 
 /**
	Registers specified ChangeListener to receive events.
	@param listener ChangeListener to register
 */
    public void addChangeListener(ChangeListener listener);
   
 
 /**
	Removes specified ChangeListener from the list of listeners.
	@param listener ChangeListener to remove
 */   
    public void removeChangeListener(ChangeListener listener);	
	
}
