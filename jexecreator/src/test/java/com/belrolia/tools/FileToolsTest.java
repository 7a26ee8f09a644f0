/*
 * Checks FileTools.relative on paths turned to the platform's separator: a shared folder yields a
 * climbing relative path, and no shared folder keeps the target absolute.
 */
package com.belrolia.tools;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class FileToolsTest {
    private static String path(String p) {
        return p.replace('/', File.separatorChar);
    }

    @Test
    public void relativeClimbsToTheCommonFolderAndKeepsAPathWithNone() {
        // Only /home/me is shared, so one .. leaves out and lib/a.jar follows.
        assertEquals(path("../lib/a.jar"), FileTools.relative(path("/home/me/lib/a.jar"), path("/home/me/out")));
        assertEquals(path("/usr/lib/a.jar"), FileTools.relative(path("/usr/lib/a.jar"), path("/home/me")));
    }
}
