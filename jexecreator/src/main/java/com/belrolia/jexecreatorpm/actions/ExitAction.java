package com.belrolia.jexecreatorpm.actions;

import com.belrolia.jexecreatorpm.JEXECreatorPM;

import java.awt.event.ActionEvent;

/**
 * Class ExitAction
 * Implementation of application close
 */
public class ExitAction extends ExtAbstractAction
{
    /**
     * Default constructor
     * @param c JEXECreatorPM
     */
    public ExitAction(JEXECreatorPM c)
    {
        super("exit", c);
    }

    /**
     * Main secondary action
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e)
    {
        // Passes this class's full name to exit, so the main window can tell which action asked to
        // close.
        source.exit(this.getClass().getName());
    }
}
