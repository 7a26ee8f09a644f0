/*
 * Filters files by a name ending, for both Swing file choosers and java.io name listings; the
 * name-based accept builds a File and delegates to the File-based one, so both apply the same
 * rule.
 */
package com.belrolia.tools;

import java.io.File;
import java.io.FilenameFilter;

import javax.swing.filechooser.FileFilter;

/**
 * Simple file filter based by extension
 */
public class SimpleFileFilter extends FileFilter implements FilenameFilter {
    public SimpleFileFilter(String extension, String description) {
        if(extension == null || description == null)
            throw new IllegalArgumentException("Arguments for this constructor can't be null");

        this.extension = extension;
        this.description = description;
    }

    protected String extension;
    protected String description;

    /**
     * The extension must be given in lower case, since only the file name is lower-cased before
     * endsWith; directories are accepted whatever their name.
     */
    public boolean accept(File file) {
        return file.getName().toLowerCase().endsWith(extension) || file.isDirectory();
    }

    public boolean accept(File dir, String name) {
        return accept(new File(dir, name));
    }

    public String getDescription() {
                                      return description;
                                    }
}
