/*
 * Builds the about box, which has three tabs. The first is the about page, showing the registered
 * name and license with a homepage link label under it. The second shows system information read
 * from JVM system properties. The third is a scrollable HTML acknowledgements page whose activated
 * hyperlinks are loaded through PageLoader. The constructor stores the name and license before
 * calling getContent, because the about tab is formatted at that moment, and both ok and cancel
 * simply dispose the dialog.
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.tools.AbstractStdDialog;
import com.belrolia.tools.ComponentTools;
import com.belrolia.tools.JVerticalPanel;
import com.belrolia.tools.TextPopupMenu;
import com.belrolia.tools.URLLabel;
import com.belrolia.tools.htmlhelp.PageLoader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.text.MessageFormat;

import javax.swing.BoxLayout;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class AboutDialog extends AbstractStdDialog {
    /**
     * The about and sysinfo strings are MessageFormat templates. In about, {0} is the registered
     * name and {1} the license; in sysinfo, {0}..{2} are the JRE version, VM name and vendor. The
     * credits string is shown unformatted in an editor pane. The resource strings embedded here
     * are looked up once, when the class is initialized.
     */
    private static final String 
        about =
            "<html>"+
            "<H2>JEXECreator</h2>"+
           "<p>Version "+GlobalResources.getString("strings.version")+"</p>"+
           "<p>Copyright &copy; 2001-"+ GlobalResources.getString("strings.cy")+" Alex Example (vendor.example).</p>"+
            "<p>&nbsp;</p>"+
            "<p>Registered to: {0}</p>"+
            "<p>License: {1}</p>"+
            "</html>",
                
        sysinfo =
            "<html>"+
            "<H2>System information</h2>"+
            "<p>Java Runtime Environment version: {0}</p>"+
            "<p>Java Virtual Machine name: {1}</p>"+
            "<p>Java Runtime Environment vendor: {2}</p>"+
            "</html>", 
             credits =         
			"<html>"+
			"<H2>Acknowledgements</h2>"+
			"<p>JEXECreator Copyright &copy; 2001-" + GlobalResources.getString("strings.cy")+
				" Alex Example (<a href=\"http://www.vendor.example\">vendor.example</a>).</p>"+
			"<p>This product includes BrowserLauncher.class &copy; Copyright 1999-2001 by Sam Placeholder "+
			"(<a href=\"mailto:sam@mail.example\">sam@mail.example</a>).</p>"+
			"<p>Java and all Java-based marks are trademarks or registered "+
			"trademarks of Sun Microsystems, Inc. in the U.S. and other countries.</p>"+
			"<p>All other trademarks are the property of their respective owners.</p>"+
			"</html>";
   private final static  String HOMEPAGE =
        "<html>"+
        "<p>Vendor.example ( <a href=\"http://www.vendor.example\">http://www.vendor.example</a> ).</p>"+
        "</html>";
    private final static String HOMEPAGE_URL="http://www.vendor.example/";
    
    /**
     * Format arguments for the about template, filled by the constructor: index 0 holds the name
     * and index 1 the license.
     */
    Object[] args=new Object[2];
    
    /**
     * args must be filled before getContent runs, since the about tab is formatted there;
     * MessageFormat renders a null name or license as the text "null".
     */
    public AboutDialog(Frame parent, String name, String license ) {
        super(parent,GlobalResources.getString("strings.About"),true);
        this.args[0]=name;
        this.args[1]=license;
        getContentPane().add(getContent(),BorderLayout.CENTER);
        getContentPane().add(createHorizontalButtonPane(true,false,false),BorderLayout.SOUTH);
    }
    
    protected JTabbedPane getContent() {
        JTabbedPane tab=new JTabbedPane(SwingConstants.TOP);
        tab.setPreferredSize(ComponentTools.getGoldSize(70));
        ComponentTools.setAllToPref(tab);

        // Only this tab calls createPane with url true, so only the about page gets the homepage
        // link label below its text.
        tab.addTab("About JEXECreator",  createPane(MessageFormat.format(about,this.args), true));
        // This local array shadows the args field and holds the three JVM properties for sysinfo;
        // a property that is absent is rendered as "null".
        Object[] args=new Object[] {System.getProperties().getProperty("java.version"),
                                    System.getProperties().getProperty("java.vm.name"),
                                    System.getProperties().getProperty("java.vendor")};
        tab.addTab("System information",createPane(MessageFormat.format(sysinfo,args)));
        tab.addTab("Acknowledgements",createEditorPane(credits));
        return tab;
    }
    
    protected JPanel createPane(String html) {
        return createPane(html,false);
    }
    
    /**
     * Stacks the HTML label vertically inside 10-pixel insets. When url is true, a URLLabel for
     * the homepage is appended below it, with the same left and bottom alignment so the two line
     * up.
     */
    protected JPanel createPane(String html,boolean url) {
        JVerticalPanel panel=new JVerticalPanel(10,10,10,10);
        panel.setLayout(new BoxLayout(panel,BoxLayout.Y_AXIS));
        JLabel label=new JLabel(html);
        label.setAlignmentX(Component.LEFT_ALIGNMENT);
        label.setVerticalAlignment(SwingConstants.BOTTOM);
        panel.addComponentWithArea(label,1,10);
        if(url)	{
            URLLabel l2 =new URLLabel(HOMEPAGE,HOMEPAGE_URL);
            l2.setAlignmentX(Component.LEFT_ALIGNMENT);
            l2.setVerticalAlignment(SwingConstants.BOTTOM);
            panel.add(l2);
        }
        panel.doLayout();
        return panel; 
    }
    /**
     * Unlike createPane, this uses a read-only JEditorPane inside a scroll pane, so the links in
     * the credits can be clicked.
     */
    protected JPanel createEditorPane(String html) {
		JVerticalPanel panel=new JVerticalPanel(10,10,10,10);
		final JEditorPane c = new JEditorPane("text/html",html);
        c.setAlignmentX(Component.LEFT_ALIGNMENT);
        c.setEditable(false);
        // Moves the caret to the start so the scroll pane begins at the top of the text.
        c.setCaretPosition(0);
        c.addHyperlinkListener(new HyperlinkListener() {
            public void hyperlinkUpdate(HyperlinkEvent e) {
                // Only ACTIVATED events load a page; ENTERED and EXITED hover events are ignored.
                // The load is deferred with invokeLater, and the editor, the link URL and a wait
                // cursor are handed to PageLoader.
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    SwingUtilities.invokeLater(new PageLoader(
                            c, e.getURL(),
                            Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)));
                }
            }
        });
		new TextPopupMenu(c);
		panel.add(new JScrollPane(c));
		panel.doLayout();
		return panel; 
	}
    
    /**
     * cancel and ok behave the same: each only disposes the dialog.
     */
    public void cancel(){
        this.dispose();
    }
    
    public void ok(){
        this.dispose();
    }
    
    /**
     * Left empty, so the help action does nothing in this dialog.
     */
    public void help(){
    }
}
