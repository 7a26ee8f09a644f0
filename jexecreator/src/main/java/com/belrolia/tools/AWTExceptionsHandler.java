/*
 * Receives AWT event-thread exceptions through the sun.awt.exception.handler property and prints
 * their stack traces.
 */
package com.belrolia.tools;

public class AWTExceptionsHandler
{
  public static final String handlerPropName = "sun.awt.exception.handler";

  public void handle(Throwable thr) {
    thr.printStackTrace();
  }

  public AWTExceptionsHandler() {
  }

}
