/*
 * Singleton built when the class loads: it reads langids.properties once and packs a language and
 * a sublanguage into one integer.
 */
package com.belrolia.jexecreatorpm;

import java.io.IOException;
import java.util.Properties;

public class LangIds {
  private static LangIds ourInstance = new LangIds();
  public static LangIds getInstance() {
    return ourInstance;
  }

  public static final int LANG_NEUTRAL = 0x00;

  private Properties ids;

  private LangIds() {
    try {
      this.ids = new Properties();
      ids.load(SnowballI.getResourceAsBAIS("langids.properties"));
    } catch (IOException ioe) {
      // Thrown during class initialisation, so a load failure makes the class unusable.
      throw new RuntimeException(ioe.getMessage());
    }
  }
  public int MAKELANGID(String lang, String subLang) {
    // Each trimmed name is a property key, and the numeric code is the first character of its
    // value.
    int l = ids.getProperty(lang.trim()).charAt(0) & 0xFFFF;
    int s = ids.getProperty(subLang.trim()).charAt(0) & 0xFFFF;
    int res = MAKELANGID(l, s);
    return res;
  }
  public int MAKELANGID(int l, int s) {
    // The sublanguage is shifted above the low ten bits: l=0x09, s=0x01 gives 0x0400 | 0x09 =
    // 0x0409.
    return (s & 0xFFFF) << 10 | l & 0xFFFF; }
} // class LangIds
