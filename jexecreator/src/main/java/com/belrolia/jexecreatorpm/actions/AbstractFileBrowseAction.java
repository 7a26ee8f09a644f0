package com.belrolia.jexecreatorpm.actions;

import com.belrolia.jexecreatorpm.JEXECreatorPM;
import com.belrolia.jexecreatorpm.VisualItem;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Base for browse buttons. Each action keeps one chooser, so the last directory is remembered
 * between clicks; subclasses decide what a chosen file means.
 */
public abstract class AbstractFileBrowseAction extends AbstractAction
{
    protected JFileChooser fc = new JFileChooser();
    protected Component parent;


    /**
     * Default constructor
     * @param parent Component
     * @param fileSelectionMode int
     * @param dialogTitle String
     */
    public AbstractFileBrowseAction(Component parent, int
            fileSelectionMode, String dialogTitle)
    {
        // Defaults to an open dialog.
        this(parent, JFileChooser.OPEN_DIALOG, fileSelectionMode, dialogTitle);
    }

    /**
     * Advanced constructor
     * @param parent Component
     * @param dialogType int
     * @param fileSelectionMode int
     * @param dialogTitle String
     */
    public AbstractFileBrowseAction(Component parent, int dialogType, int
            fileSelectionMode, String dialogTitle)
    {
        super("browse", new ImageIcon(JEXECreatorPM.class.getResource(
                "resources/browse.gif")));

        this.parent = parent;
        fc.setDialogTitle(dialogTitle);
        fc.setFileSelectionMode(fileSelectionMode);
        fc.setDialogType(dialogType);
        fc.setApproveButtonText("Select");
        fc.setApproveButtonMnemonic('s');
    }

    public JFileChooser getFC()
    {
        return fc;
    }

    /**
     * Main secondary action
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            // The event source must be a VisualItem; otherwise the cast fails and the outer catch
            // shows it as an error dialog.
            VisualItem vi = (VisualItem)e.getSource();

            // start browsing from the directory of the current value, if any
            try
            {
                File f = new File(vi.getItemValue().toString());
                // For a file path, browsing starts in its parent. A name with no parent gives
                // null, the next check throws, and the chooser keeps its previous directory.
                if (!f.isDirectory())
                    f = f.getParentFile();
                if (f.exists())
                    fc.setCurrentDirectory(f);
            }
            catch (Exception ignore)
            {
                ;
            }


            // selectionPerformed runs only on approval; cancelling leaves the item's value
            // unchanged.
            if (fc.showDialog(parent, "Select") == JFileChooser.
                APPROVE_OPTION)
            {
                selectionPerformed(fc.getSelectedFile(), vi);
            }
        }
        catch (Exception x)
        {
            // Any failure, including one from a subclass's selectionPerformed, ends here, with the
            // exception class as the dialog title.
            JOptionPane.showMessageDialog(parent, x.getMessage(),
                                          x.getClass().getName(),
                                          JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Reaction on file selection
     * @param file File
     * @param vi VisualItem
     */
    public abstract void selectionPerformed(File file, VisualItem vi);

}
