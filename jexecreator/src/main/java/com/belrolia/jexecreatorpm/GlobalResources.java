/*
 * Loads one resource bundle for the default locale when the class is first initialised, and exits
 * the JVM with status 1 if the bundle can't be found. The static getters then read from that
 * bundle.
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.tools.Debugger;
import com.belrolia.tools.ResourcesSuffixHolder;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class GlobalResources implements ResourcesSuffixHolder {

    protected static final String resourceBundlePath="com.belrolia.jexecreatorpm.resources.JEXECreatorPM";
    protected static ResourceBundle resources=null;

    static {
	try {
	    resources=ResourceBundle.getBundle(resourceBundlePath, Locale.getDefault());
	} catch(MissingResourceException e) {
	    Debugger.p("ResourceBundle "+resourceBundlePath+" not found");
	    e.printStackTrace();
	    System.exit(1);
	}
    }

    public final static Object getObject(String key)
                throws MissingResourceException {
        return resources.getObject(key);
    }

    public final static String getString(String key) {
	try {
            // A missing key is swallowed here and the method returns null, whereas getObject lets
            // MissingResourceException reach the caller.
            return resources.getString(key);
        } catch(MissingResourceException e) {
	}
	return null;
    }

}
