/*
 * Builds and runs the main application window. A static initializer loads per-user settings, and
 * the constructor then creates the action list, project store, main pane, menu bar and toolbar in
 * that order. Menus and toolbar buttons are built from comma-separated keys read from
 * GlobalResources, and each is wired to an action looked up by name, so the actions must exist
 * before either is built. The toolbar combo box uses the project store as its model and pushes
 * each selection into the main pane. Closing the window stores size, position, settings and
 * projects, then exits the JVM.
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.jexecreatorpm.actions.AboutProjectAction;
import com.belrolia.jexecreatorpm.actions.BakmodeAction;
import com.belrolia.jexecreatorpm.actions.BuildProjectAction;
import com.belrolia.jexecreatorpm.actions.DeleteProjectAction;
import com.belrolia.jexecreatorpm.actions.ExitAction;
import com.belrolia.jexecreatorpm.actions.ExportAction;
import com.belrolia.jexecreatorpm.actions.HelpAction;
import com.belrolia.jexecreatorpm.actions.MainPaneHelpAction;
import com.belrolia.jexecreatorpm.actions.NewProjectAction;
import com.belrolia.jexecreatorpm.actions.RegisterAction;
import com.belrolia.jexecreatorpm.actions.RenameProjectAction;
import com.belrolia.jexecreatorpm.actions.RunProjectAction;
import com.belrolia.jexecreatorpm.w32.NativeBuilder;
import com.belrolia.tools.ActionList;
import com.belrolia.tools.AdvancedJFrame;
import com.belrolia.tools.ComponentTools;
import com.belrolia.tools.ComponentsMaximator;
import com.belrolia.tools.Debugger;
import com.belrolia.tools.DebuggerUI2;
import com.belrolia.tools.FileConstantsHolder;
import com.belrolia.tools.FontTools;
import com.belrolia.tools.JVerticalPanel;
import com.belrolia.tools.PopKeyStrokesHolder;
import com.belrolia.tools.ResourcesSuffixHolder;
import com.belrolia.tools.Settings;
import com.belrolia.tools.SystemErrorRedirector;
import com.belrolia.tools.ToolButton;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ProgressMonitor;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.FontUIResource;

public class JEXECreatorPM extends AdvancedJFrame implements ResourcesSuffixHolder {
    
    /**
     * Shared by the whole class, including the menu builder. It stays null if the Settings
     * constructor throws IOException; if validate or restore throws, it is assigned but may be
     * only partly restored.
     */
    public static Settings globalSettings=null;
    
    static {
        try {
            // The path is USER_HOME, a separator, ".jexecreator", another separator and
            // "jexecreator.properties", joined in that order.
            globalSettings=new Settings(FileConstantsHolder.USER_HOME+FileConstantsHolder.FILE_SEPARATOR+".jexecreator"+FileConstantsHolder.FILE_SEPARATOR+"jexecreator.properties");
            globalSettings.validate();
            globalSettings.restore();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
    }
    
    /**
     * Created together with the frame and handed out through getNativeBuilder; being final, it is
     * never replaced.
     */
    protected final NativeBuilder nativeBuilder=new NativeBuilder();
    
    protected ActionList actions;
    protected JEXECProjectsStore projects;
    
    protected MainPane mainPane;
    protected JMenuBar menu;
    protected JToolBar toolbar;
    
    /**
     * Holds every toolbar button; the toolbar's addNotify calls resizeAll so the buttons are sized
     * once the toolbar becomes displayable.
     */
    ComponentsMaximator buttonMaximator=new ComponentsMaximator(true, true);
    
    
    public JEXECreatorPM() {
        super(GlobalResources.getString("title")+" "+GlobalResources.getString("strings.version"));
        setIconImage(new ImageIcon(getClass().getResource("resources/jexec.gif")).getImage());
        addWindowListener(this);
        // The frame is shown before its content exists, with size from the WIDTH and HEIGHT
        // settings or getGoldSize(50) when those are absent. The window listener registered above
        // routes closing to exit.
        advancedShow(globalSettings.getInt("WIDTH",ComponentTools.getGoldSize(50).width),globalSettings.getInt("HEIGHT",ComponentTools.getGoldSize(50).height));
        
        // The progress range is 1 to 7 and each stage below advances it by one; setProgress(7)
        // reaches the maximum, which closes the monitor.
        ProgressMonitor pm=new ProgressMonitor(this,"Loading "+GlobalResources.getString("title"),"",1,7);
        pm.setMillisToDecideToPopup(100);
        pm.setMillisToPopup(1);
        
        // Order matters. Actions come first because menu items and buttons look them up by name,
        // and projects come before the main pane and toolbar, which read the selected project and
        // use the store as the combo model.
        actions=createActionList();
        pm.setProgress(1);
        projects=loadProjects();
        pm.setProgress(2);
        mainPane=createMainPane();
        pm.setProgress(3);
        menu=createMenuBar();
        pm.setProgress(4);
        toolbar=createToolbar();
        pm.setProgress(5);
        
        Container c=getContentPane();
        c.setLayout(new BorderLayout());
        c.add(mainPane,BorderLayout.CENTER);
        c.add(toolbar,BorderLayout.NORTH);
        pm.setProgress(6);
        
        setJMenuBar(menu);
        
        // The debugger window is created once and only shown on demand, through the Ctrl+Alt+D
        // binding below, which is active whenever this window has focus.
        final DebuggerUI2 debuggerUI=new DebuggerUI2(
                        this,
                        true,
                        SystemErrorRedirector.getInstance(),
                        ".jexecreator"
                );
        getRootPane().registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                debuggerUI.show();
            }}, PopKeyStrokesHolder.CTRL_ALT_D, JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        pm.setProgress(7);
    }
    
    /**
     * Each action is stored so that getByName can later resolve the ".action" resource values of
     * menus and buttons; RegisterAction alone is given an explicit name, "register".
     */
    private ActionList createActionList() {
        ActionList list=new ActionList();
        list.put(new NewProjectAction(this));
        list.put(new DeleteProjectAction(this));
        list.put(new RenameProjectAction(this));
        list.put(new BuildProjectAction(this));
        list.put(new AboutProjectAction(this));
        list.put(new RunProjectAction(this));
        
        list.put(new ExportAction(this));
        
        list.put(new HelpAction(this));
        list.put(new MainPaneHelpAction(this));
        
        list.put(new ExitAction(this));
        list.put(new BakmodeAction(this));
        
        list.put(new RegisterAction("register",this));
        return list;
    }
    
    public ActionList getActions() {
        return actions;
    }
    
    public NativeBuilder getNativeBuilder() {
        return nativeBuilder;
    }
    
    /**
     * If the default store is empty, a demo project is added, so the store holds at least one
     * project at startup; removeActiveProject keeps that minimum afterwards.
     */
    protected JEXECProjectsStore loadProjects() {
        JEXECProjectsStore projects=JEXECProjectsStore.getDefaultStore();
        if (projects.getElementsCount()==0) {
            projects.addElement(new JEXECProject(new JEXECProjectDemoDefaults(),"Hello World demo"));
        }
        return projects;
    }
    
    public MainPane getMainPane() {
        return mainPane;
    }
    
    protected MainPane createMainPane() {
        // Reads the store's selected item, so loadProjects must run first; the field is assigned
        // here as well as returned.
        mainPane=new MainPane((JEXECProject)projects.getSelectedItem());
        return mainPane;
    }
    
    
    /**
     * The field is assigned before createMenuFromResource runs, because that method adds menus to
     * the field rather than to a returned value.
     */
    protected JMenuBar createMenuBar() {
        menu=new JMenuBar();
        createMenuFromResource("menubar");
        return menu;
    }
    
    private void createMenuFromResource(String resource) {
        // The resource is a comma-separated list of menu keys; a value of "file,help" yields two
        // menus. A menu that throws is logged and skipped, and the rest are still added.
        StringTokenizer st=new StringTokenizer(GlobalResources.getString(resource),",");
        while(st.hasMoreTokens()) {
            String _menu=st.nextToken();
            try {
                JMenu mn=createMenu(_menu);
                menu.add(mn);
            } catch (Exception e2) {
                Debugger.p("Menu \""+_menu+"\" can't be created:"+e2.toString());
            }
        }
    }
    
    /**
     * Reads the keys menuItem+".label", ".checkbox", ".tooltip", ".action" and ".mnemonic". When
     * ".checkbox" is "true", the item is a check box whose initial state is the boolean setting
     * stored under the item key itself. charAt(0) throws on an empty or missing mnemonic, and
     * createMenu then logs and skips the item.
     */
    private JMenuItem createMenuItem(String menuItem) {
        String name=GlobalResources.getString(menuItem+".label");
        JMenuItem jmi;
        if ("true".equals(GlobalResources.getString(menuItem+".checkbox"))) {
            jmi=new JCheckBoxMenuItem(name,globalSettings.getBoolean(menuItem));
        } else {
            jmi=new JMenuItem(name);
        }
        jmi.setToolTipText(GlobalResources.getString(menuItem+".tooltip"));
        jmi.addActionListener(actions.getByName(GlobalResources.getString(menuItem+".action")));
        jmi.setMnemonic(GlobalResources.getString(menuItem+".mnemonic").charAt(0));
        return jmi;
    }
    
    
    
    private JMenu createMenu(String menu) {
        String name=GlobalResources.getString(menu+".label");
        JMenu menuObj=new JMenu(name);
        
        // The menu key's own resource value lists its item keys, while menu+".label" gives its
        // title.
        StringTokenizer st=new StringTokenizer(GlobalResources.getString(menu),",");
        while(st.hasMoreTokens()) {
            String menuItem=st.nextToken();
            try {
                JMenuItem item=createMenuItem(menuItem);
                // mnemonic and accelerator
                try {
                    // A second mnemonic pass parses the value as a KeyStroke: "F" gives VK_F and
                    // replaces the charAt(0) mnemonic. An unparsable value gives a null KeyStroke,
                    // so getKeyCode throws, the error is logged and the accelerator below is not
                    // set either.
                    String mnemonic=GlobalResources.getString(menuItem+".mnemonic");
                    if (mnemonic!=null) {
                        item.setMnemonic(KeyStroke.getKeyStroke(GlobalResources.getString(menuItem+".mnemonic")).getKeyCode());
                    }
                    
                    String accelerator=GlobalResources.getString(menuItem+".accelerator");
                    if (accelerator!=null) {
                        item.setAccelerator(KeyStroke.getKeyStroke(GlobalResources.getString(menuItem+".accelerator")));
                    }
                }
                catch (Exception e) {
                    Debugger.p(e);
                }
                
                // The item is added even when the mnemonic and accelerator block failed.
                menuObj.add(item);
            } catch (Exception e2) {
                Debugger.p("Menu item \""+menuItem+"\" can't be created:"+e2.toString());
            }
        }
        
        // mnemonic
        try {
            // The menu mnemonic uses the same KeyStroke parsing; a failure is logged, and the menu
            // is still returned without a mnemonic.
            String mnemonic=GlobalResources.getString(menu+".mnemonic");
            if (mnemonic!=null) {
                menuObj.setMnemonic(KeyStroke.getKeyStroke(GlobalResources.getString(menu+".mnemonic")).getKeyCode());
            }
        }
        catch (Exception e) {
            Debugger.p(e);
        }
        
        return menuObj;
    }
    
    
    protected JToolBar createToolbar() {
        
        // The frame is already showing, so addNotify first runs when the toolbar is added to the
        // content pane in the constructor. By then createToolbarButtonsFromResource has filled
        // buttonMaximator, so resizeAll sees every button.
        toolbar=new JToolBar() {
            public void addNotify() {
                super.addNotify();
                buttonMaximator.resizeAll();
            };
        };
        toolbar.setBorderPainted(false);
        // The combo shares the project store as its model, so addProject and removeActiveProject
        // show up in it directly.
        JComboBox projectsCB=new JComboBox(projects);
        
        JVerticalPanel p=new JVerticalPanel(3,3,3,3);
        // Each selection change, including one caused by addProject, switches the main pane to the
        // chosen project.
        projectsCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JComboBox combo=(JComboBox)e.getSource();
                getMainPane().setProject((JEXECProject)combo.getSelectedItem());
            }
        });
        
        p.addGlue();
        JLabel caption=new JLabel("Active project:");
        projectsCB.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        p.addComponent(caption);
        p.addComponentWithGlue(projectsCB);
        ComponentTools.setAllToPref(projectsCB);
        toolbar.add(p);
        toolbar.add(Box.createHorizontalGlue());
        
        createToolbarButtonsFromResource();
        return toolbar;
    }
    
    private void createToolbarButtonsFromResource() {
        // The "toolbar" resource lists button keys. Glue after each button and one more at the end
        // spread the buttons evenly across the toolbar.
        StringTokenizer st=new StringTokenizer(GlobalResources.getString("toolbar"),",");
        while(st.hasMoreTokens()) {
            String button=st.nextToken();
            try {
                JButton b=createButton(button);
                buttonMaximator.add(b);
                toolbar.add(b);
                toolbar.add(Box.createHorizontalGlue());
            } catch (Exception e2) {
                Debugger.p("Toolbar button \""+button+"\" can't be created"+e2.toString());
            }
        }
        toolbar.add(Box.createHorizontalGlue());
    }
    
    /**
     * The icon path is resolved with getResource relative to this class; a missing icon or
     * mnemonic makes this throw, and the caller logs and skips the button.
     */
    private JButton createButton(String button) throws Exception {
        String buttonName=GlobalResources.getString(button+".label");
        String iconName=GlobalResources.getString(button+".icon");
        
        ToolButton tb=new ToolButton(buttonName,new ImageIcon(getClass().getResource(iconName)));
        tb.setToolTipText(GlobalResources.getString(button+".tooltip"));
        tb.addActionListener(actions.getByName(GlobalResources.getString(button+".action")));
        tb.setMnemonic(GlobalResources.getString(button+".mnemonic").charAt(0));
        return tb;
    }
    
    /**
     * Debugger setup and look-and-feel changes run before the frame is built, so new components
     * pick up the plain fonts.
     */
    public static void main(String[] args) {
        try {
            SystemErrorRedirector.getInstance().initDebuggerByCmdArgs(args,".jexecreator");
            changeUISettings();
            String slaveMode=null;
            // The first "-add", in any case, stops the scan and takes the next argument as a
            // project file. The arguments "-add", "p.jexe" give "p.jexe"; a trailing "-add" leaves
            // the value null.
            for(int i=0;i<args.length;i++) {
                if (args[i].equalsIgnoreCase("-add")) {
                    if (i+1<args.length) {
                        slaveMode=args[++i];
                    }
                    break;
                }
            }
            final JEXECreatorPM jpm;
            jpm=new JEXECreatorPM();
            /* ! Slave mode !*/
            if (slaveMode!=null) {
                try {
                    // The restored project is added and selected; an IOException is shown in a
                    // dialog, and the window still opens.
                    jpm.addProject(JEXECProject.restoreFromFile(slaveMode));
                } catch (IOException e1) {
                    JOptionPane.showMessageDialog(jpm,e1.getMessage(),"Adding \""+slaveMode+"\"",JOptionPane.ERROR_MESSAGE);
                }
            }
            jpm.advancedShow();
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private static void changeUISettings() throws IllegalAccessException, UnsupportedLookAndFeelException, InstantiationException, ClassNotFoundException {
        // The look and feel is set to the system's, then the four font keys are replaced by
        // plain-style versions; the ComboBox font is derived from the Label font.
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        UIManager.put("RadioButton.font",new FontUIResource(FontTools.modifyStyle(UIManager.getFont("RadioButton.font"),Font.PLAIN)));
        UIManager.put("CheckBox.font",new FontUIResource(FontTools.modifyStyle(UIManager.getFont("CheckBox.font"),Font.PLAIN)));
        UIManager.put("Label.font",new FontUIResource(FontTools.modifyStyle(UIManager.getFont("Label.font"),Font.PLAIN)));
        UIManager.put("ComboBox.font",new FontUIResource(FontTools.modifyStyle(UIManager.getFont("Label.font"),Font.PLAIN)));
    }
    
    public DefaultComboBoxModel getProjects() { return projects; }
    
    /**
     * Selecting the new project in the shared model fires the toolbar combo's listener, which
     * shows the project in the main pane.
     */
    public void addProject(JEXECProject p) {
        getProjects().addElement(p);
        getProjects().setSelectedItem(p);
    }
    
    /**
     * Works only while more than one project exists: the selected project is removed from the
     * store and its file deleted. With a single project, nothing changes and IllegalStateException
     * is thrown.
     */
    public void removeActiveProject() throws IOException {
        if (getProjects().getSize()>1) {
            JEXECProject actual=(JEXECProject)getProjects().getSelectedItem();
            getProjects().removeElement(actual);
            actual.deleteFile();
        } else throw new IllegalStateException("Must be at least one project in the projects list.");
    }
    
    /**
     * Both closing events call exit; when the stores succeed, System.exit ends the process at the
     * first call.
     */
    public void windowClosed(WindowEvent e) {
        exit("");
    }
    
    public void windowClosing(WindowEvent e) {
        exit("");
    }
    
    /**
     * Saves WIDTH, HEIGHT, X and Y, then the settings, then the projects, and exits only after all
     * of them succeed. Any exception, such as getLocationOnScreen failing when the window is not
     * showing, is shown in a dialog and the application keeps running.
     */
    public void exit(String message) {
        try {
            globalSettings.putInt("WIDTH",getSize().width);
            globalSettings.putInt("HEIGHT",getSize().height);
            globalSettings.putInt("X",getLocationOnScreen().x);
            globalSettings.putInt("Y",getLocationOnScreen().y);
            globalSettings.store();
            projects.store();
            System.exit(0);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(JEXECreatorPM.this,ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
        }
    }
    
}
