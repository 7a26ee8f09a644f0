package com.belrolia.jexecreatorpm;

import com.belrolia.tools.Debugger;
import com.belrolia.tools.FileConstantsHolder;
import com.belrolia.tools.TextFileLoader;
import com.belrolia.tools.TextFileSaver;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.swing.DefaultComboBoxModel;

/**
 * Combo-box model of all projects. The registry file "projects." in storageDir lists one project
 * file per line, and the selected one is prefixed with '*'.
 */
public class JEXECProjectsStore extends DefaultComboBoxModel implements FileConstantsHolder {
    
    /** path to the default project storage folder */
    public static final String storageDir=userHome+fileSeparator+".jexecreator";

    /**
     * Restores the projects listed in the given file; unreadable entries are skipped.
     */
    public static JEXECProjectsStore restore(String file) throws IOException {
	JEXECProjectsStore result=new JEXECProjectsStore();
	// Entries are split on line breaks and ';', so blank lines produce no tokens.
	StringTokenizer st=new StringTokenizer(TextFileLoader.readText(file),"\n\r;");
	JEXECProject temp;

	while(st.hasMoreTokens()) {
	    try {
		String sourceFile=st.nextToken();
		// if preceded by '*' then this file also will be selected
		if(sourceFile.startsWith("*")) {
		    temp=JEXECProject.restoreFromFile(sourceFile.substring(1)); // don't copy '*'
		    result.addElement(temp);
		    // If several entries carry '*', the last one read stays selected.
		    result.setSelectedItem(temp);
		} else {
		    temp=JEXECProject.restoreFromFile(sourceFile);
		    result.addElement(temp);
		}
            } catch (Exception ex) { /* leave this file */
            }
        }
        return result;
    }

    public void store() throws IOException {
	// prepare files
	File storageFolder=new File(storageDir);
	File projectsFile=new File(storageFolder,"projects.");
	StringBuffer textToSave=new StringBuffer(getElementsCount()*64);
	StringBuffer onErrorsHandler=new StringBuffer(); // one handler
	if(!storageFolder.exists()) {
	    storageFolder.mkdirs();
	}

	// main work
	for (int i=0; i<getElementsCount(); i++) {
	    JEXECProject current=(JEXECProject)getElementAt(i);
	    try {
		// Compared by identity, so only the exact selected instance gets the '*' mark.
		if(getSelectedItem()==current) // this will be a designated project too
		    textToSave.append("*"); // it will also present in
		textToSave.append(current.getFile().getCanonicalPath()); // registry file
		textToSave.append("\n");
		current.store(); // listed even when it fails, so its last saved file stays
	    } catch(Exception e) { // we don't want that one of the
                                   // projects will occur the totall cessation
		onErrorsHandler.append("Unable to save \"").append(current.getName()).append("\" :").append(e.getMessage());
		Debugger.p(onErrorsHandler);
		onErrorsHandler.setLength(0); // just "clear" it
	    }

	}
	// save the "registry" file
	TextFileSaver tfs=new TextFileSaver(projectsFile,textToSave.toString());
	tfs.save();
    }

    // static access methods

    public static JEXECProjectsStore getDefaultStore() {
	JEXECProjectsStore result;
	try { // it can't be restored when there was no storage folder
	    result=JEXECProjectsStore.restore(storageDir+fileSeparator+"projects.");
        } catch(Exception e) {
	    // An empty store is returned here; loadProjects then adds the demo project.
	    result=new JEXECProjectsStore();
	}
	return result;
    }

    public int getElementsCount() {
	return getSize();
    }

    public void changedAt(int i) {
	fireContentsChanged(this,i,i);
    }
}
