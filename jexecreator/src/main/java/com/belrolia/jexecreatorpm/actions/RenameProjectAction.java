package com.belrolia.jexecreatorpm.actions;

import com.belrolia.jexecreatorpm.JEXECProject;
import com.belrolia.jexecreatorpm.JEXECProjectsStore;
import com.belrolia.jexecreatorpm.JEXECreatorPM;

import javax.swing.JOptionPane;

/**
 * Class RenameProjectAction
 * implementation of the action that renames the active project
 */
public class RenameProjectAction extends NewProjectAction
{

    /**
     * Default constructor
     * @param c JEXECreatorPM
     */
    public RenameProjectAction(JEXECreatorPM c)
    {
        super("rename", c);
    }

    /**
     * Grabs the new name, offering the current one
     * @param msg String - dialog caption
     * @return String
     */
    protected String askForName(String msg)
    {
        // The current project name is preset, so the user edits it. Cancel returns null, which
        // ends the inherited loop.
        return (String)JOptionPane.showInputDialog(source, msg,
                "Rename project", JOptionPane.PLAIN_MESSAGE, null, null,
                source.getProjects().getSelectedItem().toString());
    }

    /**
     * renames the active project and has the combo show it
     * @param projectName String
     */
    protected void addProject(String projectName)
    {
        // Only reached with a non-null name, because the inherited loop stops on null. An empty
        // name throws, so the loop asks again.
        if (projectName.length() == 0)
            throw new IllegalArgumentException("Project name can't be empty");
        JEXECProjectsStore projects = (JEXECProjectsStore)source.getProjects();
        JEXECProject proj = (JEXECProject)projects.getSelectedItem();
        proj.setName(projectName);
        // Reporting a change at the project's index makes the combo redraw the renamed entry.
        projects.changedAt(projects.getIndexOf(proj));
    }
}
