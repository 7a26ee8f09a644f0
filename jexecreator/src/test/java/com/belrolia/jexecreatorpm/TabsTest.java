/*
 * Builds one MainPane for a single project in a shown frame and drives each tab through its
 * buttons, answering the dialogs they open as a user would. All tests share that project, and each
 * reads back the property its tab writes. These cover the main class taken from a chosen JAR, the
 * class path entries, the ordered runtimes with their search options, and the message bundle
 * files. The helpers pick a tab by its property name and select rows of the tab's list on the
 * event thread before a button acts on them.
 */
package com.belrolia.jexecreatorpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belrolia.tools.TextFileLoader;
import com.belrolia.tools.TextFileSaver;
import com.belrolia.tools.ToolButton;

import java.awt.Container;
import java.awt.FileDialog;
import java.io.File;
import java.io.FileOutputStream;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The tabs of the main pane, each driven through its buttons and dialogs. */
public class TabsTest {
    private static JFrame frame;
    private static MainPane pane;
    private static JEXECProject project = new JEXECProject("Tabs");
    private static File dir = new File("target/tabs").getAbsoluteFile();

    @BeforeClass
    public static void show() throws Exception {
        dir.mkdirs();
        // Swing components are built on the event thread.
        Gui.onEdt(() -> {
            pane = new MainPane(project);
            frame = new JFrame("tabs");
            frame.getContentPane().add(pane);
            frame.pack();
            frame.setVisible(true);
        });
    }

    @AfterClass
    public static void hide() {
        frame.dispose();
    }

    private static Container tab(String name) {
        return (Container) pane.getItemByName(name);
    }

    private static void select(Container tab, int index) throws Exception {
        // Selects in the first JList found in the tab; buttons such as Remove and Settings act on
        // that selection.
        Gui.onEdt(() -> Gui.find(tab, javax.swing.JList.class).setSelectedIndex(index));
    }

    private static File jarWithMainClass(String mainClass) throws Exception {
        Manifest mf = new Manifest();
        mf.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        mf.getMainAttributes().put(Attributes.Name.MAIN_CLASS, mainClass);
        File jar = new File(dir, "app.jar");
        // The JAR has no entries; only its manifest carries the main class.
        new JarOutputStream(new FileOutputStream(jar), mf).close();
        return jar;
    }

    @Test
    public void mainClassBrowseReadsItFromAJarAManifestOrAClass() throws Exception {
        File jar = jarWithMainClass("demo.App");
        // The file chooser opens inside a JDialog, and choosing the JAR then approving closes it.
        Gui.Answer a = Gui.answer(JDialog.class, d -> {
            JFileChooser fc = Gui.find(d, JFileChooser.class);
            fc.setSelectedFile(jar);
            fc.approveSelection();
        });
        Gui.click(Gui.find(tab("app-main-class"), ToolButton.class));
        a.done();
        assertEquals("demo.App", project.getProperty("app-main-class"));

        File mf = new File(dir, "MANIFEST.MF");
        new TextFileSaver(mf, "Manifest-Version: 1.0\nMain-Class: demo.Raw\n").save();
        assertEquals("demo.Raw", new MainClassDetecter(mf).getMainClassName());
        // This works while the classes lie in a directory, because getResource then gives a file
        // URL that File can take.
        File cls = new File(LangId.class.getResource("LangId.class").toURI());
        assertEquals("com.belrolia.jexecreatorpm.LangId", new MainClassDetecter(cls).getMainClassName());
    }

    @Test
    public void classpathTabAddsEntriesAndJarsAndRemovesThem() throws Exception {
        Container cp = tab("java-classpath-supplement");
        Gui.Answer a = Gui.answer(AddCPDialog.class, d -> {
            d.lab.setItemValue("lib");
            d.ok();
        });
        Gui.click(Gui.button(cp, "Add entry..."));
        a.done();
        a = Gui.answer(AddJarBundleDialog.class, d -> {
            d.lab.setItemValue("app.jar");
            d.ok();
        });
        Gui.click(Gui.button(cp, "Add JAR to bundle..."));
        a.done();
        // Each entry is stored with its kind tag, [CPE] for a plain entry and [JAR] for a bundled
        // JAR, and ends in a semicolon.
        assertEquals("[CPE] lib;[JAR] app.jar;", project.getProperty("java-classpath-supplement"));

        // Row 0 is the lib entry, so only the JAR stays.
        select(cp, 0);
        Gui.click(Gui.button(cp, "Remove"));
        assertEquals("[JAR] app.jar;", project.getProperty("java-classpath-supplement"));
        assertTrue(Gui.button(cp, "Remove all").isEnabled());
        Gui.click(Gui.button(cp, "Remove all"));
        assertEquals("", project.getProperty("java-classpath-supplement"));
        assertFalse(Gui.button(cp, "Remove all").isEnabled());
    }

    @Test
    public void searchSettingsTabAddsChangesMovesAndRemovesRuntimes() throws Exception {
        Container ss = tab("java-runtimes");
        // A new project starts with these two runtimes.
        assertEquals("sunj2[3],sunj2[0]", project.getProperty("java-runtimes"));
        Gui.Answer a = Gui.answer(JRESelectionDialog.class, d -> {
            d.list.setSelectedIndex(1);
            d.ok();
        });
        Gui.click(Gui.button(ss, "Add..."));
        a.done();
        // Row 1 of the selection dialog adds msjvm[-1] at the end.
        assertEquals("sunj2[3],sunj2[0],msjvm[-1]", project.getProperty("java-runtimes"));

        // Moving row 2 up gives sunj2[3],msjvm[-1],sunj2[0]. The colocated option then turns row 0
        // into sunj2[2].
        select(ss, 2);
        Gui.click(Gui.button(ss, "Move up"));
        select(ss, 0);
        a = Gui.answer(JRESearchOptionsDialog.class, d -> {
            d.group.setItemValue("colocated");
            d.ok();
        });
        Gui.click(Gui.button(ss, "Settings..."));
        a.done();
        assertEquals("sunj2[2],msjvm[-1],sunj2[0]", project.getProperty("java-runtimes"));

        // Row 1 is msjvm[-1], which has no search options, so Settings shows only a message.
        // Remove then drops that row, and moving row 0 down swaps the two sunj2 entries.
        select(ss, 1);
        a = Gui.closeMessage();
        Gui.click(Gui.button(ss, "Settings..."));
        assertEquals("This object has no SearchSettings", a.done());
        Gui.click(Gui.button(ss, "Remove"));
        select(ss, 0);
        Gui.click(Gui.button(ss, "Move down"));
        assertEquals("sunj2[0],sunj2[2]", project.getProperty("java-runtimes"));

        // a search option that no button stands for is kept by Ok
        Gui.onEdt(() -> ((VisualItem) ss).setItemValue("sunj2[1]"));
        select(ss, 0);
        a = Gui.answer(JRESearchOptionsDialog.class, JRESearchOptionsDialog::ok);
        Gui.click(Gui.button(ss, "Settings..."));
        a.done();
        assertEquals("sunj2[1]", project.getProperty("java-runtimes"));
    }

    @Test
    public void unknownRuntimesInAProjectAreLeftOut() {
        // parseJREObject gives null for an unknown runtime name, and -1 search options when the
        // brackets are left out.
        assertNull(SearchSettingsTab.parseJREObject("ibmj2[0]"));
        assertEquals(-1, SearchSettingsTab.parseJREObject("msjvm").getSearchOptions());
        assertEquals(2, SearchSettingsTab.parseJREObject("sunj2[2]").getSearchOptions());
    }

    @Test
    public void messageBundlesTabCreatesAddsAndRemovesBundles() throws Exception {
        Container mb = tab("bundles");
        File created = new File(dir, "en.properties");
        // Deleting first makes the read-back text come from this run's Create new.
        created.delete();
        Gui.Answer a = Gui.answer(CreateEmptyBundleDialog.class, d -> {
            d.languageCombos[0].setSelectedItem("LANG_ENGLISH");
            d.languageCombos[1].setSelectedItem("SUBLANG_ENGLISH_US");
            d.filenameField.setItemValue(created.getPath());
            d.ok();
        });
        Gui.click(Gui.button(mb, "Create new"));
        a.done();
        String text = TextFileLoader.readText(created);
        assertTrue(text, text.startsWith("lang=LANG_ENGLISH"));
        assertTrue(text, text.contains("JAVA_NOT_FOUND_MSG"));

        File existing = new File(dir, "de.properties");
        new TextFileSaver(existing, "lang=LANG_GERMAN\nsublang=SUBLANG_GERMAN\n").save();
        // The AWT FileDialog is answered by setting its directory, with a trailing separator, and
        // its file name, then hiding it, which ends the dialog.
        a = Gui.answer(FileDialog.class, fd -> {
            fd.setDirectory(dir.getPath() + File.separator);
            fd.setFile(existing.getName());
            fd.setVisible(false);
        });
        Gui.click(Gui.button(mb, "Add existing"));
        a.done();
        // Bundle paths are kept in the order added, each ending in a semicolon.
        assertEquals(created.getPath() + ";" + existing.getPath() + ";", project.getProperty("bundles"));

        select(mb, 0);
        Gui.click(Gui.button(mb, "Remove"));
        assertEquals(existing.getPath() + ";", project.getProperty("bundles"));
        Gui.click(Gui.button(mb, "Remove all"));
        assertEquals("", project.getProperty("bundles"));
    }
}
