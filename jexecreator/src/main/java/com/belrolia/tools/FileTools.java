package com.belrolia.tools;

import java.util.StringTokenizer;

public class FileTools implements FileConstantsHolder
{

  /** Relative nameing by base.
   * <br> - if(base==null) -> given path (unchanged)
   * @param path String
   * @param base String
   * @return String
   */
  public static String relative(String path, String base)
  {
    if (base == null)
      return path;
    if (base.trim().equals(""))
      return path;

    String result = "";
    String tpath = "";
    String tbase = "";
    String[] basev = pathTokenizer(base);
    String[] pathv = pathTokenizer(path);

    int st = 0;
    // Leading components are compared ignoring case. With "\" as FILE_SEPARATOR, path
    // "C:\a\b\x.txt" against base "c:\a\c" shares two components and gives "..\b\x.txt".
    for (; st < pathv.length && st < basev.length; st++)
    {
      tpath = pathv[st].toLowerCase();
      tbase = basev[st].toLowerCase();
      if (!tpath.equals(tbase))
        break;
      else
      {
        tpath = "";
        tbase = "";
      }
    }
    //nothing in common (another root or drive): the path stays as it is
    if (st == 0)
      return path;
    //climbing up from base to the common ancestor folder
    for (int tt = 0; tt < basev.length - st; tt++)
    {
      result += ".." + FILE_SEPARATOR;
    }
    //then write the path
    for (int j = st; j < pathv.length; j++)
    {
      result += pathv[j];
      if (j < pathv.length - 1)
        result += FILE_SEPARATOR;
    }
    return result;
  }

  public static String[] pathTokenizer(String target)
  {
    // Only the first 255 components are kept. StringTokenizer skips empty components from doubled
    // separators.
    String[] tokens = new String[255];
    StringTokenizer tokenize = new StringTokenizer(target, FILE_SEPARATOR);
    int count = 0;
    while (tokenize.hasMoreTokens() && count < 255)
    {
      tokens[count] = tokenize.nextToken();
      count++;
    }
    String[] result = new String[count];
    System.arraycopy(tokens, 0, result, 0, count);
    return result;
  }

}
