package com.belrolia.tools;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Simple text file loader based on FileLoader
 */
public class TextFileLoader extends FileLoader {

    /**
     * @param file the file to be loaded.
     */
    public TextFileLoader(File file) {
        super(file);
    }

    /**
     * Decodes the loaded file data into a String.
     *
     * @param charsetname the name of the requested charset;
     *                    may be either a canonical name or an alias
     */
    public String getText(String charsetname) throws UnsupportedEncodingException {
        // An unknown charset name throws UnsupportedEncodingException.
        return new String(getData(), charsetname);
    }

    /**
     * @param filename load filename
     * @return the String object decoded with system file.encoding
     */
    public static String readText(String filename) throws IOException, UnsupportedEncodingException {
        // The default charset comes from the file.encoding property. If that property is unset,
        // the name is null and decoding throws NullPointerException.
        return readText(new File(filename), System.getProperty("file.encoding"));
    }

    /**
     * @param file load file
     * @return the String object decoded with system file.encoding
     */
    public static String readText(File file) throws IOException, UnsupportedEncodingException {
        return readText(file, System.getProperty("file.encoding"));
    }

    /**
     * @param filename load filename
     * @param encoding set decoding charset
     * @return the String object decoded with setted encoding
     */
    public static String readText(String filename, String encoding) throws IOException, UnsupportedEncodingException {
        return readText(new File(filename), encoding);
    }

    /**
     * @param file load file
     * @param encoding set decoding charset
     * @return the String object decoded with setted encoding
     */
    public static String readText(File file, String encoding) throws IOException, UnsupportedEncodingException {
        TextFileLoader tl = new TextFileLoader(file);
        // The order matters here. getText decodes whatever getData() holds, so read() has to come
        // first.
        tl.read();
        // An IOException from read() propagates before any decoding happens.
        return tl.getText(encoding);
    }
}
