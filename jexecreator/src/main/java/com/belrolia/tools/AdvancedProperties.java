/*
 * Properties with a case-insensitive key lookup.
 */
package com.belrolia.tools;

import java.util.Enumeration;
import java.util.Properties;

public class AdvancedProperties extends Properties
{

  public AdvancedProperties()
  {
    super();
  }

  public AdvancedProperties(Properties defaults)
  {
    super(defaults);
  }

  /**
   * Scans every key, defaults included, and returns the value of the first key that matches
   * ignoring case. Returns null when no key matches.
   */
  public String getPropertyIgnoreCase(String key)
  {
    for (Enumeration e = propertyNames(); e.hasMoreElements();)
    {
      String nextKey = (String) e.nextElement();
      if (nextKey.equalsIgnoreCase(key))
        return getProperty(nextKey);
    }
    return null;
  }
}
