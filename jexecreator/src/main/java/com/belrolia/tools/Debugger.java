/*
 * Global debug switch and output stream. The p overloads print only while DEBUG is on, and
 * Exceptions are printed as stack traces. initDebuggerByCmdArgs turns debugging on from a
 * command-line flag and may send the output to a file under the user's home. Loading the class
 * also registers AWTExceptionsHandler through its system property.
 */
package com.belrolia.tools;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Date;

public class Debugger implements FileConstantsHolder
{

  /**
   * Runs once, when the class is first initialized.
   */
  static
  {
    System.setProperty(AWTExceptionsHandler.handlerPropName, "com.belrolia.tools.AWTExceptionsHandler");
  }

  /**
   * On by default. The field is public and not final, so any code can assign it.
   */
  public static boolean DEBUG = true;

  public static boolean showFinalization = false;

  /**
   * Stays System.err until setDebugOut replaces it.
   */
  public static PrintStream debugOut = System.err;

  public static boolean isDebugModeOn()
  {
    return DEBUG;
  }

  public static void setDebugModeOn()
  {
    setDebugMode(true);
  }

  public static void setDebugMode(boolean debug)
  {
    DEBUG = debug;
  }

  public static void setDebugOut(PrintStream stream)
  {
    debugOut = stream;
  }

  public static void p(Object o)
  {
    if (Debugger.isDebugModeOn())
    {
      // Only Exceptions get a stack trace; other Throwables and null go to println, and null
      // prints as "null".
      if (o instanceof Exception)
      {
        ((Exception) o).printStackTrace(debugOut);
      }
      else
        debugOut.println(o);
    }
  }

  public static void p(int o)
  {
    if (Debugger.isDebugModeOn())
      debugOut.println(String.valueOf(o));
  }

  public static void p(byte o)
  {
    if (Debugger.isDebugModeOn())
      debugOut.println(String.valueOf(o));
  }

  public static void p(boolean o)
  {
    if (Debugger.isDebugModeOn())
      debugOut.println(String.valueOf(o));
  }

  /**
   * Depends only on showFinalization, not on DEBUG. obj must not be null.
   */
  public static void finalized(Object obj)
  {
    if(showFinalization)
      debugOut.println(obj.getClass().getName() + " finalized");
  }

  /**
   * The first argument matching -d or -d1, ignoring case, wins, and the loop stops there. -d only
   * enables debugging and keeps the current debugOut. -d1 creates the directory if needed and
   * redirects output to err_log. inside it, then logs the date, Java version, VM name and vendor.
   * If the file can't be opened, debugging stays on with the old stream.
   */
  public static void initDebuggerByCmdArgs(String[] args, String homeSubDir)
  {
    for (int i = 0; i < args.length; i++)
    {
      if (args[i].equalsIgnoreCase("-d"))
      {
        setDebugModeOn();
        System.out.println("Debugger on, log to system.out");
        break;
      }
      else if (args[i].equalsIgnoreCase("-d1"))
      {
        Debugger.setDebugModeOn();

        File rvLogDir = new File(USER_HOME, homeSubDir);

        if(!rvLogDir.exists())
          rvLogDir.mkdirs();

        System.out.println("Debugger on, log to " + USER_HOME + "\\" + homeSubDir + "\\err_log.");

        try
        {
          // FileOutputStream truncates an existing log, so each run starts a new file.
          Debugger.setDebugOut(new PrintStream(new FileOutputStream(USER_HOME + FILE_SEPARATOR + homeSubDir + FILE_SEPARATOR + "err_log.")));
          Debugger.p(new Date());
          Debugger.p(System.getProperties().getProperty("java.version"));
          Debugger.p(System.getProperties().getProperty("java.vm.name"));
          Debugger.p(System.getProperties().getProperty("java.vendor"));
        }
        catch (FileNotFoundException ex)
        {
          ex.printStackTrace();
        }
        break;
      }
    }
  }
}
