/*
 * Immutable pair of language and sublanguage names; construction rejects null for either, and
 * toString prints "[lang,subLang]".
 */
package com.belrolia.jexecreatorpm;

final public class LangId {
  public final String lang, subLang;
  public LangId (String lang, String subLang) {
    if (lang == null  ||  subLang == null)
      throw new IllegalArgumentException ("Lang and Subland can't be null");
    this.lang    = lang;
    this.subLang = subLang;
  }

  public String getLang () {
    return this.lang;
  }

  public String getSubLang () {
    return this.subLang;
  }

  public String toString () {
    return "["+this.lang+","+this.subLang+"]";
  }
} // class LangId
