/*
 * Edits the ordered list of JRE/JVM entries shown as the search sequence, and converts it to and
 * from a comma-separated string of "id[options]" entries as the VisualItem "java-runtimes". The
 * add, remove, settings, move up and move down actions change listModel and fire a change event.
 * selectionListener, attached to the list through a JListSelectionMonitor, enables or disables
 * those actions to match the current selection. setItemValue replaces the model outright. The
 * parent frame, looked up in addNotify, owns the dialogs that the actions open.
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.jexecreatorpm.jre.JREObject;
import com.belrolia.jexecreatorpm.jre.JREObjectFactory;
import com.belrolia.jexecreatorpm.jre.JREObjectImpl;
import com.belrolia.tools.ComponentTools;
import com.belrolia.tools.ComponentsMaximator;
import com.belrolia.tools.Debugger;
import com.belrolia.tools.JButtonWA;
import com.belrolia.tools.JHorizontalPanel;
import com.belrolia.tools.JVerticalPanel;
import com.belrolia.tools.htmlhelp.DefaultHtmlHelp2;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

public class SearchSettingsTab extends JHorizontalPanel implements VisualItem
{
	JList list = null;
	/**
	 * setItemValue replaces this model, and the actions read the field on each call, so they
	 * always act on the current one.
	 */
	DefaultListModel listModel;

	private ComponentsMaximator buttonMaximator;
	Frame parent = null;
	
	
	public SearchSettingsTab()
	{
	super();
	
		buttonMaximator = new ComponentsMaximator(true);
		
		listModel = new DefaultListModel();
		list = new JList(listModel);
		new JListSelectionMonitor(selectionListener, list);
	
		setAlignmentX(JComponent.LEFT_ALIGNMENT);
		addComponent(createMain());
		addComponent(createListButtons());
	}

	
	public void addNotify()
	{
		super.addNotify();
		// The frame exists only once the panel is in a window hierarchy; until then parent is
		// null, and dialogs opened before that get no owner.
		parent = com.belrolia.tools.ComponentTools.getFrame(this);
	}
	
	
	public String getItemName()
	{
		return "java-runtimes";
	}
	
	
	/**
	 * Each entry becomes its old id followed by the decimal search options in brackets, joined by
	 * commas: ids A and B with options 0 and 3 give "A[0],B[3]". A null element adds nothing, but
	 * its comma is still written.
	 */
	public Object getItemValue()
	{
	StringBuffer sb = new StringBuffer();
		for(int i = 0; i<listModel.getSize(); i++)
		{
			if(i>0)
			{	sb.append(',');} 
			
			JREObject jre = (JREObject) listModel.getElementAt(i);
			if(jre != null)
				sb.append(jre.getOldId()+"["+Integer.toString(jre.getSearchOptions(), 10)+"]");
		}

		return sb.toString();
	}
	
	
	// parses "id[options]", where the bracketed search options are optional
	static public JREObject parseJREObject(String sid)
	{
	String id = sid;
	String rtoptions = null;
	
		// Only the first '[' and the first ']' count: "X[2]" gives id "X" and options "2". Without
		// both brackets, the whole string is the id and the options are left untouched.
		if(id.indexOf('[')!=-1 && id.indexOf(']')!=-1)
		{
			rtoptions = id.substring(id.indexOf('[')+1, id.indexOf(']'));
			id = id.substring(0, id.indexOf('['));
		}
						
		// The factory's result is returned as it is; setItemValue skips a null.
		JREObject jro = JREObjectFactory.createByOldId(id);

		if(jro!=null && rtoptions != null)
		{
		int options = 0;
			try{
				// Parsed as decimal and narrowed to a byte. A non-numeric value is logged, and the
				// object keeps the options it already had.
				options = Integer.parseInt(rtoptions, 10);
				((JREObjectImpl)jro).setSearchOptions((byte)options);
			}
			catch(NumberFormatException e){Debugger.p(e);};
		}
		
		return jro;
	}	
	
	
	public void setItemValue(String value)
	{
		// A fresh model is installed before the null check, so null clears the list but returns
		// without firing a change.
		listModel = new DefaultListModel();
		list.setModel(listModel);		
		
		if(value == null)
		{
			return;
		}
		
		// Accepts both ';' and ',' as separators, although getItemValue writes only commas; each
		// token is trimmed before parsing.
		StringTokenizer st = new StringTokenizer(value,";,");
		while(st.hasMoreTokens())
		{
			JREObject obj = parseJREObject(st.nextToken().trim());
			if(obj!=null)			
				listModel.addElement(obj);
		}

		fireChanged();
	}
	
	protected JPanel createMain()
	{
	JVerticalPanel pane = new JVerticalPanel(10, 10, 10, 10);
		list.setAlignmentX(JComponent.LEFT_ALIGNMENT);
	JLabel lbl = new JLabel("JRE/JVM search sequence:");
		lbl.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		pane.add(lbl);
	JScrollPane scroll = new JScrollPane(list);
		scroll.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		scroll.setPreferredSize(ComponentTools.getGoldSize(MainPane.prefferedGoldSizeOfLists));
		pane.add(scroll);
		return pane;
	}
	
	
	protected JPanel createListButtons()
	{
	JVerticalPanel pane = new JVerticalPanel(10,10,10,10);
		pane.addGlue();
	
			JButton btnb = JButtonWA.createJButton(add);
			buttonMaximator.add(btnb);
			pane.add(btnb);
			btnb = JButtonWA.createJButton(removeSelected);
			buttonMaximator.add(btnb);
			pane.add(btnb);
		pane.addGlue();
			btnb = JButtonWA.createJButton(searchSettings);
			buttonMaximator.add(btnb);
			pane.add(btnb);
		pane.addGlue();
			btnb = JButtonWA.createJButton(moveUp);
			buttonMaximator.add(btnb);
			pane.add(btnb);
			btnb = JButtonWA.createJButton(moveDown);
			buttonMaximator.add(btnb);
			pane.add(btnb);
		pane.addGlue();

		// Runs the selection logic once on the still-empty list, so remove, settings and both move
		// actions start disabled.
		selectionListener.stateChanged(new ChangeEvent(this));
		// Called after all five buttons are registered with buttonMaximator.
		buttonMaximator.resizeAll();
		
		return pane;		
	}

	
	private final Action add = new AbstractAction("Add...")
	{
		public void actionPerformed(ActionEvent e)
		{
			try
			{
			JRESelectionDialog jd = new JRESelectionDialog(parent, "Add JVM", true);
			jd.show();
			// A null result means nothing was chosen. Any exception is shown to the user with its
			// message and class name, then logged.
			JREObject res = jd.getValue();
				if(res!=null)
					addJVM(res);
			}
			catch(Exception e2){JOptionPane.showMessageDialog(parent, e2.getMessage(), e2.getClass().getName(), JOptionPane.ERROR_MESSAGE);Debugger.p(e2);};
		}
	};
	
	
	private final Action searchSettings = new AbstractAction("Settings...")
	{
		public void actionPerformed(ActionEvent e)
		{
		int idx = list.getSelectedIndex();
			if(idx>=0)
			{	
			// The cast requires every list element to be a JREObjectImpl.
			JREObjectImpl jre = (JREObjectImpl)listModel.getElementAt(idx);
				
			byte options = jre.getSearchOptions();
			// -1 means the object has no search options
			if(options!=-1)
			{
			JRESearchOptionsDialog d = new JRESearchOptionsDialog(parent, "Search options", true);
				// Maps stored options to dialog choices: 0 to "path", 2 to "colocated", 3 to
				// "reg". Any other value opens the dialog with no choice preset.
				if(options == 0)
					d.setValue("path");
				if(options == 2)
					d.setValue("colocated");
				if(options == 3)
					d.setValue("reg");
				d.show();
					if(d._ok)
					{
						String ns = d.getValue();
						if(ns!=null)
						{
							// The reverse mapping. An unrecognised choice leaves the options
							// unchanged, but a change is still fired.
							if(ns.equals("path"))
								jre.setSearchOptions((byte)0);
							if(ns.equals("colocated"))
								jre.setSearchOptions((byte)2);
							if(ns.equals("reg"))
								jre.setSearchOptions((byte)3);
							fireChanged();
						}
					}
			}
			else
			{
				JOptionPane.showMessageDialog(parent, "This object has no SearchSettings", "Error", JOptionPane.ERROR_MESSAGE);
			}
			}
		}
	};
	

	private final Action removeSelected = new AbstractAction("Remove")
	{
		public void actionPerformed(ActionEvent e)
		{
			int []idx = list.getSelectedIndices();
		int nMax = idx.length - 1;
		
			// getSelectedIndices is ascending, so removal runs from the highest index down;
			// otherwise each removal would shift the later indices. For selection [1,3], index 3
			// goes first, then 1.
			for(int i = nMax; i>=0; i--)
			{
				listModel.remove(idx[i]);
			}
			
			// Nothing is selected after removal, so the action disables itself at once.
			setEnabled(false);
			fireChanged();
		}			
	};
	

	private final Action moveUp = new AbstractAction("Move up")
	{
		public void actionPerformed(ActionEvent e)
		{
		int idx = list.getSelectedIndex();
			// Rejects both the top entry (0) and no selection (-1).
			if(idx > 0)
			{
			Object o = listModel.getElementAt(idx);
				listModel.remove(idx);
				listModel.insertElementAt(o, idx-1);
				fireChanged();
				// Reselecting at the new index keeps the moved entry selected, so repeated clicks
				// keep moving it.
				list.setSelectedIndex(idx-1);
			}
		}
		
	};
	

	private final Action moveDown = new AbstractAction("Move down")
	{
		public void actionPerformed(ActionEvent e)
		{
		int idx = list.getSelectedIndex();
			// The last entry, at size-1, fails this test and stays in place.
			if(idx < (listModel.getSize()-1))
			{
			Object o = listModel.getElementAt(idx);
				listModel.remove(idx);
				listModel.insertElementAt(o, idx+1);
				fireChanged();
				list.setSelectedIndex(idx+1);
			}
		}
	};
 
 
 	private final ChangeListener selectionListener = new ChangeListener()
	{
		public void stateChanged(ChangeEvent evt)
		{
			// With entries present, remove and settings follow whether anything is selected; an
			// empty list disables only remove here.
			if(listModel.getSize()>0)
			{
				if(list.getSelectedIndices().length > 0)
				{
					if(removeSelected.isEnabled() == false)
					{
						removeSelected.setEnabled(true);
						searchSettings.setEnabled(true);
					}
				}
				else
				{
					if(removeSelected.isEnabled() == true)
					{
						removeSelected.setEnabled(false);
						searchSettings.setEnabled(false);
					}
				}
			}
			else
			{
				if(removeSelected.isEnabled() == true)
					removeSelected.setEnabled(false);
			}
 
			// Whatever was set above, the lead selection index then decides settings and both
			// moves. Of three entries with index 0 selected, move down is enabled and move up is
			// disabled.
			int idx = list.getSelectedIndex();
			if(idx != -1)
			{
				searchSettings.setEnabled(true);
			
				if(idx < (listModel.getSize()-1))
					moveDown.setEnabled(true);
				else
					moveDown.setEnabled(false);
					
		 		if(idx > 0)
					moveUp.setEnabled(true);
				else
		 			moveUp.setEnabled(false);	 	
			}
			else
			{
				searchSettings.setEnabled(false);
		 		moveUp.setEnabled(false);
				moveDown.setEnabled(false);
			}
		}
	};


	public void addJVM(JREObject jvm)
	{
		// New entries go to the end of the sequence.
		listModel.addElement(jvm);
		fireChanged();
	}
	
	
	public void help()
	{
		// Opens help/index.html, titled from a resource string, and moves the help window to the
		// right side of the parent frame.
		com.belrolia.tools.ComponentTools.moveToRightSide(new DefaultHtmlHelp2(getClass(), GlobalResources.getString("strings.JRESelectionDialog.Help"), "help/index.html", parent), parent);
	}
	


    protected EventListenerList listenerList = new EventListenerList ();
    
    /**
	 * Registers ChangeListener to receive events.
     * @param listener The listener to register.
	 */
    public void addChangeListener(ChangeListener listener) 
    {
        listenerList.add( ChangeListener.class, listener );
    }
    
    /** 
	 * Removes ChangeListener from the list of listeners.
     * @param listener The listener to remove.
	 */

    public void removeChangeListener(ChangeListener listener) 
    {
        listenerList.remove(ChangeListener.class, listener );
    }
    
    /**
	 * Notifies all registered listeners about the event.
	 */

    protected void fireChanged() 
    {
        Object[] listeners = listenerList.getListenerList();
        // Same pair-wise, newest-first walk as in the other VisualItem panels.
        for (int i = listeners.length-2; i >= 0; i -= 2) 
        {
            if (listeners[i] == ChangeListener.class) 
            {
                ((ChangeListener)listeners[i+1]).stateChanged( new ChangeEvent(this) );            
            }	       
        }
     }

    

}
