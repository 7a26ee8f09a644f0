package com.belrolia.tools;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

public class AbstractChangeable implements Changeable
{
  /**
   * listenerList
   */
  protected EventListenerList listenerList = new EventListenerList();
  /**
   * add
   *
   * @param listener ChangeListener
   */
  public void addChangeListener(ChangeListener listener) {
    listenerList.add((changeListenerClass == null ?
                    (changeListenerClass = classForName(
                    "javax.swing.event.ChangeListener")) : changeListenerClass),
                    listener);
  }

  /**
   * fire
   *
   * @param evt ChangeEvent
   */
  public void changePerformed(ChangeEvent evt) {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == (changeListenerClass == null ?
                      (changeListenerClass = classForName(
                      "javax.swing.event.ChangeListener")) :
                      changeListenerClass)) {
        ((ChangeListener) listeners[i + 1]).stateChanged(evt);
      }
    }
  }

  /**
   * remove
   *
   * @param listener ChangeListener
   */
  public void removeChangeListener(ChangeListener listener) {
    listenerList.remove((changeListenerClass == null ?
                       (changeListenerClass = classForName(
                       "javax.swing.event.ChangeListener")) :
                       changeListenerClass), listener);
  }

  /**
   * Helper method for the class literal workaround supported by Java.
   */

  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    }
    catch(ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  // cached ChangeListener class, loaded on first use
  static Class changeListenerClass;

}
