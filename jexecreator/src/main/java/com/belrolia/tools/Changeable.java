/*
 * Contract for objects that keep ChangeListeners and notify them through changePerformed.
 */
package com.belrolia.tools;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public interface Changeable
{
  public void addChangeListener(ChangeListener listener);

  public void removeChangeListener(ChangeListener listener);

  public void changePerformed(ChangeEvent evt);
}
