package com.belrolia.jexecreatorpm.actions;

import com.belrolia.jexecreatorpm.JEXECreatorPM;
import com.belrolia.tools.htmlhelp.DefaultHtmlHelp;

import java.awt.event.ActionEvent;

/**
 * Class HelpAction
 * opens the help index
 *
 */
public class HelpAction extends ExtAbstractAction
{

    /**
     * Default constructor
     * @param c JEXECreatorPM
     */
    public HelpAction(JEXECreatorPM c)
    {
        super("help", c);
    }

    /**
     * Main secondary action
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e)
    {
        // Resolves the page relative to the main window's class. A new help object is built on
        // every invocation; none is kept.
        new DefaultHtmlHelp(getSource().getClass(), "help/index.html");
    }
}
