/*
 * Checks that IconReader.readIco refuses a file whose bytes are plain text rather than an icon,
 * even though its name ends in .ico. It must throw an IOException.
 */
package com.belrolia.coff.rticon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IconReaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test(expected = IOException.class)
    public void aFileThatIsNoIconIsRefused() throws IOException {
        File f = tmp.newFile("text.ico");
        FileOutputStream fos = new FileOutputStream(f);
        fos.write("This is not an icon file.".getBytes("ISO-8859-1"));
        fos.close();
        IconReader.readIco(f);
    }
}
