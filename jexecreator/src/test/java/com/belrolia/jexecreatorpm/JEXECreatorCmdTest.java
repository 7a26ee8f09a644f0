/*
 * Runs the command-line builder in-process with System.out captured. It checks the usage and
 * missing-project messages, and that a stored project file is built into an executable.
 */
package com.belrolia.jexecreatorpm;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

/** The command-line builder. */
public class JEXECreatorCmdTest {

    private static String run(String... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream autoflushes, so each println reaches the buffer before it is read; the
        // finally puts the real stream back even if main throws.
        System.setOut(new PrintStream(bytes, true));
        try {
            JEXECreatorCmd.main(args);
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    @Test
    public void printsUsageWithoutArgumentsAndAnErrorWithoutAProject() {
        assertTrue(run().contains("Usage: jexec.exe -p <project-file>"));
        assertTrue(run("-x").contains("Error: project file is not specified"));
    }

    @Test
    public void buildsAProjectFile() throws Exception {
        File dir = new File("target/cmd").getAbsoluteFile();
        dir.mkdirs();
        JEXECProject p = new JEXECProject("Command line");
        p.putAll(new JEXECProjectDemoDefaults()); // as the GUI's tabs set them
        p.setProperty("output-directory", dir.getPath());
        File file = new File(dir, "cmd.jecp");
        p.store(file);
        // Removing an older output first makes the exists check prove that this run wrote it.
        new File(dir, "hello_w.exe").delete();
        String out = run("-p", file.getPath());
        assertTrue(out, out.contains("Building is completed successfully!"));
        assertTrue(new File(dir, "hello_w.exe").exists());
    }
}
