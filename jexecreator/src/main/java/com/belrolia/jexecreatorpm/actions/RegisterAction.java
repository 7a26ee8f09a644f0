package com.belrolia.jexecreatorpm.actions;

import com.belrolia.jexecreatorpm.GlobalResources;
import com.belrolia.jexecreatorpm.JEXECreatorPM;
import com.belrolia.jexecreatorpm.RegistrationDialog;
import com.belrolia.jexecreatorpm.w32.NativeBuilder;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Class RegisterAction
 * asks for the registration name and key and hands them to NativeBuilder
 */
public class RegisterAction extends ExtAbstractAction
{
    /**
     * Default constructor
     * @param name String - action name
     * @param c JEXECreatorPM
     */
    public RegisterAction(String name, JEXECreatorPM c)
    {
        super(name, c);
    }

    /**
     * Main secondary action
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e)
    {
        // Index 0 holds the name and index 1 the key. A null name means the dialog was dismissed,
        // and nothing is registered.
        String[] v = new RegistrationDialog(getSource()).ask();
        if (v[0] == null)
            return;
        // Only a rejected key gets feedback. A successful registration shows no message.
        if (!NativeBuilder.register(v[0], v[1]))
            JOptionPane.showMessageDialog(getSource(),
                                          "The registration key is not valid.",
                                          GlobalResources.getString(
                                                  "strings.Error"),
                                          JOptionPane.ERROR_MESSAGE);
    }
}
