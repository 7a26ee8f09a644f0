package com.belrolia.jexecreatorpm.actions;

import com.belrolia.jexecreatorpm.AboutDialog;
import com.belrolia.jexecreatorpm.GlobalResources;
import com.belrolia.jexecreatorpm.JEXECreatorPM;
import com.belrolia.jexecreatorpm.w32.NativeBuilder;

import java.awt.event.ActionEvent;

/**
 * Class AboutProjectAction
 * implementation of actions for About window
 */
public class AboutProjectAction extends ExtAbstractAction
{
    /**
     * Read once, when the class is loaded, from the "ident" resource key.
     */
    public static final String IDENT = GlobalResources.getString("ident");

    /**
     * default constructor
     * @param c JEXECreatorPM
     */
    public AboutProjectAction(JEXECreatorPM c)
    {
        // "about" becomes this action's name.
        super("about", c);
    }

    /**
     * Shows the About dialog with product name and license
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e)
    {
        JEXECreatorPM owner = source;
        getSource().getNativeBuilder();
        // Name and license come from static methods on NativeBuilder, not from the builder
        // instance returned by the main window.
        String name = NativeBuilder.getName();
        getSource().getNativeBuilder();
        new AboutDialog(owner,
                        name,
                        NativeBuilder.getLicense()).
                show();
    }
}
