/*
 * Dialog with a label showing the debugger mode and a button that switches redirection on. The
 * button asks the SystemErrorRedirector to enableRedirectToDefFile for the given directory. Ok and
 * cancel dispose the dialog, and help does nothing.
 */
package com.belrolia.tools;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DebuggerUI2 extends AbstractStdDialog
{
  private SystemErrorRedirector sr;
  /**
   * Set to true only after enableRedirectToDefFile returns without an exception. Nothing sets it
   * back, so later clicks just refresh the label.
   */
  private boolean mode = false;


  public DebuggerUI2(Frame f, boolean modal, SystemErrorRedirector sr, String debugDir)
  {
    super(f, "Debugger settings", modal);
    this.sr = sr;
    // No button pane is added here; the superclass's Escape binding still reaches cancel.
    getContentPane().add(createPanel(debugDir));
  }

  private JPanel createPanel(final String debugDir)
  {
    JVerticalPanel panel = new JVerticalPanel(5, 5, 5, 5);

    panel.addComponentWithArea(new JLabel("System.err"), 10, 10);
    final JLabel label = new JLabel("Debugger mode:" + mode);
    panel.addComponentWithArea(label, 10, 10);

    AbstractButton switchDebugMode = new JButton("Change mode");

    switchDebugMode.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (!mode)
        {
          try
          {
            sr.enableRedirectToDefFile(debugDir);
            mode = true;
          }
          catch (FileNotFoundException ex)
          {
            ex.printStackTrace();
          }
        }
        // The label is refreshed after every click, including one whose redirect failed.
        label.setText("Debugger mode:" + mode);
      }
    });
    panel.addComponent(switchDebugMode);

    return panel;
  }


  public void ok()
  {
    dispose();
  }

  public void cancel()
  {
    dispose();
  }

  public void help()
  {

  }
}
