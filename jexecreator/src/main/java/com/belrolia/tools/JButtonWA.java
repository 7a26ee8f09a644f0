package com.belrolia.tools;

import java.lang.reflect.Constructor;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * JButtonWA <br>
 * Creates JButton with Action at the parameter or JButton without Action but
 * with ActionListener
 */

public class JButtonWA {
    /**
     * Looks up the JButton(Action) constructor by reflection; if that fails,
     * creates a button named after the action with the action as listener.
     */
    public static JButton createJButton(Action a) {
        JButton button;
        try {
            Class[] params = new Class[1];
            // Class objects are cached in static fields after the first lookup. A repeated lookup
            // from another thread just loads the same class again.
            params[0] = (actionClass != null)
                    ? (actionClass)
                    : (actionClass = loadClass("javax.swing.Action"));

            Constructor con = ((jButtonClass != null)
                    ? (jButtonClass)
                    : (jButtonClass = loadClass("javax.swing.JButton")))
                    .getConstructor(params);

            Object[] args = new Object[1];
            args[0] = a;
            button = (JButton) con.newInstance(args);
        } catch (Exception e) {
            // Any failure falls back to a button labelled with the action's NAME. That button
            // follows the action only for clicks, not for enabled state or other property changes.
            button = new JButton(a.getValue(Action.NAME).toString());
            button.addActionListener(a);
        }
        return button;
    }

    /**
     * cached classes
     */
    static Class actionClass;
    static Class jButtonClass;

    /**
     * loads class by name
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class becomes an Error, which the catch of Exception in createJButton does
            // not intercept.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
