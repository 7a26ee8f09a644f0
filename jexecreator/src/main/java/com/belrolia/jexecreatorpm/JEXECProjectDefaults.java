/*
 * Holds the fallback values for a project. JEXECProject passes an instance of this class as the
 * defaults of its Properties, so getProperty returns these values whenever a loaded project file
 * leaves a key unset.
 */
package com.belrolia.jexecreatorpm;

import java.util.Properties;

public class JEXECProjectDefaults extends Properties {

    public JEXECProjectDefaults() {
        setProperty(JEXECProject.acceptedJRE,"sunj2[3],sunj2[0]");
        setProperty(JEXECProject.reqVersion,"1.3");
        setProperty(JEXECProject.mainClass,"");
        setProperty(JEXECProject.classPath,"");
        setProperty(JEXECProject.appType,"console");
        setProperty(JEXECProject.javaURL,"http://java.sun.com/getjava/download.html");
	setProperty(JEXECProject.vendorURL,"http://www.vendor.example/jexec/troubleshooting/");
        setProperty(JEXECProject.winTitle,"Java 2 application");
        setProperty(JEXECProject.outExe,"j2app.exe");
        // The output directory defaults to the JVM working directory as it is when this object is
        // constructed.
        setProperty(JEXECProject.outDir,System.getProperties().getProperty("user.dir"));
        setProperty(JEXECProject.icon,"");
        setProperty(JEXECProject.searchOptions,"path");
        setProperty(JEXECProject.eliminateEVs,"true");
    }

}
