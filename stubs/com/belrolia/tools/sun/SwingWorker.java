/*
 * Stand-in for Sun's classic SwingWorker helper class (outside code): the
 * members this product calls, handing the work on to javax.swing.SwingWorker.
 */
package com.belrolia.tools.sun;

public abstract class SwingWorker {

    /**
     * Unlike Sun's classic SwingWorker, no finished() runs on the event thread afterwards and no
     * get() returns construct()'s value.
     */
    private final javax.swing.SwingWorker worker = new javax.swing.SwingWorker() {
        protected Object doInBackground() {
            return construct();
        }
    };

    /**
     * The work, done on a worker thread.
     */
    public abstract Object construct();

    /**
     * Starts the worker thread.
     */
    public void start() {
        worker.execute();
    }
}
