/*
 * Text field that gets a TextPopupMenu and has its maximum height capped at its preferred height.
 * In box layouts it can therefore grow wider but not taller. The static initClipboardHotkeys
 * installs the clipboard key bindings into the text keymap.
 */
package com.belrolia.tools;

import java.awt.Dimension;

import javax.swing.JTextField;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

public class AdvancedJTextField extends JTextField implements PopKeyStrokesHolder
{

  /**
   * The key strokes come from PopKeyStrokesHolder and map to DefaultEditorKit action names, so
   * both the Ctrl+C/V/X style and the Insert/Delete style keys work.
   */
  public static final JTextComponent.KeyBinding[] clippBindings =
      new JTextComponent.KeyBinding[] {
                    new JTextComponent.KeyBinding(ctrl_a,
                    DefaultEditorKit.selectAllAction),
                    new JTextComponent.KeyBinding(shift_ins,
                    DefaultEditorKit.pasteAction),
                    new JTextComponent.KeyBinding(ctrl_ins,
                    DefaultEditorKit.copyAction),
                    new JTextComponent.KeyBinding(ctrl_c,
                    DefaultEditorKit.copyAction),
                    new JTextComponent.KeyBinding(ctrl_v,
                    DefaultEditorKit.pasteAction),
                    new JTextComponent.KeyBinding(ctrl_x,
                    DefaultEditorKit.cutAction),
                    new JTextComponent.KeyBinding(shift_del,
                    DefaultEditorKit.cutAction)};

  public AdvancedJTextField(int length)
  {
    this("", length);
  }

  public AdvancedJTextField(String str)
  {
    // A column count of 0 lets the preferred width follow the text.
    this(str, 0);
  }

  public AdvancedJTextField(String str, int length)
  {
    super(str, length);
    new TextPopupMenu(this);

    // Only the maximum height changes; the maximum width is kept as it is.
    setMaximumSize(new Dimension(getMaximumSize().width, getPreferredSize().height));
  }

  /**
   * The keymap of a fresh JTextField is JTextComponent's shared default keymap, so the bindings
   * reach other text components that use it. getActions supplies the actions that the names
   * resolve to.
   */
  public static void initClipboardHotkeys()
  {
    JTextComponent tComp = new JTextField();
    JTextComponent.loadKeymap(tComp.getKeymap(), clippBindings, tComp.getActions());
  }

}
