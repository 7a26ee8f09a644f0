package com.belrolia.jexecreatorpm.actions;

import com.belrolia.jexecreatorpm.GlobalResources;
import com.belrolia.jexecreatorpm.JEXECProject;
import com.belrolia.jexecreatorpm.JEXECreatorPM;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * Class RunProjectAction
 * starts the executable built from the active project
 */
public class RunProjectAction extends ExtAbstractAction
{
    /**
     * Default constructor
     * @param c JEXECreatorPM
     */
    public RunProjectAction(JEXECreatorPM c)
    {
        super("run", c);
    }

    /**
     * Main secondary action
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            // Only IOException is reported. This includes exec failing because the built
            // executable does not exist.
            run((JEXECProject)source.getProjects().getSelectedItem());
        }
        catch (IOException x)
        {
            JOptionPane.showMessageDialog(getSource(), x.getMessage(),
                                          GlobalResources.getString(
                                                  "strings.Error"),
                                          JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Starts the project's executable, named as BuildProjectAction names it,
     * in its output directory
     * @param jp JEXECProject
     * @return Process - the started executable
     * @throws IOException when it can't be started
     */
    public static Process run(JEXECProject jp) throws IOException
    {
        String outputFileName = jp.getValue("output-executable");
        // An empty output-executable falls back to the main class name plus ".exe". For example,
        // "Main" gives "Main.exe".
        if (outputFileName.length() == 0)
            outputFileName = jp.getValue("app-main-class") + ".exe";
        File out = new File(jp.getValue("output-directory"), outputFileName);
        // The executable runs with its own folder as working directory and the inherited
        // environment, since env is null. The returned Process is not waited on.
        return Runtime.getRuntime().exec(new String[] {out.getAbsolutePath()},
                                         null, out.getParentFile());
    }
}
