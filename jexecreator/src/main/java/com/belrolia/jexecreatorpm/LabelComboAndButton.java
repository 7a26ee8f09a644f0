/*
 * Builds a horizontal row from a resource-driven label, an editable combo box preset with version
 * strings and an optional icon button, and exposes the row as a VisualItem. Label text, tooltip
 * and an editable switch come from GlobalResources keys formed from the item name plus a suffix.
 * Each edit in the combo's text editor reaches fireChanged through the DocumentListener methods,
 * and fireChanged notifies registered ChangeListeners, which then read the value back through
 * getItemValue.
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.tools.ComponentTools;
import com.belrolia.tools.Debugger;
import com.belrolia.tools.ResourcesSuffixHolder;
import com.belrolia.tools.ToolButton;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;

/**************************************************
 *
 * LabelComboAndButton
 *
 **************************************************/
public class LabelComboAndButton extends JPanel implements VisualItem, DocumentListener, ResourcesSuffixHolder {
  /**
   * Fixed choices offered in the drop-down, while the editor still accepts typed text.
   */
  public static final String values[] = {"1.1","1.1.4","1.2.2","1.3","1.4","1.4.1"};
  /**интерактивный компонент*/
  protected final JComboBox jComboBox;
  /**метка(имя) значения*/
  protected final JLabel jLabel;
  /**символьное имя*/
  protected final String name;
  /**Прослушиватель изменений*/
  protected EventListenerList listenerList = new EventListenerList();
  /**Кнопка действия*/
  protected ToolButton button;
  /**Обрабатываемое действие*/
  protected Action buttonAction;
  /**
   * Конструктор.
   * @param name уникальный идентификатор
   */
  public LabelComboAndButton (String name) {
    this (name,null);
  }
  /**
   * Конструктор.
   * @param name уникальный идентификатор
   */
  public LabelComboAndButton (String name, Action buttonAction) {
    super ();
    this.name = name;
    this.buttonAction = buttonAction;
    setLayout (new BoxLayout (this, BoxLayout.X_AXIS));
    setBorder (BorderFactory.createEmptyBorder (3, 3, 3, 3));
    setAlignmentX (Component.LEFT_ALIGNMENT);

    // The label key is name + ".label", and the same name prefix is reused below for ".editable"
    // and ".tooltip".
    jLabel = new JLabel (GlobalResources.getString(this.name+".label"));
    MainPane.mixer.add (jLabel);
    add  (jLabel);
    add (Box.createRigidArea(new Dimension (10,10)));

    jComboBox = new JComboBox(values);
    jComboBox.setEditable(true);
    ComponentTools.setAllToPref(jComboBox);
    add (jComboBox);
    // The editor component comes from the look and feel, so the cast to JTextField sits in a try;
    // if it fails, the error is only logged and typing then raises no change events.
    try {
      ((JTextField) jComboBox.getEditor().getEditorComponent ()).getDocument ().addDocumentListener(this);
    } catch (Exception ex) {
      Debugger.p(ex);
    }
    String editable = GlobalResources.getString(this.name+".editable");
    // Only the exact lowercase "false" locks the combo, which is then both non-editable and
    // disabled; a missing key leaves it editable.
    if (editable != null  &&  editable.equals("false")) {
      jComboBox.setEditable(false);
      jComboBox.setEnabled (false);
    }
    // Without an action no button is built and the button field stays null.
    if (buttonAction != null) {
      try {
        Icon icon = (Icon) buttonAction.getValue(Action.SMALL_ICON);
        button = new ToolButton (icon);
        // The action itself is the listener, so its events carry the button as source.
        button.addActionListener (buttonAction);
        add (button);
      } catch (Exception ex) {
        Debugger.p(ex);
      }
    }
    // Trailing glue takes the spare width so the row stays packed to the left.
    add (Box.createHorizontalGlue());
    jComboBox.setToolTipText (GlobalResources.getString(name+".tooltip"));
    setToolTipText (GlobalResources.getString(name+".tooltip"));
  }

  /*************************************************************************
   * GETTERS
   *************************************************************************/
  public JComboBox getJComboBox () {
    return  this.jComboBox;
  }

  public JLabel getJLabel () {
    return  this.jLabel;
  }


  // оповещаем своих слушателей  об измении
  /*************************************************************************
   * Document updates
   *************************************************************************/
  public void insertUpdate (DocumentEvent e) {
      // Inserts, removals and attribute changes are all reported alike, with no detail of the
      // edit.
      fireChanged();
  }
  public void removeUpdate (DocumentEvent e) {
      fireChanged();
  }
  public void changedUpdate (DocumentEvent e) {
      fireChanged();
  }


  /*************************************************************************
   * VisualItem
   *************************************************************************/
  public String getItemName () {
      return this.name;
  }

  public Object getItemValue () {
    // Reads the editor's current text rather than the selected list item, so a typed but
    // uncommitted value is returned.
    return this.jComboBox.getEditor().getItem();
  }

  public void setItemValue (String value) {
    // While editable, any string is accepted as the selection; once the resource has locked the
    // combo, a string not in values is ignored.
    this.jComboBox.setSelectedItem(value);
  }

  public void addChangeListener (ChangeListener l) {
      listenerList.add (ChangeListener.class, l);
  }
  public void removeChangeListener (ChangeListener l) {
      listenerList.remove (ChangeListener.class, l);
  }
  protected void fireChanged() {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == ChangeListener.class) {
         ((ChangeListener)listeners[i + 1]).stateChanged (new ChangeEvent(this));
      }
    }
  }


} // class LabelComboAndButton
