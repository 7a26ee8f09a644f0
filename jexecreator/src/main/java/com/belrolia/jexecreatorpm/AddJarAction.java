/*
 * Backs the add-JAR button. It opens a modal AddJarBundleDialog, and if OK was chosen, it wraps
 * the selected path as a TYPE_JAR_BUNDLE entry and appends it through tab.addObject, which
 * notifies the tab's listeners. Any exception is shown in an error dialog and passed to Debugger.
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.tools.ComponentTools;
import com.belrolia.tools.Debugger;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

class AddJarAction extends AbstractAction {

    private final ClassPathTab tab;

    AddJarAction(ClassPathTab tab, String text)
    {
        super(text);
        this.tab=tab;
    }
    
    public void actionPerformed(ActionEvent e) {
        try {
            AddJarBundleDialog dialog=new AddJarBundleDialog(
                    ComponentTools.getFrame(tab.list),
                    GlobalResources.getString("ClassPathTab.addJARButton.label"),true);
            
            dialog.show();
            // The modal dialog has already closed at this point; _ok is true only if its ok() ran,
            // otherwise nothing is added.
            if(dialog._ok){
                String path=(String)dialog.getValue();
                tab.addObject(new ClassPathEntry(path, ClassPathEntry.TYPE_JAR_BUNDLE));
            }
            
        }catch(Exception ex){
            JOptionPane.showMessageDialog(
                    ComponentTools.getFrame(tab.list), 
                    ex.getMessage(), 
                    ex.getClass().getName(), 
                    JOptionPane.ERROR_MESSAGE);
            Debugger.p(ex);
        }
    }
    
}
