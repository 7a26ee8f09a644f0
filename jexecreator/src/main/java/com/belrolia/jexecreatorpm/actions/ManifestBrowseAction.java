package com.belrolia.jexecreatorpm.actions;

import com.belrolia.jexecreatorpm.MainClassDetecter;
import com.belrolia.jexecreatorpm.VisualItem;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * The item receives the main class name found in the chosen JAR, class or manifest, not the file
 * path.
 */
public class ManifestBrowseAction extends AbstractFileBrowseAction
{
    /**
     * Default constructor
     * @param parent Component
     * @param fileSelectionMode int
     * @param dialogTitle String
     */
    public ManifestBrowseAction(Component parent, int
            fileSelectionMode, String dialogTitle)
    {
        super(parent, fileSelectionMode, dialogTitle);
    }

    /**
     * Advanced constructor
     * @param parent Component
     * @param dialogType int
     * @param fileSelectionMode int
     * @param dialogTitle String
     */
    public ManifestBrowseAction(Component parent, int dialogType, int
            fileSelectionMode, String dialogTitle)
    {
        super(parent, dialogType, fileSelectionMode, dialogTitle);
    }

    /**
     * Reaction on file selection
     * @param file File
     * @param vi VisualItem
     */
    public void selectionPerformed(File file, VisualItem vi)
    {
        MainClassDetecter mcd = new MainClassDetecter(file);
        String mainName = null;
        try
        {
            // If detection fails, the error is shown and the item is then set to null, clearing
            // its previous value.
            mainName = mcd.getMainClassName();
        }
        catch (Exception x)
        {
            JOptionPane.showMessageDialog(parent, x.getMessage(),
                                          x.getClass().getName(),
                                          JOptionPane.ERROR_MESSAGE);
        }
        vi.setItemValue(mainName);
    }

    /**
     * Makes initialized manifest chooser
     * @param parent Component
     * @return AbstractFileBrowseAction
     */
    public static AbstractFileBrowseAction getManifestChooser(Component parent)
    {
        // Opens as an open dialog in files-only mode.
        AbstractFileBrowseAction result = new ManifestBrowseAction(parent,
                JFileChooser.FILES_ONLY,
                "Select JAR file, Class or Manifest");
        return result;
    }
}
