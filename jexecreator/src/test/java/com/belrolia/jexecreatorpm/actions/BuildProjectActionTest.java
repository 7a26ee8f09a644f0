/*
 * Builds projects directly through BuildProjectAction.build, collecting its progress messages in a
 * list, and checks the written executables by parsing them back. The resource helper rereads each
 * output as a PE file, compares its CheckSum field with PeWriter.getCheckSum, and walks the
 * resource tree by type, id and language down to the bytes under test. Each test builds into its
 * own emptied directory under target/buildtest. One test also switches the global bakfiles setting
 * and removes it afterwards.
 */
package com.belrolia.jexecreatorpm.actions;

import static org.junit.Assert.*;

import com.belrolia.coff.Field;
import com.belrolia.coff.PeParser;
import com.belrolia.coff.PeWriter;
import com.belrolia.coff.PortableExecutable;
import com.belrolia.coff.RandomAccessDataByteArray;
import com.belrolia.coff.ResourceDirectory;
import com.belrolia.coff.RsrcParser;
import com.belrolia.coff.rtstring.StringDirectory;
import com.belrolia.jexecreatorpm.BuildingException;
import com.belrolia.jexecreatorpm.JEXECProject;
import com.belrolia.jexecreatorpm.JEXECProjectDemoDefaults;
import com.belrolia.jexecreatorpm.JEXECreatorPM;
import com.belrolia.jexecreatorpm.ProgressLog;
import com.belrolia.tools.FileLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Test;

/** Build: from a project to an executable made of the launcher prototype. */
public class BuildProjectActionTest {
    /**
     * Holds the messages from build in the order they arrive; buildsTheDemoProject checks the last
     * one.
     */
    private final List log = new ArrayList();
    private final ProgressLog sink = new ProgressLog() {
        public void putMessage(String message) {
            log.add(message);
        }
    };

    @Test
    public void buildsTheDemoProject() throws Exception {
        File dir = dir("demo");
        JEXECProject jp = project(new JEXECProject(new JEXECProjectDemoDefaults(), "Hello World demo"), dir);
        assertEquals(0, BuildProjectAction.build(jp, sink));
        assertEquals("Building is completed successfully!", log.get(log.size() - 1));
        // The info block that the project computes must appear byte for byte as resource 10/1001/0
        // of the output.
        assertArrayEquals(jp.getJEXEInfoBlock().getNewBlock(), resource(new File(dir, "hello_w.exe"), 10, 1001, 0));
    }

    @Test
    public void bundlesJarIconAndMessages() throws Exception {
        File dir = dir("console");
        File jar = new File(dir, "lib.jar");
        JarOutputStream jos = new JarOutputStream(new FileOutputStream(jar));
        jos.putNextEntry(new ZipEntry("a.txt"));
        jos.close();
        byte[] image = {40, 0, 0, 0, 1, 2, 3, 4};
        byte[] ico = new byte[22 + image.length]; // ICONDIR, one ICONDIRENTRY, the image
        ico[2] = 1; ico[4] = 1; ico[6] = 16; ico[7] = 16; ico[10] = 1; ico[12] = 32;
        ico[14] = (byte) image.length; ico[18] = 22;
        System.arraycopy(image, 0, ico, 22, image.length);
        File icon = write(new File(dir, "app.ico"), ico);
        // The bundle carries a value for each of these six keys, and the expected string table
        // holds the same texts under ids 0 to 5.
        String[] keys = {"JAVA_NOT_FOUND_MSG", "JAVA_VERSION_ERROR_MSG", "STACK_TRACE_MSG",
                "TDL_ERR_MSG", "CLASSLOADER_CREATE_ERR_MSG", "EXITCODE_ERR_MSG"};
        Properties p = new Properties();
        p.setProperty("lang", "LANG_ENGLISH");
        p.setProperty("sublang", "SUBLANG_ENGLISH_US");
        StringDirectory strings = new StringDirectory();
        for (int i = 0; i < keys.length; i++) {
            p.setProperty(keys[i], "Message " + i);
            strings.setString(i, "Message " + i);
        }
        File bundle = new File(dir, "en.properties");
        FileOutputStream fos = new FileOutputStream(bundle);
        p.store(fos, null);
        fos.close();

        // No output name is set, yet the executable is expected as j2app.exe.
        JEXECProject jp = project(new JEXECProject("console"), dir);
        jp.setProperty(JEXECProject.mainClass, "app.Main");
        // The class path entry uses the [JAR] tag, as the class path tab writes it.
        jp.setProperty(JEXECProject.classPath, "[JAR] " + jar.getPath());
        jp.setProperty(JEXECProject.icon, icon.getPath());
        jp.setProperty(JEXECProject.bundles, bundle.getPath());
        BuildProjectAction.build(jp, sink);

        File exe = new File(dir, "j2app.exe");
        // The bundled JAR's resource is its file name, a NUL byte, then the JAR bytes unchanged.
        ByteArrayOutputStream jarData = new ByteArrayOutputStream();
        jarData.write("lib.jar\0".getBytes("ISO-8859-1"));
        jarData.write(FileLoader.readFile(jar));
        assertArrayEquals(jarData.toByteArray(), resource(exe, 10, 2001, 0));
        assertArrayEquals(image, resource(exe, 3, 1, 0));
        byte[] group = {0, 0, 1, 0, 1, 0, 16, 16, 0, 0, 1, 0, 32, 0, 8, 0, 0, 0, 1, 0};
        assertArrayEquals(group, resource(exe, 14, 1, 0));
        // The strings are expected under language 0x409, the id that LANG_ENGLISH with
        // SUBLANG_ENGLISH_US gives.
        assertArrayEquals(strings.getRawData(), resource(exe, 6, 1, 0x409));
    }

    @Test
    public void keepsOrReplacesAnExistingOutput() throws Exception {
        File dir = dir("bak");
        JEXECProject jp = project(new JEXECProject(new JEXECProjectDemoDefaults(), "bak"), dir);
        File out = new File(dir, "hello_w.exe");
        try {
            JEXECreatorPM.globalSettings.setProperty("bakfiles", "true");
            // The second build with bakfiles on finds the first output and leaves exactly one
            // backup beside it.
            BuildProjectAction.build(jp, sink);
            BuildProjectAction.build(jp, sink);
            assertEquals(1, backups(dir));
            JEXECreatorPM.globalSettings.setProperty("bakfiles", "false");
            // With bakfiles off, an output of ten zero bytes is overwritten and no new backup
            // appears. The resource call then shows that the file parses as an executable again.
            write(out, new byte[10]);
            BuildProjectAction.build(jp, sink);
            assertEquals(1, backups(dir));
            resource(out, 10, 1001, 0);
        } finally {
            // Removed in the finally so the setting does not carry over to other tests.
            JEXECreatorPM.globalSettings.remove("bakfiles");
        }
    }

    @Test
    public void refusesBadProjects() throws Exception {
        JEXECProject jp = project(new JEXECProject("bad"), dir("bad"));
        assertBuildFails(jp, "Please specify Main-class");
        jp.setProperty(JEXECProject.mainClass, "app.Main");
        jp.setProperty(JEXECProject.javaArguments, "-Xmx64m");
        // With a main class set, the first check passes; these arguments with this runtime list
        // must be refused with a message naming JVM-arguments.
        jp.setProperty(JEXECProject.acceptedJRE, "sunj2[3],msjvm[-1]");
        assertBuildFails(jp, "JVM-arguments");
    }

    private void assertBuildFails(JEXECProject jp, String message) throws Exception {
        try {
            BuildProjectAction.build(jp, sink);
            // fail throws an AssertionError, which the BuildingException catch does not take, so a
            // build that succeeds fails the test.
            fail("built");
        } catch (BuildingException e) {
            assertTrue(e.getMessage(), e.getMessage().indexOf(message) >= 0);
        }
    }

    private static JEXECProject project(JEXECProject jp, File dir) {
        jp.setProperty(JEXECProject.outDir, dir.getPath());
        return jp;
    }

    private static File dir(String name) {
        File dir = new File("target/buildtest", name);
        dir.mkdirs();
        File[] old = dir.listFiles();
        // Deletes the files left by an earlier run, so outputs and backup counts come from this
        // run alone.
        for (int i = 0; i < old.length; i++)
            old[i].delete();
        return dir;
    }

    private static File write(File f, byte[] data) throws Exception {
        FileOutputStream fos = new FileOutputStream(f);
        fos.write(data);
        fos.close();
        return f;
    }

    private static int backups(File dir) {
        int n = 0;
        String[] names = dir.list();
        for (int i = 0; i < names.length; i++)
            if (names[i].indexOf(".exe.bak.") > 0)
                n++;
        return n;
    }

    /** @return the resource type/id/lang of exe, after checking exe's CheckSum field */
    private static byte[] resource(File exe, int type, int id, int lang) throws Exception {
        byte[] b = FileLoader.readFile(exe);
        PortableExecutable pe = new PeParser().readPE(new RandomAccessDataByteArray(b));
        assertEquals(PeWriter.getCheckSum(new RandomAccessDataByteArray(b)),
                Field.get(b, pe.optionalHeaderOffset + PortableExecutable.CHECKSUM, 4) & 0xFFFFFFFFL);
        ResourceDirectory r = new RsrcParser().readResourceDirectory(pe.sectionsTable.get(".rsrc"));
        // Each level of the tree is looked up in turn. A missing type or id leaves r null, which
        // falls through to the assertNotNull below with the requested path in its message.
        r = (ResourceDirectory) r.get(type);
        r = r == null ? null : (ResourceDirectory) r.get(id);
        byte[] data = r == null ? null : (byte[]) r.get(lang);
        assertNotNull("no resource " + type + "/" + id + "/" + lang, data);
        return data;
    }
}
