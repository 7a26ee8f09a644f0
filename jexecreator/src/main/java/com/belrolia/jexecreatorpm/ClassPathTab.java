/*
 * Panel for editing the class path: a titled list of ClassPathEntry items with add-entry, add-JAR,
 * remove-selected and remove-all buttons. The button actions edit the list model directly, then
 * call fireChanged to notify registered ChangeListeners. The list's contents round-trip as one
 * string: getItemValue joins each entry's prefixed form with ';', and setItemValue parses such a
 * string into a fresh model. selectionListener, driven by a JListSelectionMonitor, enables or
 * disables the two remove actions from the list's size and selection.
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.tools.ComponentTools;
import com.belrolia.tools.ComponentsMaximator;
import com.belrolia.tools.Debugger;
import com.belrolia.tools.JButtonWA;
import com.belrolia.tools.JVerticalPanel;
import com.belrolia.tools.ResourcesSuffixHolder;
import com.belrolia.tools.htmlhelp.DefaultHtmlHelp2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.StringTokenizer;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

public class ClassPathTab extends JPanel implements VisualItem, ResourcesSuffixHolder {
	/**
	 * Each of the four buttons is registered here before resizeAll is called at the end of
	 * createListButtons.
	 */
	private ComponentsMaximator buttonMaximator=new ComponentsMaximator(true); 
	
	protected String name;
    /**
     * The add and remove actions in this package read and edit this list directly and cast its
     * model to DefaultListModel, so the model must stay a DefaultListModel.
     */
    protected JList list;
    
    private final Action addCP = new AddCPAction(this,GlobalResources.getString("ClassPathTab.addCPEButton.label"));

    private final Action addJAR = new AddJarAction(this,GlobalResources.getString("ClassPathTab.addJARButton.label"));

    private final Action removeSelected = new RemoveSelectedAction(this,GlobalResources.getString("strings.removeSelected"));
    
    /**
     * Enables removeAll whenever the list has items, and enables removeSelected only when items
     * are also selected; an empty list disables both. It refers to removeAll, declared below, but
     * all field initializers finish before the constructor body, which is where it first runs.
     */
    private final ChangeListener selectionListener=new ChangeListener(){
        public void stateChanged(ChangeEvent e) {
            if(list.getModel().getSize()>0){
                if(!removeAll.isEnabled())
                    removeAll.setEnabled(true);
                if(list.getSelectedIndices().length>0){
                    if(!removeSelected.isEnabled())
                        removeSelected.setEnabled(true);
                }else{
                    if(removeSelected.isEnabled())
                        removeSelected.setEnabled(false);
                }
            }else{
                if(removeSelected.isEnabled())
                    removeSelected.setEnabled(false);
                if(removeAll.isEnabled())
                    removeAll.setEnabled(false);
            }
        }
    };

    private final Action removeAll = new RemoveAllAction(this, GlobalResources.getString("strings.removeAll"));


	/**
	 * The list is created before createMain and createListButtons because both use it. name also
	 * prefixes the resource key of the heading label, as name + ".label".
	 */
	public ClassPathTab(String name){
		super(new BorderLayout());
		this.name=name;
        list=new JList<>(new DefaultListModel());
        new JListSelectionMonitor(selectionListener,list);
		this.add(createMain(),BorderLayout.CENTER);
		this.add(createListButtons(),BorderLayout.EAST);
		list.setCellRenderer(new ClasspathListCellRenderer()); 
	}
	
	public String getItemName(){
		return name;
	}
	
	/**
	 * Appends every entry's prefixed form followed by ';'. A bundle lib/a.jar plus an entry named
	 * classes gives "[JAR] lib/a.jar;[CPE] classes;", and an empty list gives "". Every element
	 * must be a ClassPathEntry, or the cast fails.
	 */
	public Object getItemValue(){
		StringBuffer result=new StringBuffer();
		ListModel model=this.list.getModel();
		for(int i=0;i<model.getSize();i++){
			result.append(((ClassPathEntry)model.getElementAt(i)).getLazyValue()).append(';');
		}
		return result.toString();
	}
	
	/**
	 * Always installs a new empty model first, so a null value clears the list; a null value
	 * returns before fireChanged is called.
	 */
	public void setItemValue(String value){
		DefaultListModel model= new DefaultListModel();
		list.setModel(model);
		if(value==null)
			return;
        String token;
        // Both ';' and ',' separate entries, and a run of separators yields no empty token.
        StringTokenizer stm=new StringTokenizer(value,";,");
		while(stm.hasMoreTokens()){
            token=stm.nextToken().trim();
			try{
                // The 6-character tags match those written by getLazyValue and are cut off with
                // substring(6). A token without a tag, such as "lib/x.jar", becomes a plain entry.
                if(token.startsWith("[CPE] "))
                    model.addElement(new ClassPathEntry(token.substring(6),ClassPathEntry.TYPE_SIMPLY_ENTRY));
                else {
                    if(token.startsWith("[JAR] "))
                        model.addElement(new ClassPathEntry(token.substring(6),ClassPathEntry.TYPE_JAR_BUNDLE));
                    else
                        model.addElement(new ClassPathEntry(token,ClassPathEntry.TYPE_SIMPLY_ENTRY));
                }
			}catch(Exception ex){
				// A token that fails is logged and skipped, and parsing continues with the next
				// one.
				Debugger.p(ex);
			}
        }
		// Listeners are notified once, after all tokens have been added.
		fireChanged();
	}
	
	protected JPanel createMain(){
		JVerticalPanel panel=new JVerticalPanel(10,10,10,10);
		JComponent tmp=new JLabel(	GlobalResources.getString(this.getItemName()+".label"));
		tmp.setAlignmentX(Component.LEFT_ALIGNMENT);
		list.setAlignmentX(Component.LEFT_ALIGNMENT);
		panel.add(tmp);
		tmp=new JScrollPane(list);
		tmp.setAlignmentX(Component.LEFT_ALIGNMENT);
		tmp.setPreferredSize(ComponentTools.getGoldSize(25));
		panel.add(tmp);
		return panel;
	}
	
	/**
	 * The buttons are stacked between glue at the top and bottom, with a 5-pixel gap before
	 * remove-selected and a 10-pixel gap before remove-all.
	 */
	protected JPanel createListButtons(){
		JVerticalPanel buttons=new JVerticalPanel(10,10,10,10);
		
		buttons.addGlue();
		
		JButton button=JButtonWA.createJButton(addCP);
		buttonMaximator.add(button);	
		buttons.add(button);
		button  =JButtonWA.createJButton(addJAR);
		buttonMaximator.add(button);
		buttons.add(button);
		buttons.add(Box.createVerticalStrut(5));
		button  = JButtonWA.createJButton(removeSelected);
		buttonMaximator.add(button);
		buttons.add(button);
		buttons.add(Box.createVerticalStrut(10));
		button  = JButtonWA.createJButton(removeAll);
		buttonMaximator.add(button);
        buttons.add(button);
        // Running the listener once by hand starts both remove actions disabled, because the list
        // is still empty here.
        selectionListener.stateChanged(new ChangeEvent(this));
		buttons.addGlue();
		buttonMaximator.resizeAll();
		return buttons;
	}
	
	/**
	 * Appends without a type check, so callers must pass ClassPathEntry objects or getItemValue's
	 * cast fails later; listeners are then notified.
	 */
	public void addObject(Object obj){
		((DefaultListModel)list.getModel()).addElement(obj);
        fireChanged();
	}
		
	public void help(){
		ComponentTools.moveToRightSide(new DefaultHtmlHelp2(this.getClass(),
	 				GlobalResources.getString("strings.JRESelectionDialog.Help"),
					"help/index.html",ComponentTools.getFrame(this.list)),ComponentTools.getFrame(list));
	}

    /**
     * Swing listener registry; only ChangeListener entries are added and fired.
     */
    protected EventListenerList listenerList = new EventListenerList();
    
    public void addChangeListener(ChangeListener l) {
        listenerList.add(ChangeListener.class, l);
    }
    
    public void removeChangeListener(ChangeListener l) {
        listenerList.remove(ChangeListener.class, l);
    }
    
    protected void fireChanged() {
        Object[] listeners = listenerList.getListenerList();
        // getListenerList stores class/listener pairs, so the loop steps back two at a time from
        // the last pair. Listeners are therefore notified in reverse order of registration, each
        // with its own new ChangeEvent.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ChangeListener.class) {
                ((ChangeListener) listeners[i + 1]).stateChanged(new ChangeEvent(this));
            }
        }
    }
}
