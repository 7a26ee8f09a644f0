package com.belrolia.jexecreatorpm.actions;

import com.belrolia.jexecreatorpm.JEXECreatorPM;
import com.belrolia.tools.htmlhelp.DefaultHtmlHelp;

import java.awt.event.ActionEvent;

/**
 * Adaptive topic-sensitive help support
 */
public class MainPaneHelpAction extends ExtAbstractAction
{
    /**
     * Default constructor
     * @param c JEXECreatorPM
     */
    public MainPaneHelpAction(JEXECreatorPM c)
    {
        super("helpx", c);
    }

    /**
     * Main secondary action
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e)
    {
        // The topic follows the selected tab, so the panes array must be in the same order as the
        // tabs.
        int id = source.getMainPane().getSelectedIndex();
        new DefaultHtmlHelp(getSource().getClass(), "Help",
                            source.getMainPane().panes[id].getHelpUrl());
    }
}
