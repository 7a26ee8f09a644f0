package com.belrolia.jexecreatorpm.actions;

import com.belrolia.jexecreatorpm.JEXECreatorPM;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Class ExtAbstractAction
 * base action class bound to the main window
 */
public abstract class ExtAbstractAction extends AbstractAction
{
    // reference to main class
    protected JEXECreatorPM source;

    /**
     * Default constructor
     * @param str String
     * @param c JEXECreatorPM
     */
    public ExtAbstractAction(String str, JEXECreatorPM c)
    {
        // str is the action name; the action has no icon.
        super(str);
        source = c;
    }

    /**
     * Constructor for custom icon
     * @param str String
     * @param icon Icon
     * @param c JEXECreatorPM
     */
    public ExtAbstractAction(String str, Icon icon, JEXECreatorPM c)
    {
        super(str, icon);
        source = c;
    }

    /**
     * getter
     * @return JEXECreatorPM
     */
    public JEXECreatorPM getSource()
    {
        return source;
    }

    /**
     * setter
     * @param source JEXECreatorPM
     */
    public void setSource(JEXECreatorPM source)
    {
        // Rebinds the action to another main window; later actions use the new one.
        this.source = source;
    }
}
