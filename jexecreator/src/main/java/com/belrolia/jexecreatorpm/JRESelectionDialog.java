/*
 * A dialog for picking one of the factory's currently supported JRE objects from a combo box above
 * the standard button row. After OK, getValue asks the factory for a fresh object at the selected
 * index instead of returning the combo item itself; cancel gives null. Help opens an HTML page
 * placed beside the dialog.
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.jexecreatorpm.jre.JREObject;
import com.belrolia.jexecreatorpm.jre.JREObjectFactory;
import com.belrolia.tools.AbstractStdDialog;
import com.belrolia.tools.ComponentTools;
import com.belrolia.tools.JVerticalPanel;
import com.belrolia.tools.htmlhelp.DefaultHtmlHelp2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JRESelectionDialog extends AbstractStdDialog {
    /**
     * Built once when the class loads and shared by every instance of the dialog as the combo's
     * items.
     */
    private static final JREObject[] values=JREObjectFactory.createNewCurrentlySupportedList();
    
    protected boolean _ok=false;
    protected JComboBox list;
    
    public JRESelectionDialog(Frame parent,String title,boolean modal) {
        super(parent,title,modal);
        getContentPane().add(createMain(),BorderLayout.CENTER);
        getContentPane().add(createHorizontalButtonPane(false),BorderLayout.SOUTH);
    }
    
    protected JPanel createMain() {
        JVerticalPanel p=new JVerticalPanel(10,10,10,10);
        JLabel head=new JLabel("");
        list=new JComboBox(values);
        head.setAlignmentX(Component.LEFT_ALIGNMENT);
        list.setAlignmentX(Component.LEFT_ALIGNMENT);
        p.add(head);
        p.add(list);
        // The fixed 10 by 40 area keeps vertical space below the combo before the glue takes up
        // the rest.
        p.add(Box.createRigidArea(new Dimension(10,40)));
        p.addGlue();
        return p;
    }
    
    public JREObject getValue() {
        // The combo index is passed straight to the factory, so createNewCurrentlySupportedList
        // and createJREObject must use the same ordering.
        if (_ok) return JREObjectFactory.createJREObject(list.getSelectedIndex());
        else return null;
    }
    
    public void setValue(String value) {
    }
    
    public void help() {
        // The help title comes from a resource string and the page from
        // "help/jreselectiondialog.html", with the dialog's owner as the frame.
        DefaultHtmlHelp2 hh=new DefaultHtmlHelp2(getClass(),GlobalResources.getString("strings.JRESelectionDialog.Help"),"help/jreselectiondialog.html",(Frame)getOwner());
        // Places the help window at the right side of this dialog.
        ComponentTools.moveToRightSide(hh,this);
    }
    
    public void ok() {
        _ok=true;
        dispose();
    }
    
    public void cancel() {
        dispose();
    }
}
