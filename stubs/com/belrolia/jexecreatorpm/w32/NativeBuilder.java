/*
 * Stand-in for the wrapper of the native jexec library (jexec.dll), which
 * can't be had here. It holds no licence: getLicense() always answers
 * "UNREGISTERED" and register() refuses every key.
 */
package com.belrolia.jexecreatorpm.w32;

import java.io.File;

public class NativeBuilder {

    public static final String UNREGISTERED = "UNREGISTERED";

    /**
     * @return the folder that holds the running jar (for a classes folder, its parent)
     */
    public static String getDllLocation() {
        try {
            File f = new File(NativeBuilder.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            return f.getParent();
        } catch (Exception e) {
            return System.getProperty("user.dir");
        }
    }

    public static String getLicense() {
        return UNREGISTERED;
    }

    /**
     * @return the registered user's name; there is none
     */
    public static String getName() {
        return "";
    }

    /**
     * @return whether the key was accepted: never
     */
    public static boolean register(String name, String key) {
        return false;
    }
}
