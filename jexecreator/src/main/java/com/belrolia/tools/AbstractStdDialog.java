/*
 * Base class for dialogs with Ok, Cancel and Help buttons, each bound to a public action that
 * forwards to the abstract ok, cancel or help. The constructor builds the buttons, makes Ok the
 * root pane's default button and binds Escape to cancel and F1 to help anywhere in the window.
 * Subclasses add their content and a pane from one of the button-pane builders before showing the
 * dialog. show then packs, copies Cancel's sizes onto the other buttons and centers the dialog on
 * the screen.
 */
package com.belrolia.tools;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;

public abstract class AbstractStdDialog extends JDialog implements PopKeyStrokesHolder
{

  /**
   * When true, show copies the Cancel button's sizes onto Ok and Help so all three match.
   */
  public boolean buttonsHaveSameSize = true;
  /**
   * When false, show skips pack, so the subclass must size the dialog itself before it is
   * centered.
   */
  public boolean packBeforeShow = true;

  protected Frame owner;

  protected JButton okButton, cancelButton, helpButton;

  /**
   * The dialog never hides itself from these actions, so implementations of ok and cancel must
   * dispose or hide it if it should close.
   */
  public final Action okAction = new AbstractAction("Ok")
  {
    public void actionPerformed(ActionEvent e) {
      ok();
    }
  };

  public final Action cancelAction = new AbstractAction("Cancel")
  {
    public void actionPerformed(ActionEvent e)
    {
      cancel();
    }
  };

  public final Action helpAction = new AbstractAction("Help")
  {
    public void actionPerformed(ActionEvent e)
    {
      help();
    }
  };

  public AbstractStdDialog(Frame owner, String title, boolean modal)
  {
    super(owner, title, modal);
    this.owner = owner;

    // The buttons are built from the actions, so their labels come from the action names.
    okButton = JButtonWA.createJButton(okAction);
    okButton.setMnemonic('O');
    cancelButton = JButtonWA.createJButton(cancelAction);
    cancelButton.addActionListener(cancelAction);
    cancelButton.setMnemonic('A');

    helpButton = JButtonWA.createJButton(helpAction);
    helpButton.addActionListener(helpAction);

    getContentPane().setLayout(new BorderLayout());

    JRootPane rootPane = getRootPane();
    // As the default button, Ok is triggered by Enter while the dialog has focus.
    rootPane.setDefaultButton(okButton);

    // WHEN_IN_FOCUSED_WINDOW makes the key strokes work wherever the focus is inside the dialog,
    // not only on the root pane.
    rootPane.registerKeyboardAction(cancelAction, esc, JComponent.WHEN_IN_FOCUSED_WINDOW);
    rootPane.registerKeyboardAction(helpAction, F1, JComponent.WHEN_IN_FOCUSED_WINDOW);

  }

  /**
   * Order matters: pack computes the real sizes first, then the button sizes are copied from
   * Cancel, and moveToCenter uses the final size of the dialog.
   */
  public void show()
  {
    if (packBeforeShow)
      pack();

    if(buttonsHaveSameSize)
    {
      ComponentTools.transferSize(cancelButton,okButton);
      ComponentTools.transferSize(cancelButton,helpButton);
    }
    ComponentTools.moveToCenter(this);

    super.show();
  }


  /**
   * Throws IllegalStateException when all three flags are false. The leading glue pushes the
   * buttons to the right. Each button follows a 10-pixel gap, and Help follows a 15-pixel one, so
   * all three give glue, gap, Ok, gap, Cancel, wider gap, Help.
   */
  protected JPanel createHorizontalButtonPane(boolean doOk, boolean doCancel, boolean doHelp)
  {
    if (!doOk && !doCancel && !doHelp)
      throw new IllegalStateException("specify at least one button");

    JPanel buttonPane = new JPanel();
    buttonPane.setLayout(new BoxLayout(buttonPane, BoxLayout.X_AXIS));
    buttonPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    buttonPane.add(Box.createHorizontalGlue());
    if (doOk)
    {
      buttonPane.add(Box.createRigidArea(new Dimension(10, 10)));
      buttonPane.add(okButton);
    }
    if (doCancel)
    {
      buttonPane.add(Box.createRigidArea(new Dimension(10, 10)));
      buttonPane.add(cancelButton);
    }
    if (doHelp)
    {
      buttonPane.add(Box.createRigidArea(new Dimension(10 + 5, 10)));
      buttonPane.add(helpButton);
    }

    return buttonPane;
  }

  /**
   * Stacks the chosen buttons top to bottom in the same order, with the same gaps and the same
   * check for at least one button.
   */
  protected JPanel createVerticalButtonPane(boolean doOk, boolean doCancel, boolean doHelp)
  {
    if (!doOk && !doCancel && !doHelp)
      throw new IllegalStateException("specify at least one button");

    JPanel buttonPane = new JPanel();
    buttonPane.setLayout(new BoxLayout(buttonPane, BoxLayout.Y_AXIS));
    buttonPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    buttonPane.add(Box.createHorizontalGlue());
    if (doOk)
    {
      buttonPane.add(Box.createRigidArea(new Dimension(10, 10)));
      buttonPane.add(okButton);
    }
    if (doCancel)
    {
      buttonPane.add(Box.createRigidArea(new Dimension(10, 10)));
      buttonPane.add(cancelButton);
    }
    if (doHelp)
    {
      buttonPane.add(Box.createRigidArea(new Dimension(10 + 5, 10)));
      buttonPane.add(helpButton);
    }

    return buttonPane;
  }


  /**
   * Ok and Cancel are always included, and Help only on request.
   */
  protected JPanel createHorizontalButtonPane(boolean doHelp)
  {
    return createHorizontalButtonPane(true, true, doHelp);
  }

  /**
   * Builds a pane with just the Ok button.
   */
  protected JPanel createHorizontalOkButtonPane()
  {
    return createHorizontalButtonPane(true, false, false);
  }


  public abstract void ok();

  public abstract void cancel();

  public abstract void help();

  /**
   * The scroll pane's preferred size comes from getGoldSize, and minimum and maximum are then
   * pinned to it so layouts can't stretch or shrink it. On a 1920x1080 screen with 50 percent it
   * is 540x333.
   */
  public JScrollPane wrapInToGoldScroll(JComponent comp, int percents)
  {
    JScrollPane balanceScroll = new JScrollPane(comp);
    balanceScroll.setPreferredSize(ComponentTools.getGoldSize(percents));
    ComponentTools.setAllToPref(balanceScroll);
    return balanceScroll;
  }


}
