/*
 * Modal dialog for choosing a JAR file, made of a labeled path field with a browse action. It
 * follows the same contract as AddCPDialog: the caller shows it, checks _ok, and reads getValue.
 * ok() sets _ok before disposing and cancel() only disposes, so a dialog dismissed any other way
 * leaves _ok false.
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.jexecreatorpm.actions.FileBrowseAction;
import com.belrolia.tools.AbstractStdDialog;
import com.belrolia.tools.ComponentTools;
import com.belrolia.tools.htmlhelp.DefaultHtmlHelp2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

public class AddJarBundleDialog extends com.belrolia.tools.AbstractStdDialog {
	
	public boolean _ok=false;
	/**
	 * The path row; unlike AddCPDialog's row, this one carries a file browse action.
	 */
	protected LabelEditLineAndButton lab;
	
	public AddJarBundleDialog(Frame parent,String title, boolean modal){
	 	super(parent,title,modal);
		getContentPane().add(createMain(),BorderLayout.CENTER);
		
		getContentPane().add(createHorizontalButtonPane(true,true,false),BorderLayout.SOUTH);
	 }
	 
	  protected JPanel createMain(){
		  JPanel contentPane=new JPanel();
		  contentPane.setLayout(new BoxLayout(contentPane,BoxLayout.Y_AXIS));
		  contentPane.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
		  contentPane.add(Box.createRigidArea(new Dimension(10,20)));
		  // The browse action gets this dialog as its parent, along with JFileChooser.SAVE_DIALOG
		  // mode, FILES_ONLY selection and a title asking for the bundle JAR.
		  lab=new LabelEditLineAndButton("AddJarBundleDialog.fileselect",
		    		new FileBrowseAction(this,JFileChooser.SAVE_DIALOG,JFileChooser.FILES_ONLY,
				"Select JAR for bundle"),false);
		 contentPane.add(lab);
		 contentPane.add(Box.createRigidArea(new Dimension(10,40)));
		  return contentPane;
	  }
	 
	 /**
	  * Returns the row's value; AddJarAction casts it to String.
	  */
	 public Object getValue(){
		return lab.getItemValue();
	 }
	 
	 /**
	  * Empty, so no initial path can be placed into the field this way.
	  */
	 public void setValue(String value){
	 	
	 }
	 
	  /**
	   * Shows the same help page and title that AddCPDialog uses, placed to the right of this
	   * dialog; the owner cast holds because the constructor receives a Frame.
	   */
	  public void help(){
	  ComponentTools.moveToRightSide(new DefaultHtmlHelp2(this.getClass(),
	 				GlobalResources.getString("strings.JRESelectionDialog.Help"),
					"help/jreselectiondialog.html",(Frame)this.getOwner()),this);
	  }
	  /**
	   * Sets the flag before dispose so that the caller, which resumes once the dialog closes,
	   * sees true.
	   */
	  public void ok(){
	  	
		this._ok=true;
	  	this.dispose();
	  }
	  public void cancel(){
	  	this.dispose();
	  }

}
