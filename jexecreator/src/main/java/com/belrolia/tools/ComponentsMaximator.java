/*
 * Gives a group of components one shared preferred size: the largest width and largest height
 * among them. Options make the size square and pin minimum and maximum too. Add every component
 * first and then call resizeAll; components added later are not resized.
 */
package com.belrolia.tools;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JComponent;

public class ComponentsMaximator
{

  private ArrayList list;
  private boolean allToPref;
  private boolean square;

  public void add(JComponent comp)
  {
    list.add(comp);
  }

  public void resizeAll()
  {
    // For 80x25 and 60x30 the result is 80x30, or 80x80 when square. An empty list changes
    // nothing.
    int maxWidth = 0;
    int maxHeight = 0;

    for (int i = 0; i < list.size(); i++)
    {
      Dimension dim = ((JComponent)list.get(i)).getPreferredSize();
      maxWidth = Math.max(maxWidth, (int) dim.getWidth());
      maxHeight = Math.max(maxHeight, (int) dim.getHeight());
    }

    if(square){
      maxWidth = Math.max(maxWidth, maxHeight);
      maxHeight = maxWidth;
    }

    for (int i = 0; i < list.size(); i++)
    {
      ((JComponent)list.get(i)).setPreferredSize(new Dimension(maxWidth,maxHeight));
      if(allToPref) ComponentTools.setAllToPref((JComponent)list.get(i));
    }

  }

  /**
   * Both options default to false.
   */
  public ComponentsMaximator() {
    this(false);
  }

  public ComponentsMaximator(boolean allToPref) {
    this(allToPref, false);
  }

  public ComponentsMaximator(boolean allToPref, boolean square)
  {
    this.allToPref = allToPref;
    this.square = square;
    list = new ArrayList();
  }

}
