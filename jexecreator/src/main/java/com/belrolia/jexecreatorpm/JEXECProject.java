package com.belrolia.jexecreatorpm;

import com.belrolia.jexecreatorpm.jre.JREObject;
import com.belrolia.jexecreatorpm.w32.JEXEInfoBlock;
import com.belrolia.jexecreatorpm.w32.JarNativeResource;
import com.belrolia.tools.FileConstantsHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Project settings as Properties. Keys missing from a project fall back to the shared defaults.
 */
public class JEXECProject extends Properties implements FileConstantsHolder {

    public final static String STORE_HEADER=
        "JEXECreator 1.8 project file.";
    public final static String acceptedJRE="java-runtimes",
                               javaArguments="java-arguments",
                               reqVersion="java-minimal-version",
                               mainClass="app-main-class",
                               classPath="java-classpath-supplement",
                               appType="app-type",
                               vendorURL="vendor-url",
                               javaURL="java-url",
                               winTitle="app-title",
                               outExe="output-executable",
                               outDir="output-directory",
                               icon="app-icon",
                               bundles="bundles",
                               searchOptions="search-options",
                               eliminateEVs="eliminateEVs";

    /**
     * eliminateEVs and PROJECT_NAME are not in this list.
     */
    public final static String[] keys={
        acceptedJRE,javaArguments,reqVersion,mainClass,
	classPath,appType,vendorURL,javaURL,winTitle,outExe,
	outDir,icon,bundles,searchOptions
    };

    /**
     * One instance is shared by every project created without explicit defaults.
     */
    public final static JEXECProjectDefaults defaults=
    		new JEXECProjectDefaults();
    /**
     * String key which represents the name of project
     */
    public final static String PROJECT_NAME="project";

    /**
    * set this property if you want to have a specified file for storing data
    */
    protected File file;

    public JEXECProject() {
        this(defaults,"Default project");
    }

    public JEXECProject(String projectName) {
        this(defaults,projectName);
    }

    public JEXECProject(Properties defaultProperties,String projectName) {
        // Passes the defaults to Properties, so getProperty looks there when a key is unset.
        super(defaultProperties);
	if (projectName==null)
	    throw new IllegalArgumentException("Name of the project can't be null.");
        setName(projectName);
    }

    /**
     * Gets the file corresponding to this project.
     *
     * @return saved File object
     */
    public File getFile() throws IOException {
        // On first use, a new time-named file under userHome/.jexecreator is assigned.
        if(file==null)
            setFileToDefault();
        return file;
    }

    /**
     * Sets the storage file
     * @param f - file
     */
    public void setFile(File f) {
        file=f;
    }

    /**
     * this needed for presentation of this object in JList
     */
    public String toString() {
        return getName();
    }

    /**
     * This returns the value as a String of the key PROJECT_NAME
     *
     * @return name of this project
     */
    public String getName() {
        return getProperty(PROJECT_NAME);
    }

    /**
     * Sets the project name.
     * This will be reflected in the internal properties.
     */
    public void setName(String projectName) {
        if(projectName==null)
            throw new IllegalArgumentException("The name of project can't be null");
        setProperty(PROJECT_NAME,projectName);
    }

    /**
     * Loads a project from the given file.
     * @param filename from where to load project
     * @return new project object with loaded data
     */
    public static JEXECProject restoreFromFile(String filename) throws IOException {
        // The file is set before loading, so store() writes back to the same file.
        JEXECProject result=new JEXECProject();
        result.setFile(new File(filename));
        FileInputStream fis=new FileInputStream(filename);
        try {
            // Loaded keys replace earlier values, including the default project name; keys not in
            // the file still come from defaults.
            result.load(fis);
        } finally {
            fis.close();
        }
        return result;
    }

    /**
     * Stores this project to its file.
     */
    public void store() throws IOException {
        store(getFile());
    }

    /**
     * Writes this project to the specified file.
     * @param f - file in which the project should be stored
     */
    public void store(File f) throws IOException {
        FileOutputStream fos=new FileOutputStream(f);
        try {
            store(fos,STORE_HEADER);
        } finally {
            fos.close();
        }
    }

    /**
     * Sets the default file in which this project should be stored.
     */
    protected void setFileToDefault() throws IOException {
        StringBuffer filePath=new StringBuffer();
        filePath.append(userHome);
        filePath.append(fileSeparator);
        filePath.append(".jexecreator");
        // The name comes from the current time in milliseconds.
        String fileName= String.valueOf(System.currentTimeMillis());
        fileName+=".jecp";
        File tmp=new File(filePath.toString(),fileName);
        if(tmp.exists()) { // bad case, require more agressive generation of file name
            // Retries with a fresh time suffix until the name is unused.
            while(tmp.exists()) {
                tmp=new File(filePath.toString(),fileName+String.valueOf(System.currentTimeMillis()));
            }
        }
        setFile(tmp);
    }


    /**
     * Deletes file specified by this project.
     * @return true if file deleted, false if file not exists.
     */
    public boolean deleteFile() throws IOException {
        File f=getFile();
        // Returns false both when the file is missing and when deletion fails.
        if(f.exists())
            return f.delete();
        return false;
    }

    public String getValue(String key) {
	// Values are trimmed, and a missing key gives "", so callers can test with equals and length
	// without null checks.
	String value=getProperty(key);
	if (value!=null)
	    return value.trim();
	return "";
    }

    public JEXEInfoBlock getJEXEInfoBlock()
		throws BuildingException, UnsupportedEncodingException {
	JEXEInfoBlock rv=new JEXEInfoBlock();
	List l=new ArrayList();
	JREObject jro;

	// id[0] is 1, or 3 when eliminateEVs is "true" in any letter case.
	rv.id[0]=1;

	if ("true".equalsIgnoreCase(getValue(eliminateEVs)))
	    rv.id[0]=3;

	// JREs are separated by ';' or ','. Empty tokens are skipped, so a value of only separators
	// fails the check below.
	StringTokenizer tk=new StringTokenizer(getValue(acceptedJRE),";,");

	if (!tk.hasMoreTokens()) throw new BuildingException("Must be at least one target JRE");

	int c=0;
	while (tk.hasMoreTokens()) {
	    jro=SearchSettingsTab.parseJREObject(tk.nextToken().trim());
	    // Each JRE takes two slots: its ID, then its search options.
	    rv.acceptedJRE[c*2]=jro.getID();
	    rv.acceptedJRE[c*2+1]=jro.getSearchOptions();
	    Integer ji=new Integer(jro.getID());
	    // l holds each distinct JRE ID once, so the same JRE listed twice counts as one target.
	    if (!l.contains(ji)) l.add(ji);
	    c++;
	}

	// Must be exactly "gui" or "console"; the comparison is case-sensitive.
	if (getValue(appType).equals("gui")) {
	    rv.appType[0]=2;
	} else if (getValue(appType).equals("console")) {
	    rv.appType[0]=1;
	} else throw new BuildingException("Unknown application type");
	
	rv.setValue(rv.reqVersion,getValue(reqVersion));
	rv.setValue(rv.mainClass,getValue(mainClass));
	// The main class is checked after it has been stored, but any failure throws and rv is never
	// returned.
	if (getValue(mainClass).length()<1) throw new BuildingException("Please specify Main-class");
	// The suffix checks ignore case.
	if (getValue(mainClass).toLowerCase().endsWith(".class")) throw new BuildingException("Main-class should not contain \".class\" suffix");
	if (getValue(mainClass).toLowerCase().endsWith(".")) throw new BuildingException("Main-class should not contain \".\" suffix");
	
	String classPath=getValue(JEXECProject.classPath);
	List			cpc=new ArrayList();
	List 			jars=new ArrayList();

	// Entries are split on ';' or ',', so a path containing a comma becomes two entries.
	StringTokenizer stk=new StringTokenizer(classPath,";,");
	while (stk.hasMoreTokens()) {
	    String cur=stk.nextToken();
	    // A bundled JAR is referenced by file name only under %JEXECTMP%. For example, "[JAR]
	    // C:\lib\a.jar" becomes "%JEXECTMP%a.jar".
	    if (cur.startsWith("[JAR] ")) {
		cur=cur.substring("[JAR] ".length());
		jars.add(new JarNativeResource(cur));
		cpc.add("%JEXECTMP%"+(new File(cur)).getName());
	    } else {
		// The "[CPE] " prefix is stripped; entries without a prefix are kept as they are.
		if (cur.startsWith("[CPE] "))
		    cur=cur.substring("[CPE] ".length());
		cpc.add(cur);
	    }
	}

	StringBuffer sb=new StringBuffer();
	// Entries are always joined with ';', whichever separator the input used.
	for (int i=0; i<cpc.size(); i++) {
	    sb.append((String)cpc.get(i));
	    if (i+1<cpc.size()) sb.append(';');
	}

	rv.setValue(rv.classPath,sb.toString());

	// The count is cast to a byte, so only its low 8 bits are kept.
	rv.javaJar[0]=(byte)jars.size();
	rv.jarsToBundle=jars;
	
	rv.setValue(rv.javaArgs,getValue(javaArguments));
	// JVM arguments are allowed only with a single distinct JRE ID.
	if (getValue(javaArguments).length()>0 && l.size()>1) throw new BuildingException("Usage of \"JVM-arguments\" not allowed with more than one target JRE");
	rv.setValue(rv.jdURL,getValue(javaURL));
	rv.setValue(rv.tsURL,getValue(vendorURL));
	rv.setValue(rv.winTitle,getValue(winTitle));

	return rv;
    }

}
