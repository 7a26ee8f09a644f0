package com.belrolia.jexecreatorpm.actions;

import com.belrolia.jexecreatorpm.JEXECreatorPM;

import java.awt.event.ActionEvent;

/**
 * Class BakmodeAction
 * Implementation of action to change
 * back-up mode.
 */
public class BakmodeAction extends ExtAbstractAction
{
    /**
     * Default constructor
     * @param c JEXECreatorPM
     */
    public BakmodeAction(JEXECreatorPM c)
    {
        super("bakfiles", c);
    }

    /**
     * Main secondary action
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e)
    {
        // Toggles the flag. It is stored as the string "true" or "false", which getBoolean reads
        // back on the next toggle.
        boolean old = JEXECreatorPM.globalSettings.getBoolean("bakfiles");
        JEXECreatorPM.globalSettings.putString("bakfiles", String.valueOf(!old));
    }
}
