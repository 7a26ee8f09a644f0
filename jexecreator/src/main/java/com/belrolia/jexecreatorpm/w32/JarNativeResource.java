package com.belrolia.jexecreatorpm.w32;

import com.belrolia.tools.FileLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * A JAR bundled into the executable.
 */
public class JarNativeResource {
    private final File file;

    public JarNativeResource(String path) {
        file = new File(path);
    }

    /**
     * @return the JAR's file name, as the class path names it after %JEXECTMP%
     */
    public String getNativeName() {
        return file.getName();
    }

    /**
     * @return the file name (ISO-8859-1), a NUL, then the JAR's bytes
     */
    public byte[] getRawData() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The NUL written next marks where the name ends and the JAR bytes begin. Characters
        // outside ISO-8859-1 in the name become '?'.
        bos.write(getNativeName().getBytes("ISO-8859-1"));
        bos.write(0);
        // The whole JAR is held in memory.
        bos.write(FileLoader.readFile(file));
        return bos.toByteArray();
    }
}
