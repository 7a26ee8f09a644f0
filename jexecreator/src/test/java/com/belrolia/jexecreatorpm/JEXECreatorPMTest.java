/*
 * Starts the real main window once for the whole class, through main with -add, and runs every
 * test against that shared frame and the projects storage directory. The start is checked for
 * title, project list, tabs, menu actions and toolbar buttons. Later tests edit tabs, switch the
 * active project, open the debugger dialog by its key stroke, and exit. Exit runs first with the
 * projects registry blocked, to see its error, then under a security manager that turns
 * System.exit into an exception; a second window then reads back the saved size and projects.
 */
package com.belrolia.jexecreatorpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belrolia.tools.DebuggerUI2;
import com.belrolia.tools.PopKeyStrokesHolder;
import com.belrolia.tools.Settings;
import com.belrolia.tools.SystemErrorRedirector;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The main window: start, tabs, switching projects, debugger settings, exit. */
public class JEXECreatorPMTest {
    private static JEXECreatorPM pm;
    private static String activeAtStart;

    @BeforeClass
    public static void firstStartWithAdd() throws Exception {
        // Clears stored projects from earlier runs but keeps .properties files, so the list holds
        // only the demo and the added project. listFiles gives null when the directory does not
        // exist, which ends the loop at once.
        File[] old = new File(JEXECProjectsStore.storageDir).listFiles();
        for (int i = 0; old != null && i < old.length; i++)
            if (!old[i].getName().endsWith(".properties"))
                old[i].delete();
        File added = new File("target/added.jecp");
        new JEXECProject("Added project").store(added);
        JEXECreatorPM.main(new String[] {"-add", added.getPath()});
        // main shows the window itself, so it is fetched from the open frames; pm stays null if
        // none is showing.
        for (Frame f : Frame.getFrames())
            if (f instanceof JEXECreatorPM && f.isShowing())
                pm = (JEXECreatorPM) f;
        // Recorded here because other tests change the selection later.
        activeAtStart = pm.getProjects().getSelectedItem().toString();
    }

    @AfterClass
    public static void hide() {
        pm.setVisible(false);
    }

    private static List<String> names(JEXECProjectsStore store) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < store.getSize(); i++)
            names.add(store.getElementAt(i).toString());
        return names;
    }

    @Test
    public void startShowsMenusToolbarProjectsAndTabs() {
        assertEquals("JEXECreator 1.8", pm.getTitle());
        assertEquals("[Hello World demo, Added project]", names((JEXECProjectsStore) pm.getProjects()).toString());
        assertEquals("Added project", activeAtStart);
        assertEquals(6, pm.getMainPane().getTabCount());
        assertTrue(new File(JEXECProjectsStore.storageDir, "jexecreator.properties").exists());

        Set<String> reached = new TreeSet<String>();
        String checkBox = null;
        for (int m = 0; m < pm.getJMenuBar().getMenuCount(); m++) {
            JMenu menu = pm.getJMenuBar().getMenu(m);
            for (int i = 0; i < menu.getItemCount(); i++) {
                JMenuItem item = menu.getItem(i);
                // Each menu item must carry an Action as its first listener; a separator, for
                // which getItem gives null, or another kind of listener would break this loop.
                String action = (String) ((Action) item.getActionListeners()[0]).getValue(Action.NAME);
                reached.add(action);
                // checkBox keeps the last check-box item met, which the assertion expects to be
                // bakfiles.
                if (item instanceof JCheckBoxMenuItem)
                    checkBox = action;
            }
        }
        assertEquals("[about, bakfiles, build, delete, exit, export, help, helpx, new, register, rename, run]", reached.toString());
        assertEquals("bakfiles", checkBox);
        for (String label : new String[] {"New", "Build", "Run", "Help"})
            assertNotNull(label, Gui.button(pm.getContentPane(), label));
    }

    @Test
    public void editsInTheTabsReachTheProject() throws Exception {
        JEXECProject p = pm.getMainPane().getCurrentProject();
        ((LabelEditLineAndButton) pm.getMainPane().getItemByName("app-main-class")).getJTextField().setText("demo.Main");
        Gui.click(Gui.button(pm.getMainPane(), "GUI"));
        Gui.click(Gui.button(pm.getMainPane(), "No"));
        ((LabelComboAndButton) pm.getMainPane().getItemByName("java-minimal-version")).getJComboBox().setSelectedItem("1.4");
        // The values are read from the project right away, with no save step, so each edit must
        // reach the project at once.
        assertEquals("demo.Main", p.getProperty("app-main-class"));
        assertEquals("gui", p.getProperty("app-type"));
        assertEquals("false", p.getProperty("eliminateEVs"));
        assertEquals("1.4", p.getProperty("java-minimal-version"));
    }

    @Test
    public void switchingTheActiveProjectShowsItsValues() throws Exception {
        JEXECProject demo = (JEXECProject) pm.getProjects().getElementAt(0);
        Gui.onEdt(() -> pm.getProjects().setSelectedItem(demo));
        assertSame(demo, pm.getMainPane().getCurrentProject());
        JTextField exe = ((LabelEditLineAndButton) pm.getMainPane().getItemByName("output-executable")).getJTextField();
        assertEquals("hello_w.exe", exe.getText());
    }

    @Test
    public void debuggerSettingsSendSystemErrToTheLogFile() throws Exception {
        File log = new File(JEXECProjectsStore.storageDir, "err_log.txt");
        log.delete();
        Gui.Answer a = Gui.answer(DebuggerUI2.class, d -> {
            Gui.button(d, "Change mode").doClick();
            d.dispose();
        });
        // The debugger dialog is opened through the root pane's binding for this key stroke, as
        // the key press would open it.
        Gui.onEdt(() -> pm.getRootPane().getActionForKeyStroke(PopKeyStrokesHolder.CTRL_ALT_D)
                .actionPerformed(new ActionEvent(pm, 0, "")));
        a.done();
        // Puts System.err back, so output from later code does not go to the log file.
        System.setErr(SystemErrorRedirector.defaultErrStream);
        assertTrue(log.exists());
    }

    @Test
    public void exitSavesWindowSizeAndProjectsForTheNextStart() throws Exception {
        Gui.onEdt(() -> pm.setSize(700, 500));
        // A directory in the place where the registry file is written makes saving fail, so exit
        // shows an error that names it. The second delete removes the directory again.
        File registry = new File(JEXECProjectsStore.storageDir, "projects.");
        registry.delete();
        registry.mkdir();
        Gui.Answer error = Gui.closeMessage();
        // No security manager is set yet, so this exit is expected to stop at the error rather
        // than reach System.exit.
        Gui.onEdt(() -> pm.exit(""));
        registry.delete();
        assertTrue(error.done().contains("projects."));

        // Allows everything except exit, which throws; its message, exit 0, is what the option
        // pane is expected to show.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) {
            }

            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Gui.Answer stoppedAtSystemExit = Gui.closeMessage();
            Gui.onEdt(() -> pm.exit(""));
            assertEquals("exit 0", stoppedAtSystemExit.done());
        } finally {
            // Removed in the finally so that later code can exit normally.
            System.setSecurityManager(null);
        }
        // Read from the settings file rather than from memory, to show that the size was written
        // out.
        Settings saved = new Settings(JEXECreatorPM.globalSettings.getFileName()).restore();
        assertEquals(700, saved.getInt("WIDTH", 0));
        assertEquals(500, saved.getInt("HEIGHT", 0));

        // A second window must restore the size, the project list and the selected project that
        // exit saved.
        JEXECreatorPM next = new JEXECreatorPM();
        try {
            assertEquals(700, next.getWidth());
            assertEquals(names((JEXECProjectsStore) pm.getProjects()), names((JEXECProjectsStore) next.getProjects()));
            assertEquals(pm.getProjects().getSelectedItem().toString(), next.getProjects().getSelectedItem().toString());
        } finally {
            next.setVisible(false);
        }
    }
}
