/*
 * Constants read once from system properties when the interface is initialized. Implementing
 * classes use them without qualification.
 */
package com.belrolia.tools;

public interface FileConstantsHolder
{

  static final String fileSeparator = System.getProperties().getProperty("file.separator");
  static final String userHome = System.getProperties().getProperty("user.home");


  static final public String FILE_SEPARATOR = fileSeparator;
  static final public String USER_HOME = userHome;
  static final public String LINE_SEPARATOR = System.getProperty("line.separator");
  static final public String LF = LINE_SEPARATOR;


}
