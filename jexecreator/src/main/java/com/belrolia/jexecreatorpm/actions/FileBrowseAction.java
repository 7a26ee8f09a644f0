package com.belrolia.jexecreatorpm.actions;

import com.belrolia.jexecreatorpm.VisualItem;
import com.belrolia.tools.SimpleFileFilter;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Writes the chosen file's path into the item that fired the browse action.
 */
public class FileBrowseAction extends AbstractFileBrowseAction
{
    /**
     * Default constructor
     * @param parent Component
     * @param fileSelectionMode int
     * @param dialogTitle String
     */
    public FileBrowseAction(Component parent, int
            fileSelectionMode, String dialogTitle)
    {
        // Opens as an open dialog.
        super(parent, fileSelectionMode, dialogTitle);
    }


    /**
     * Advanced constructor
     * @param parent Component
     * @param dialogType int
     * @param fileSelectionMode int
     * @param dialogTitle String
     */
    public FileBrowseAction(Component parent, int dialogType, int
            fileSelectionMode, String dialogTitle)
    {
        super(parent, dialogType, fileSelectionMode, dialogTitle);
    }

    /**
     * makes preinitialized ico file selection window
     * @param parent Component
     * @return AbstractFileBrowseAction
     */
    public static AbstractFileBrowseAction getIcoChooser(Component parent)
    {
        AbstractFileBrowseAction result = new FileBrowseAction(parent,
                JFileChooser.FILES_ONLY, "Select ICO file");
        // Lists ICO files only, under the given description.
        result.getFC().setFileFilter(new SimpleFileFilter(".ico",
                "Windows ICO files (*.ico)"));
        return result;
    }

    /**
     * makes preinitialized folder selection window
     * @param parent Component
     * @return AbstractFileBrowseAction
     */
    public static AbstractFileBrowseAction getDirChooser(Component parent)
    {
        // No file filter is needed; the chooser offers directories only.
        AbstractFileBrowseAction result = new FileBrowseAction(parent,
                JFileChooser.DIRECTORIES_ONLY, "Select directory");
        return result;
    }

    /**
     * Reaction on file selection
     * @param file File
     * @param vi VisualItem
     */
    public void selectionPerformed(File file, VisualItem vi)
    {
        // Stores the absolute path, so the value does not depend on the working directory.
        vi.setItemValue(file.getAbsolutePath());
    }
}
