/*
 * Reads a whole file into a byte array. Construct it with a File, call read, then getData, which
 * throws IllegalStateException before read. The static readFile does all three steps in one call.
 */
package com.belrolia.tools;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileLoader
{
  protected final File file;
  protected byte[] data;

  public File getFile()
  {
    return file;
  }

  public byte[] getData()
  {
    if (data == null)
      throw new IllegalStateException("data == null. Do read() first");
    return data;
  }

  public FileLoader(File file)
  {
    // A null file is rejected at construction with IllegalArgumentException.
    if (file == null)
      throw new IllegalArgumentException("file can't be null!");
    this.file = file;
    data = null;
  }

  /**
   * Throws FileNotFoundException for a missing file. Returns the count from one read call, which
   * is 0 for an empty file. The stream is closed in finally, even when the size check throws.
   */
  public int read() throws IOException
  {
    if (!file.exists())
      throw new FileNotFoundException(file.getAbsolutePath());
    BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
    try
    {
      // A 3,000,000,000-byte file casts to a negative int, the values differ, and a
      // RuntimeException is thrown.
      if ((int) file.length() != file.length())
        throw new RuntimeException("File is too big for reading into array:" + file.length());
      data = new byte[(int) file.length()];
      return bis.read(data);
    }
    finally
    {
      bis.close();
    }
  }

  public static byte[] readFile(String filePath) throws IOException
  {
    return readFile(new File(filePath));
  }

  public static byte[] readFile(File file) throws IOException
  {
    FileLoader fl = new FileLoader(file);
    fl.read();
    return fl.getData();
  }
}
