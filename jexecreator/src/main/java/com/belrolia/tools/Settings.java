package com.belrolia.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Simple Settings store/restore class based on java.util.Properties.
 */
public class Settings extends Properties implements FileConstantsHolder {

    protected String fileName;

    /**
     * Creates the Settings object bound to the specified file.
     */
    public Settings(String fileName) {
        this.fileName = fileName;
    }

    /**
     * @return USER_HOME + "/." + appName + ".settings"
     */
    public static String getDefaultFileName(String appName) {
        // Example: appName "jexec" gives ".jexec.settings" inside USER_HOME, as an absolute path.
        return new File(USER_HOME, "." + appName + ".settings").getAbsolutePath();
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * @return property value represented by a String or default value defValue if this key not found
     */
    public String getString(String key, String defValue) {
        String value = getProperty(key);
        if (value == null) return defValue;
        return value;
    }

    /**
     * @return <code>int</code> property or default value.
     */
    public int getInt(String key, int defValue) {
        String value = getProperty(key);
        if (value == null) return defValue;
        // A non-numeric value throws NumberFormatException instead of returning defValue.
        return Integer.parseInt(value);
    }

    /**
     * @return <code>long</code> property or default value.
     */
    public long getLong(String key, long defValue) {
        String value = getProperty(key);
        if (value == null) return defValue;
        return Long.parseLong(value);
    }

    /**
     * getBoolean(key, true).
     */
    public boolean getBoolean(String key) {
        // A missing key reads as true.
        return getBoolean(key, true);
    }

    /**
     * @return <code>boolean</code> settings param or default value.
     * The value is true if the lower-cased property value equals "true".
     * @see Boolean#valueOf
     */
    public boolean getBoolean(String key, boolean defValue) {
        String value = getProperty(key);
        if (value == null) return defValue;
        // Any value other than "true", in any case, is false. For example, "yes" or "1" reads as
        // false.
        return Boolean.valueOf(value.toLowerCase()).booleanValue();
    }

    /**
     * Stores a property of type String to setting and saves the file.
     */
    public Object putString(String key, String value) {
        // Every put rewrites the whole file. A failed write only goes to Debugger.p, and the new
        // value stays in memory.
        Object oldValue = setProperty(key, value);
        try {
            store();
        } catch (IOException ex) {
            Debugger.p(ex);
        }
        return oldValue;
    }

    /**
     * putString(key, String.valueOf(value))
     */
    public Object putInt(String key, int value) {
        return putString(key, String.valueOf(value));
    }

    /**
     * Saves settings to a file.
     * Simply call store().
     *
     * @see Properties#store(OutputStream stream, String header)
     */
    public void save() throws IOException {
        store();
    }

    /**
     * Saves settings to a file with an empty header.
     *
     * @see Properties#store(OutputStream stream, String header)
     */
    public void store() throws IOException {
        store("");
    }

    /**
     * Saves settings to a file with header defined by comments.
     *
     * @see Properties#store(OutputStream stream, String comments)
     */
    public void store(String comments) throws IOException {
        File file = new File(getFileName());
        // The file is overwritten. Its folder must already exist, and validate() creates it when
        // missing.
        FileOutputStream out = new FileOutputStream(file);
        try {
            store(out, comments);
        } finally {
            // Closing in finally releases the file even when writing fails.
            out.close();
        }
    }

    /**
     * Loads settings from a file.
     *
     * @throws IOException if file not found or not configured correctly.
     */
    public Settings restore() throws IOException {
        // A missing file throws FileNotFoundException. Loaded keys are added to the ones already
        // held and replace equal keys.
        FileInputStream inputstream = new FileInputStream(getFileName());
        try {
            load(inputstream);
        } finally {
            inputstream.close();
        }
        return this;
    }

    /**
     * Checks if configuration file exist.
     */
    public boolean isExist() {
        return new File(getFileName()).exists();
    }

    /**
     * Checks if configuration file exist. If not then store properties to this file.
     */
    public void validate() throws IOException {
        File file = new File(getFileName());
        // Acts only when the file is missing: it creates the folder and writes the current
        // properties. An existing file is neither read nor changed.
        if (!isExist()) {
            if (file.getParent() != null) {
                new File(file.getParent()).mkdirs();
            }
            store();
        }
    }
}
