package com.belrolia.jexecreatorpm.w32;

import com.belrolia.jexecreatorpm.BuildingException;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

/**
 * The JEXE_DATA block that the launcher reads: fixed-size fields, one after
 * another, strings NUL-terminated in ISO-8859-1.
 */
public class JEXEInfoBlock {
    /**
     * The field sizes, together with their order in getNewBlock, define the layout. Changing
     * either shifts every later field. The block is 1+32+1+16+256+4096+1+1024+256+256+128 = 6067
     * bytes.
     */
    public byte[] id = new byte[1];
    /** pairs of JRE id and search options */
    public byte[] acceptedJRE = new byte[32];
    public byte[] appType = new byte[1];
    public byte[] reqVersion = new byte[16];
    public byte[] mainClass = new byte[256];
    public byte[] classPath = new byte[4096];
    public byte[] javaJar = new byte[1];
    public byte[] javaArgs = new byte[1024];
    public byte[] jdURL = new byte[256];
    public byte[] tsURL = new byte[256];
    public byte[] winTitle = new byte[128];

    /** the JarNativeResources to bundle */
    public List jarsToBundle;

    /**
     * Copies value into field, NUL-padded.
     * @throws BuildingException if value does not fit with its terminating NUL
     */
    public void setValue(byte[] field, String value)
            throws BuildingException, UnsupportedEncodingException {
        byte[] b = value.getBytes("ISO-8859-1");
        // One byte is kept for the NUL, so reqVersion (16 bytes) takes at most 15 characters.
        // Characters outside ISO-8859-1 are encoded as '?'.
        if (b.length >= field.length)
            throw new BuildingException("Too long (at most " + (field.length - 1)
                                        + " characters): " + value);
        // Clearing first wipes any tail left by a longer earlier value.
        Arrays.fill(field, (byte) 0);
        System.arraycopy(b, 0, field, 0, b.length);
    }

    /**
     * @return the fields, one after another
     */
    public byte[] getNewBlock() {
        // jarsToBundle is not part of the block.
        byte[][] fields = {id, acceptedJRE, appType, reqVersion, mainClass,
                classPath, javaJar, javaArgs, jdURL, tsURL, winTitle};
        int length = 0;
        for (int i = 0; i < fields.length; i++)
            length += fields[i].length;
        byte[] block = new byte[length];
        int pos = 0;
        for (int i = 0; i < fields.length; i++) {
            System.arraycopy(fields[i], 0, block, pos, fields[i].length);
            pos += fields[i].length;
        }
        return block;
    }
}
