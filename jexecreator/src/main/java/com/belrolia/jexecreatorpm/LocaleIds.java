package com.belrolia.jexecreatorpm;

public class LocaleIds {
  // идентификаторы локалей
  public static final long [] ids = {
    0x20CA5,
    0x1D478,
    0x13561,
    0x1D041
  };
} // class LocaleIds
