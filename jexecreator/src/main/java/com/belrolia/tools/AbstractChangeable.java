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
    // EventListenerList keeps listeners as (class, listener) pairs in one flat array. Adding the
    // same listener twice notifies it twice.
    listenerList.add(ChangeListener.class, listener);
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
      // Even slots hold the listener class and odd slots hold the listener, which is why the loop
      // steps by two.
      if (listeners[i] == ChangeListener.class) {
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
    listenerList.remove(ChangeListener.class, listener);
  }

}
