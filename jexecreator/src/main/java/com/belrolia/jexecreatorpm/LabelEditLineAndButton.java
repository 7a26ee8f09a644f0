/*
 * Builds a horizontal row from a resource-driven label, a 32-column text field and an optional
 * icon button, and exposes the row as a VisualItem. Label, read-only flag and tooltip come from
 * GlobalResources keys built from the item name. Each document change in the field goes to
 * fireChanged, which notifies registered ChangeListeners. Button clicks are relayed to the
 * supplied Action with this panel as the event source.
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.tools.AdvancedJTextField;
import com.belrolia.tools.Debugger;
import com.belrolia.tools.JHorizontalPanel;
import com.belrolia.tools.ResourcesSuffixHolder;
import com.belrolia.tools.ToolButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;

/**************************************************
 *
 * VisualItems - наборы визуальных компонентов для определенных
 * ситуаций, переиспользуемых в других классах.
 *
 **************************************************/
public class LabelEditLineAndButton extends JHorizontalPanel implements VisualItem, DocumentListener, ResourcesSuffixHolder {
  /**интерактивный компонент*/
  protected final JTextField jTextField;
  /**метка(имя) значения*/
  protected final JLabel jLabel;
  /**символьное имя*/
  protected final String name;
  /**Обрабатываемое действие*/
  protected Action buttonAction;
  /**Прослушиватель изменений*/
  protected EventListenerList listenerList = new EventListenerList();

  /**
   * Конструктор.
   * @param name уникальный идентификатор
   */
  public LabelEditLineAndButton (String name) {
    this (name,null);
  }
  /**
   * Конструктор.
   * @param name уникальный идентификатор
   */
  public LabelEditLineAndButton (String name, Action buttonAction) {
    // The shorter constructors default to registering the label with MainPane.mixer.
    this (name,buttonAction,true);
  }
  /**
   * Конструктор.
   * @param name уникальный идентификатор
   */
  public LabelEditLineAndButton (String name, Action buttonAction,boolean addToMixer) {
    super (3,3,3,3);
    this.name = name;
    this.buttonAction = buttonAction;
    setAlignmentX (Component.LEFT_ALIGNMENT);

    String text = GlobalResources.getString(this.name+".label");
    String label = text;
    // A leading "!" is stripped from the shown text and turns the label dark red (128,0,0); for
    // "!Path" the label reads "Path".
    if (text.startsWith("!"))
      label = text.substring(1);

    jLabel = new JLabel (label);
    if (text.startsWith("!"))
      jLabel.setForeground(new Color(128,0,0));
    // Passing false keeps this label out of MainPane.mixer.
    if (addToMixer)
      MainPane.mixer.add (jLabel);
    add  (jLabel);
    add (Box.createRigidArea (new Dimension (10,10)));
    jTextField = new AdvancedJTextField(32);
    add (jTextField);
    jTextField.getDocument ().addDocumentListener (this);
    String editable = GlobalResources.getString(this.name+".editable");
    // Matched ignoring case, so "FALSE" also makes the field read-only; the field stays enabled,
    // unlike the locked combo row.
    if (editable != null  &&  editable.equalsIgnoreCase("false"))
      jTextField.setEditable(false);
    // Runs after the field is added, so the button sits at the right end of the row.
    setButtonAction (buttonAction);
    jTextField.setToolTipText (GlobalResources.getString(name+".tooltip"));
    setToolTipText (GlobalResources.getString(name+".tooltip"));
  }

  protected void setButtonAction (Action buttonAction) {
    // No action means no button.
    if (buttonAction == null)
      return;
    try {
      Icon icon = (Icon) this.buttonAction.getValue(Action.SMALL_ICON);
      AbstractButton button = new ToolButton (icon);
      // The wrapper re-issues the click with this panel as source, keeping the event id and
      // command, so the action can tell which row was used.
      button.addActionListener (new ActionListener () {
        public void actionPerformed (ActionEvent e) {
          LabelEditLineAndButton.this.buttonAction.actionPerformed(new ActionEvent (LabelEditLineAndButton.this,e.getID(),e.getActionCommand()));
        }
      });
      addComponentWithGlue (button);
    } catch (Exception ex) {
      Debugger.p(ex);
    }
  }


  /*************************************************************************
   * GETTERS
   *************************************************************************/
  public JTextField getJTextField () {
    return  this.jTextField;
  }

  public JLabel getJLabel () {
    return  this.jLabel;
  }


  // оповещаем своих слушателей  об измении
  /*************************************************************************
   * Document updates
   *************************************************************************/
  public void insertUpdate (DocumentEvent e) {
      // Each insert, removal or attribute change is reported alike, with no detail of the edit.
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
    // Returns the current text as a String even though the signature says Object.
    return this.jTextField.getText();
  }

  public void setItemValue (String value) {
    // setText replaces the contents as a remove followed by an insert, so changing "a" to "b"
    // fires two change events, while filling an empty field fires one.
    this.jTextField.setText(value);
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


} // class LabelEditLineAndButton
