/*
 * Backs the add-class-path-entry button. It opens a modal AddCPDialog, and after it closes, if OK
 * was chosen, it wraps the typed path as a TYPE_SIMPLY_ENTRY and appends it through tab.addObject,
 * which notifies the tab's change listeners. Any exception is reported in an error dialog and
 * passed to Debugger.
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.tools.ComponentTools;
import com.belrolia.tools.Debugger;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

class AddCPAction extends AbstractAction{

    private final ClassPathTab tab;

    AddCPAction(ClassPathTab tab, String text)
    {
        super(text);
        this.tab=tab;
    }
    
    public void actionPerformed(ActionEvent e) {
        try {
            AddCPDialog dialog=new AddCPDialog(
                    ComponentTools.getFrame(tab.list),
                    GlobalResources.getString("ClassPathTab.addCPEButton.label"),true);
            
            dialog.show();
            // The dialog is created modal, so _ok is read only after it has closed. Only the
            // dialog's ok() sets _ok; cancel leaves it false and nothing is added.
            if(dialog._ok){
                String path=(String)dialog.getValue();
                tab.addObject(new ClassPathEntry(path,ClassPathEntry.TYPE_SIMPLY_ENTRY));
            }
            
        }catch(Exception ex){
            // The message box uses the exception class name as its title and the exception message
            // as its text, with the tab list's frame as parent.
            JOptionPane.showMessageDialog(
                    ComponentTools.getFrame(tab.list), 
                    ex.getMessage(), 
                    ex.getClass().getName(), 
                    JOptionPane.ERROR_MESSAGE);
            Debugger.p(ex);
        }
    }
    
}
