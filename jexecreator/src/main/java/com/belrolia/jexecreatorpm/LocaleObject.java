/*
 * Pairs a LangId with a bundle file path. createLocaleObject reads the lang and sublang keys from
 * an existing properties file, and writeEmpty writes a skeleton bundle whose message keys are left
 * blank. Two objects are equal when their absolute paths match ignoring case.
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.tools.AdvancedProperties;
import com.belrolia.tools.FileConstantsHolder;
import com.belrolia.tools.TextFileSaver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.MessageFormat;

public class LocaleObject {

  /**
   * MessageFormat fills {0} with the language and {1} with the sublanguage; lines are joined with
   * FileConstantsHolder.LF.
   */
  private static final String TEMPLATE =
    "lang={0}" + FileConstantsHolder.LF + "sublang={1}" + FileConstantsHolder.LF + FileConstantsHolder.LF +
    "JAVA_NOT_FOUND_MSG        =" +FileConstantsHolder.LF+
    "JAVA_VERSION_ERROR_MSG    =" +FileConstantsHolder.LF+
    "STACK_TRACE_MSG           =" +FileConstantsHolder.LF+
    "TDL_ERR_MSG               =" +FileConstantsHolder.LF+
    "CLASSLOADER_CREATE_ERR_MSG=" +FileConstantsHolder.LF+
    "EXITCODE_ERR_MSG          =" +FileConstantsHolder.LF+
    FileConstantsHolder.LF;

  protected File path;
  protected LangId lang;

  public LocaleObject (LangId lang,String path) throws Exception {
    this (lang,new File(path));
  }

  public LocaleObject (LangId lang,File path) throws Exception {
    this.path = path;
    this.lang  = lang;
  }

  public static LocaleObject createLocaleObject(String bundlePath)
    throws Exception {
      AdvancedProperties ap = new AdvancedProperties ();
      FileInputStream fis = new FileInputStream(bundlePath);
      try {
        ap.load(fis);
      } finally {
        fis.close();
      }
      try {
        // A missing key yields null, so trim throws; the catch below turns that into an
        // IOException naming the required keys.
        String lang    = ap.getPropertyIgnoreCase ("lang").trim();
        String sublang = ap.getPropertyIgnoreCase ("sublang").trim();
        return new LocaleObject(new LangId(lang, sublang), bundlePath);
      } catch (NullPointerException npe) {
        throw new IOException(
          "Malformed bundle. File must contain \"lang\" and \"sublang\" keys.");
      }
    }

  public void writeEmpty () throws Exception {
    Object [] objs = {this.getLang(),this.getSubLang()};
    String template = MessageFormat.format(TEMPLATE,objs);
    // Saves to the absolute form of the stored path.
    new TextFileSaver (new File (this.getPath()),template).save();
  }

  public String getLang () {
    return this.lang.getLang();
  }

  public String getSubLang () {
    return this.lang.getSubLang();
  }

  public String getPath () {
    return this.path.getAbsolutePath();
  }

  public String toString () {
    String _return = "";
    String fileName = this.path.getName();
    _return = _return + " " + fileName;
    // For a.txt in /tmp with en and US this gives " a.txt [en, US, /tmp/a.txt]", including the
    // leading space.
    _return = _return + " " + "["+getLang()+", "+getSubLang()+", "+getPath()+"]";
    return _return;
  }

  public boolean equals(Object obj) {
    if (obj instanceof LocaleObject)
      return ((LocaleObject) obj).getPath().equalsIgnoreCase(this.getPath());
    return false;
  }
} // class LocaleObject
