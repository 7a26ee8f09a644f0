/*
 * Writes a byte array to a file, first copying the file's old contents to a sibling named with
 * ".bak" appended if backup is on. setFileContent replaces the content between saves and returns
 * the previous array.
 */
package com.belrolia.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Simple text file saver
 */
public class TextFileSaver {
    private File file;
    private byte[] content;
    private boolean bak = false;

    public TextFileSaver(File file) {
        this(file, "");
    }

    public TextFileSaver(File file, String content) {
        this(file, content, false);
    }

    public TextFileSaver(File file, String content, boolean bak) {
        // The String is encoded with the platform default charset.
        this(file, content.getBytes(), bak);
    }

    public TextFileSaver(File file, byte[] content, boolean bak) {
        this.file = file;
        this.bak = bak;
        setFileContent(content);
    }

    public byte[] setFileContent(byte[] content) {
        byte[] prevcontent = this.content;
        this.content = content;
        return prevcontent;
    }

    public void save() throws IOException {
        if(content == null)
            throw new IllegalStateException("File content can't be null");

        if(file.exists() && bak) {
            // The backup is decoded with file.encoding and re-encoded through FileWriter, so it is
            // a text copy rather than a byte-for-byte copy.
            String prevcontent = TextFileLoader.readText(file);
            Writer writer = new FileWriter(new File(file.getParent(), file.getName() + ".bak"));
            try {
                writer.write(prevcontent);
            } finally {
                writer.close();
            }
        }

        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(content);
        } finally {
            out.close();
        }
    }
}
