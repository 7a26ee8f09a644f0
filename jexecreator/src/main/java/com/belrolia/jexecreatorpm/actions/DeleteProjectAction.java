/*
 * Removes the active project from the main window after a yes/no confirmation whose texts come
 * from the global resources.
 */
package com.belrolia.jexecreatorpm.actions;

import com.belrolia.jexecreatorpm.GlobalResources;
import com.belrolia.jexecreatorpm.JEXECreatorPM;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Class DeleteProjectAction
 * Implementation of action to delete current project
 */
public class DeleteProjectAction extends ExtAbstractAction
{
    /**
     * Default constructor
     * @param c JEXECreatorPM
     */
    public DeleteProjectAction(JEXECreatorPM c)
    {
        super("delete", c);
    }

    /**
     * Main secondary action
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            // Only a YES answer removes the project; NO or closing the dialog leaves everything as
            // it is.
            if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(getSource(),
                                                   GlobalResources.getString(
                    "strings.RemoveProjL"),
                                                   GlobalResources.getString(
                    "strings.RemoveProj"),
                                                   JOptionPane.YES_NO_OPTION))
                source.removeActiveProject();
        }
        catch (Exception x)
        {
            // A failure while removing is shown with its localized message instead of propagating
            // out of the action.
            JOptionPane.showMessageDialog(getSource(), x.getLocalizedMessage(),
                                          GlobalResources.getString(
                    "strings.DeleteProj"), JOptionPane.ERROR_MESSAGE);
        }
    }
}
