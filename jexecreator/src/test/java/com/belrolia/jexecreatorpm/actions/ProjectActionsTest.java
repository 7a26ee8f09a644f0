/*
 * Runs the main window's named actions on one shared window and answers the dialogs they open from
 * background threads, as a user would. Some actions open a second dialog after the first; there,
 * the first answer starts the next one inside its own action, so that poll is running before the
 * second dialog shows. Each test then checks the message or state that results: the project list,
 * the active project's name, an exported file, or the licence text.
 */
package com.belrolia.jexecreatorpm.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrolia.jexecreatorpm.AboutDialog;
import com.belrolia.jexecreatorpm.Gui;
import com.belrolia.jexecreatorpm.JEXECProject;
import com.belrolia.jexecreatorpm.JEXECProjectDemoDefaults;
import com.belrolia.jexecreatorpm.JEXECreatorPM;
import com.belrolia.jexecreatorpm.RegistrationDialog;
import com.belrolia.jexecreatorpm.w32.NativeBuilder;

import java.awt.Window;
import java.io.File;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The project and licence actions of the main window, answered as a user would. */
public class ProjectActionsTest {
    private static JEXECreatorPM pm;
    private static File dir = new File("target/actions").getAbsoluteFile();

    @BeforeClass
    public static void start() throws Exception {
        dir.mkdirs();
        // The window is built on the event thread and starts from the projects stored on disk.
        Gui.onEdt(() -> pm = new JEXECreatorPM());
    }

    @AfterClass
    public static void hide() {
        pm.setVisible(false);
    }

    private static JEXECProject active() {
        return (JEXECProject) pm.getProjects().getSelectedItem();
    }

    private static void run(String action) throws Exception {
        // actionPerformed gets a null event. invokeAndWait returns only once the action is done,
        // along with any modal dialog it opened, so answers must be started before this call.
        Gui.onEdt(() -> pm.getActions().getByName(action).actionPerformed(null));
    }

    /** Types the text into the input dialog and presses OK. */
    private static Consumer<Window> type(String text) {
        return w -> {
            Gui.find(w, JTextField.class).setText(text);
            Gui.button(w, "OK").doClick();
        };
    }

    @Test
    public void newProjectRefusesAnEmptyName() throws Exception {
        int count = pm.getProjects().getSize();
        Gui.Answer[] retry = new Gui.Answer[1];
        // The first answer submits an empty name. The retry answer is started from inside that
        // action while still on the event thread, so it is already polling before the name is
        // asked for again.
        Gui.Answer first = Gui.message(type("").andThen(w -> retry[0] = Gui.message(type("Second"))));
        run("new");
        first.done();
        assertTrue(retry[0].done().startsWith("Project name can't be empty."));
        assertEquals(count + 1, pm.getProjects().getSize());
        assertEquals("Second", active().getName());
    }

    @Test
    public void renameOffersTheNameAndRefusesAnEmptyOne() throws Exception {
        String[] offered = new String[1];
        Gui.Answer[] retry = new Gui.Answer[1];
        Gui.Answer first = Gui.message(w -> {
            // Only the offered text is read; the window is then disposed without pressing OK.
            offered[0] = Gui.find(w, JTextField.class).getText();
            w.dispose();
        });
        run("rename");
        first.done();
        assertEquals(active().getName(), offered[0]);

        first = Gui.message(type("").andThen(w -> retry[0] = Gui.message(type("Renamed"))));
        run("rename");
        first.done();
        assertTrue(retry[0].done().startsWith("Project name can't be empty."));
        int index = ((javax.swing.DefaultComboBoxModel) pm.getProjects()).getIndexOf(active());
        assertEquals("Renamed", pm.getProjects().getElementAt(index).toString());
    }

    @Test
    public void deleteAsksAndKeepsTheLastProject() throws Exception {
        pm.addProject(new JEXECProject("To delete"));
        // Answers Yes to each delete until one project is left, however many the earlier tests
        // left.
        while (pm.getProjects().getSize() > 1) {
            Gui.Answer yes = Gui.message(w -> Gui.button(w, "Yes").doClick());
            run("delete");
            yes.done();
        }
        Gui.Answer[] refusal = new Gui.Answer[1];
        Gui.Answer yes = Gui.message(w -> {
            Gui.button(w, "Yes").doClick();
            // A refusal must follow the last Yes, so its answer starts before control returns to
            // the delete action.
            refusal[0] = Gui.closeMessage();
        });
        run("delete");
        yes.done();
        assertEquals("Must be at least one project in the projects list.", refusal[0].done());
        assertEquals(1, pm.getProjects().getSize());
    }

    @Test
    public void runTriesToStartTheBuiltExecutable() throws Exception {
        JEXECProject p = new JEXECProject(new JEXECProjectDemoDefaults(), "Run");
        p.setProperty("output-directory", dir.getPath());
        // Built beforehand with a sink that drops messages, so the executable exists when run is
        // tried.
        BuildProjectAction.build(p, m -> { });
        pm.addProject(p);
        Gui.Answer refusal = Gui.closeMessage();
        run("run");
        // The message must name the built executable's path. done() can be called twice, since the
        // second call only joins a thread that has already ended.
        assertTrue(refusal.done(), refusal.done().contains(new File(dir, "hello_w.exe").getPath()));
    }

    @Test
    public void exportWritesTheProjectFile() throws Exception {
        File file = new File(dir, "exported.jecp");
        file.delete();
        active().setProperty("app-main-class", "demo.Exported");
        Gui.Answer save = Gui.answer(JDialog.class, d -> {
            JFileChooser fc = Gui.find(d, JFileChooser.class);
            fc.setSelectedFile(file);
            fc.approveSelection();
        });
        Gui.Answer done = Gui.closeMessage();
        run("export");
        save.done();
        assertTrue(done.done().startsWith("Project exported"));
        // Compares the whole project read back from the file with the active one, through
        // JEXECProject's equals.
        assertEquals(active(), JEXECProject.restoreFromFile(file.getPath()));
    }

    @Test
    public void registerRefusesTheKeyAndAboutStaysUnregistered() throws Exception {
        Gui.Answer dialog = Gui.answer(RegistrationDialog.class, d -> {
            Gui.find(d, JTextField.class).setText("Somebody");
            // A name is submitted without a key; the refusal answer started next catches the
            // message that follows.
            d.ok();
        });
        Gui.Answer refusal = Gui.closeMessage();
        run("register");
        dialog.done();
        assertEquals("The registration key is not valid.", refusal.done());

        String[] about = new String[1];
        Gui.Answer shown = Gui.answer(AboutDialog.class, d -> {
            about[0] = Gui.find(d, JLabel.class).getText();
            d.dispose();
        });
        run("about");
        shown.done();
        // The About text must carry the licence that NativeBuilder reports, which stays
        // UNREGISTERED after the refused key.
        assertTrue(about[0], about[0].contains("License: " + NativeBuilder.getLicense()));
        assertEquals("UNREGISTERED", NativeBuilder.getLicense());
    }
}
