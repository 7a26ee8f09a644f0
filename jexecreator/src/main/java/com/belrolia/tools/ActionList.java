/*
 * Keeps actions keyed by their Action.NAME value so they can be found again by name.
 */
package com.belrolia.tools;

import java.util.HashMap;

import javax.swing.Action;

public class ActionList
{
  protected final HashMap list;

  public ActionList(Action[] actions)
  {
    list = new HashMap(actions.length);
    for (int i = 0; i < actions.length; i++)
      put(actions[i]);
  }

  public ActionList()
  {
    list = new HashMap();
  }

  /**
   * An action with the same name replaces the earlier one, which is returned; otherwise returns
   * null.
   */
  public Action put(Action action)
  {
    return (Action)list.put(action.getValue(Action.NAME), action);
  }

  public Action getByName(String name)
  {
    return (Action)list.get(name);
  }

  public boolean containsName(String name)
  {
    return list.containsKey(name);
  }
}
