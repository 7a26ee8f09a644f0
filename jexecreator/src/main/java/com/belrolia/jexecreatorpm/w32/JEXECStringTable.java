package com.belrolia.jexecreatorpm.w32;

import com.belrolia.coff.rtstring.StringDirectory;
import com.belrolia.jexecreatorpm.LangIds;

import java.io.IOException;
import java.util.Properties;

/**
 * The launcher's messages of a message bundle as an RT_STRING block.
 */
public class JEXECStringTable {
    /** the messages, in the order of their string ids */
    private static final String[] MESSAGES = {
        "JAVA_NOT_FOUND_MSG", "JAVA_VERSION_ERROR_MSG", "STACK_TRACE_MSG",
        "TDL_ERR_MSG", "CLASSLOADER_CREATE_ERR_MSG", "EXITCODE_ERR_MSG"
    };

    /**
     * @return the language id of the bundle's "lang" and "sublang" keys
     */
    public static int getLangId(Properties bundle) {
        return LangIds.getInstance().MAKELANGID(bundle.getProperty("lang"),
                bundle.getProperty("sublang"));
    }

    /**
     * @return RT_STRING block 1 holding the bundle's messages as strings 0 to 5
     */
    public static byte[] getStringBlock(Properties bundle) throws IOException {
        // The order of MESSAGES fixes the string ids: JAVA_NOT_FOUND_MSG is string 0 and
        // EXITCODE_ERR_MSG is string 5. Reordering the array changes which id holds which message.
        StringDirectory sd = new StringDirectory();
        for (int i = 0; i < MESSAGES.length; i++)
            sd.setString(i, bundle.getProperty(MESSAGES[i], ""));
        return sd.getRawData();
    }
}
