package com.belrolia.jexecreatorpm.actions;

import com.belrolia.jexecreatorpm.JEXECProject;
import com.belrolia.jexecreatorpm.JEXECreatorPM;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * Class NewProjectAction
 * implementation of the action for new project creation
 */
public class NewProjectAction extends ExtAbstractAction
{

    /**
     * Default constructor
     * @param c JEXECreatorPM
     */
    public NewProjectAction(JEXECreatorPM c)
    {
        // Subclasses pass their own action name and override askForName and addProject, so they
        // reuse the retry loop in actionPerformed.
        this("new", c);
    }

    /**
     * Constructor for actions that ask for a project name the same way
     * @param name String - action name
     * @param c JEXECreatorPM
     */
    protected NewProjectAction(String name, JEXECreatorPM c)
    {
        super(name, c);
    }

    /**
     * main secondary action
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e)
    {
        String s = askForName("Enter project name:");
        // A null name means the user cancelled, which ends the loop before any attempt is made.
        boolean ok = (s == null);

        // keep asking until a project is added or the user cancels
        while (!ok)
        {
            try
            {
                addProject(s);
                ok = true;
            }
            catch (Exception x)
            {
                // Every failure, including the empty-name check, asks again with the failure
                // message put in front. Example: "Project name can't be empty.\nEnter another
                // project name:".
                s = askForName(x.getMessage() + ".\n" +
                               "Enter another project name:");
                ok = (s == null);
            }
        }

    }

    /**
     * Grabs NEW name
     * @param msg String - dialog caption
     * @return String
     */
    protected String askForName(String msg)
    {
        // Returns null when the user cancels.
        return JOptionPane.showInputDialog(source, msg, "New project",
                JOptionPane.PLAIN_MESSAGE);
    }

    /**
     * creates a project and adds it to the main window
     * @param projectName String
     * @throws IOException
     */
    protected void addProject(String projectName) throws IOException
    {
        if (projectName == null)
            throw new IllegalArgumentException("Project name can't be null");
        if (projectName.length() == 0)
            throw new IllegalArgumentException("Project name can't be empty");
        JEXECProject proj = new JEXECProject(projectName);
        try
        {
            // If getFile() throws, the project is never added to the window. The failure is
            // rethrown with the name in the message.
            proj.getFile();
            source.addProject(proj);
        }
        catch (IOException x)
        {
            throw new IOException("Unable to create file with name \"" +
                                  projectName + "\"");
        }
    }

}
