/*
 * Builds the tabbed editor for a JEXECProject. Each Pane groups a tab label, a help page and
 * components, and the constructor lays out each group in its own vertical panel tab. Components
 * that are VisualItems are bound to project properties by item name: setProject loads their values
 * and stateChanged writes them back as strings. getItemByName searches every tab by that same
 * name.
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.jexecreatorpm.actions.FileBrowseAction;
import com.belrolia.jexecreatorpm.actions.ManifestBrowseAction;
import com.belrolia.tools.ComponentsMaximator;
import com.belrolia.tools.JVerticalPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MainPane extends JTabbedPane implements ChangeListener {
	public static final int prefferedGoldSizeOfLists = 45;

	/**
	 * Static, so every MainPane shares one instance; addNotify calls resizeAll on it once this
	 * pane gets its native peer.
	 */
	public static final ComponentsMaximator mixer = new ComponentsMaximator(true);
	/**
	 * These arrays are field initializers, so they run before the constructor body, and the
	 * choosers already receive this at that point.
	 */
	protected Component[] startUp = {
		new LabelEditLineAndButton("output-executable"),
		new LabelEditLineAndButton("output-directory", FileBrowseAction.getDirChooser(this)),
		new RadioButonsGroup("app-type"),
		Box.createRigidArea(new Dimension(0, 15))
	};
	protected Component[] javaSettings = {
		new LabelEditLineAndButton("app-main-class", ManifestBrowseAction.getManifestChooser(this)),
		new LabelEditLineAndButton("java-arguments"),
		new RadioButonsGroup("eliminateEVs"),
		new LabelComboAndButton("java-minimal-version")
	};
	protected Component[] classPath = {
		new ClassPathTab("java-classpath-supplement")
	};
	protected Component[] searchSettings = {
		new SearchSettingsTab()
	};
	protected Component[] messagesAndURLs = {
		new LabelEditLineAndButton("app-title"),
		new LabelEditLineAndButton("app-icon", FileBrowseAction.getIcoChooser(this)),
		new LabelEditLineAndButton("java-url"),
		new LabelEditLineAndButton("vendor-url")	
	};
	protected Component[] bundles = {
		new MessageBundlesTab()
	};
	public final Pane[] panes = new Pane[]{
		new Pane("Output", "help/tab_output_s.html", startUp),
		new Pane("Java settings", "help/tab_java_s.html", javaSettings),
		new Pane("Classpath", "help/tab_classpath.html", classPath),
		new Pane("Search settings", "help/tab_search_s.html", searchSettings),
		new Pane("Custom resources", "help/tab_custom_r.html", messagesAndURLs),
		new Pane("Message bundles", "help/tab_message_b.html", bundles)
	};
	protected JEXECProject currentProject;
	public MainPane() {
		this(new JEXECProject());
	}
	public MainPane(JEXECProject project) {
		// Only the direct entries of each components array are checked for VisualItem. This code
		// neither listens to nor fills any item nested inside them.
		for(int i=0; i<panes.length; i++) {
			Component[] myChilds = panes[i].getComponents();
			Container pane =
				new JVerticalPanel(15, 15, 15, 15);

			for(int ii=0; ii<myChilds.length; ii++) {
				if (myChilds[ii] instanceof VisualItem) {
					((VisualItem)myChilds[ii]).addChangeListener(this);
				}
				pane.add(myChilds[ii]);
			}
			addTab(panes[i].getLabel(), pane);	
		}
		// Runs after the listeners are registered and the tabs are built, so each bound item
		// starts with the project's value for its name.
		setProject(project);
	}
	public void addNotify() {
		super.addNotify();
		mixer.resizeAll();
	}
	// ChangeListeners
	public void stateChanged(ChangeEvent ce) {
		Object o = ce.getSource();
		if (o instanceof VisualItem) {
			VisualItem vi = (VisualItem) o;
			// getItemValue must not be null because toString is called on it. For example, an item
			// named app-title holding "Demo" sets property app-title to Demo.
			getCurrentProject().setProperty(
				vi.getItemName(), 
				vi.getItemValue().toString());
		}
	}
	public JEXECProject getCurrentProject() {
		return currentProject;
	}
	public void setProject(JEXECProject project) {
		// Only the reference is stored, so later edits from stateChanged go straight into the
		// object passed here.
		currentProject = project;
		for(int i=0; i<panes.length; i++) {
			Component[] myChilds = panes[i].getComponents();
			for(int ii=0; ii<myChilds.length; ii++) {
				if (myChilds[ii] instanceof VisualItem) {
					VisualItem vi = (VisualItem)myChilds[ii];
					vi.setItemValue(currentProject.getProperty(vi.getItemName()));
				}
			}
		}
	}
	public VisualItem getItemByName(String name) {
		for(int i=0; i<panes.length; i++) {
			Component[] myChilds = panes[i].getComponents();
			for(int ii=0; ii<myChilds.length; ii++) {
				if (myChilds[ii] instanceof VisualItem) {
					VisualItem vi = (VisualItem)myChilds[ii];
					if (vi.getItemName().equals(name)) {
						return vi;	
					}
				}
			}
		}
		// The first item with a matching name wins. A name found in no pane gives an
		// IllegalArgumentException rather than null.
		throw new IllegalArgumentException("Reqested item not found");
	}
	// Inner classes
	public class Pane {
		protected String label;
		protected String helpUrl;
		protected Component[] components;
		public Pane(String label, String helpUrl, Component[] components) {
			this.label = label;
			this.components = components;
			this.helpUrl = helpUrl;
		}
		public String getLabel() {
			return label;
		}
		public String getHelpUrl() {
			return helpUrl;
		}
		/**
		 * Returns the stored array itself, the same one MainPane iterates.
		 */
		public Component[] getComponents() {
			return components;
		}
	}
}
