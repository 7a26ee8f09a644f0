package com.belrolia.tools;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Date;

/**
 * Enables redirection of all errors to a file
 */
public class SystemErrorRedirector implements FileConstantsHolder {
    /**
     * Captured when the class loads, before any redirect, so the console stream can be put back
     * later with System.setErr.
     */
    public static final PrintStream defaultErrStream = System.err;
    /**
     * Created when the class loads, so the handler property below is set as soon as the class is
     * first used.
     */
    private static SystemErrorRedirector ourInstance = new SystemErrorRedirector();

    public static SystemErrorRedirector getInstance() {
        return ourInstance;
    }

    public SystemErrorRedirector() {
        // Names AWTExceptionsHandler as the value of its handler property.
        System.setProperty(AWTExceptionsHandler.handlerPropName, "com.belrolia.tools.AWTExceptionsHandler");
    }

    public void setErrOut(PrintStream out) {
        System.setErr(out);
    }

    /**
     * Redirects errors to the default file (see enableRedirectToDefFile)
     * if the arguments contain "-d1".
     *
     * @param debugdir name of the directory under USER_HOME to store the err log
     */
    public void initDebuggerByCmdArgs(String[] args, String debugdir) throws FileNotFoundException {
        // The flag is matched case-insensitively; the first match redirects and the rest of the
        // arguments are ignored. Empty args redirect nothing.
        for (int i = 0; i < args.length; i++) {
            if (args[i].equalsIgnoreCase("-d1")) {
                enableRedirectToDefFile(debugdir);
                return;
            }
        }
    }

    /**
     * Redirects System.err to err_log.txt in the given directory and writes a header.
     *
     * @param debugdir name of the directory under USER_HOME to store the err log
     */
    public void enableRedirectToDefFile(String debugdir) throws FileNotFoundException {
        // The folder is resolved under USER_HOME. Missing parents are created too.
        File logfolder = new File(USER_HOME, debugdir);
        if (!logfolder.exists()) {
            logfolder.mkdirs();
        }
        File logfile = new File(logfolder, "err_log.txt");
        // FileOutputStream without append: each redirect starts err_log.txt afresh.
        setErrOut(new PrintStream(new FileOutputStream(logfile)));
        // Header for each session: date, Java version, VM name and vendor.
        System.err.println(new Date());
        System.err.println(System.getProperties().getProperty("java.version"));
        System.err.println(System.getProperties().getProperty("java.vm.name"));
        System.err.println(System.getProperties().getProperty("java.vendor"));
    }
}
