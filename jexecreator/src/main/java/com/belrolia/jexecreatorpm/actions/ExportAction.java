/*
 * Saves the currently selected project to a .jecp file picked in a save dialog that starts in the
 * project's output directory. The chooser adds the extension when needed, the project writes
 * itself through store, and the outcome is reported in a message box.
 */
package com.belrolia.jexecreatorpm.actions;

import com.belrolia.jexecreatorpm.GlobalResources;
import com.belrolia.jexecreatorpm.JEXECProject;
import com.belrolia.jexecreatorpm.JEXECreatorPM;
import com.belrolia.tools.SimpleFileFilter;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Class ExportAction
 * Implementation of action for project exporting
 */
public class ExportAction extends ExtAbstractAction
{
    /**
     * Default constructor
     * @param c JEXECreatorPM
     */
    public ExportAction(JEXECreatorPM c)
    {
        super("export", c);
    }

    /**
     * Main secondary action..
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e)
    {
        // Takes the project currently selected in the main window's list.
        JEXECProject current = (JEXECProject)source.getProjects().
                               getSelectedItem();

        JFileChooser fc = new JFileChooser(current.getProperty(
                "output-directory"))
        {
            public void approveSelection()
            {
                // When the current filter rejects the chosen file, .jecp is appended before
                // approving, e.g. a typed name myproj becomes myproj.jecp in the same folder.
                if (!accept(getSelectedFile()))
                    // append the project extension to the chosen name
                    setSelectedFile(new File(getSelectedFile().getParentFile(),
                            getSelectedFile().getName() +
                                             ".jecp"));
                super.approveSelection();
            }
        };
        SimpleFileFilter sff = new SimpleFileFilter(".jecp",
                "JEXECreator projects (*.jecp)");
        fc.setFileFilter(sff);
        if (fc.showSaveDialog(getSource()) == JFileChooser.APPROVE_OPTION)
        {
            try
            {
                // store writes the project; the success message shows the canonical path of the
                // file just written.
                current.store(fc.getSelectedFile());
                JOptionPane.showMessageDialog(getSource(),
                                              "Project exported to \"" +
                                              fc.getSelectedFile().
                                              getCanonicalPath() + "\".",
                                              "Exporting project",
                                              JOptionPane.
                                              PLAIN_MESSAGE);
            }
            catch (IOException x)
            {
                // Only IOException is caught here; its message goes into an error box titled from
                // the global resources.
                JOptionPane.showMessageDialog(getSource(), x.getMessage(),
                                              GlobalResources.getString(
                                                      "strings.Error"),
                                              JOptionPane.ERROR_MESSAGE);
            }
        }
    }
}
