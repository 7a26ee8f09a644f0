/*
 * Helps tests drive Swing from the test thread. The find methods search a component tree depth
 * first, root first, and return the first match or null. The answer methods start a daemon thread
 * that polls for a showing window of a given kind, reads any option pane message from it, and runs
 * the action on the event thread; done() then waits and returns that message. click and onEdt
 * block until the event-thread work returns, including any modal dialog it opens, so an Answer has
 * to be started before the call that opens its window.
 */
package com.belrolia.jexecreatorpm;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: finds components, and answers the next modal window of a kind
 * from another thread, as a user would.
 */
public class Gui {

    public static <T> T find(Container root, Class<T> type) {
        return find(root, type, c -> true);
    }

    public static AbstractButton button(Container root, String text) {
        return find(root, AbstractButton.class, b -> text.equals(b.getText()));
    }

    private static <T> T find(Container root, Class<T> type, Predicate<T> which) {
        // The root itself is tested before its children, so a matching container wins over
        // anything inside it.
        if (type.isInstance(root) && which.test(type.cast(root)))
            return type.cast(root);
        // Children are searched in their order within the parent, and the first hit down any
        // branch ends the search.
        for (Component c : root.getComponents()) {
            if (c instanceof Container) {
                T found = find((Container) c, type, which);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Runs on the event thread, as a click does; returns when any modal dialog it opens is closed. */
    public static void click(AbstractButton b) throws Exception {
        SwingUtilities.invokeAndWait(b::doClick);
    }

    public static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Acts on the option pane that shows next; done() gives its message. */
    public static Answer message(Consumer<Window> action) {
        // Matches any showing window that holds an option pane, whatever its window class.
        return answer(Window.class, w -> find(w, JOptionPane.class) != null, action);
    }

    public static Answer closeMessage() {
        return message(Window::dispose);
    }

    public static <W extends Window> Answer answer(Class<W> type, Consumer<W> action) {
        return answer(type, w -> true, action);
    }

    private static <W extends Window> Answer answer(Class<W> type, Predicate<W> which, Consumer<W> action) {
        Answer a = new Answer(() -> {
            // 200 tries of 50 ms give about ten seconds for the window to show; a match that is
            // already showing is taken on the first pass.
            for (int i = 0; i < 200; i++) {
                for (Window w : Window.getWindows()) {
                    if (type.isInstance(w) && w.isShowing() && which.test(type.cast(w))) {
                        W found = type.cast(w);
                        JOptionPane pane = find(found, JOptionPane.class);
                        // The message is read before the action runs, so it is still there when
                        // the action disposes the window.
                        String text = pane == null ? null : String.valueOf(pane.getMessage());
                        SwingUtilities.invokeAndWait(() -> action.accept(found));
                        return text;
                    }
                }
                Thread.sleep(50);
            }
            throw new AssertionError("no " + type.getSimpleName() + " was shown");
        });
        a.start();
        return a;
    }

    /** The background answer; done() waits for it and gives the option pane's message, if any. */
    public static class Answer extends Thread {
        private final java.util.concurrent.Callable<String> body;
        private String message;
        private Throwable failure;

        Answer(java.util.concurrent.Callable<String> body) {
            this.body = body;
            // Daemon, so a poll still running when the tests end does not keep the JVM alive.
            setDaemon(true);
        }

        public void run() {
            try {
                message = body.call();
            } catch (Throwable t) {
                failure = t;
            }
        }

        public String done() throws Exception {
            // 15 s is longer than the 10 s poll, so a finished poll is normally joined, and join
            // makes the fields written by this thread visible here. If the thread is still running
            // after the wait, message is still null and null is returned.
            join(15000);
            if (failure != null)
                throw new AssertionError(failure);
            return message;
        }
    }
}
