/*
 * Keeps the parent's defaults but overrides most of them with values for a bundled GUI sample.
 * super() runs first, so keys not set here, such as icon and searchOptions, keep the parent's
 * values.
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.jexecreatorpm.w32.NativeBuilder;
import com.belrolia.tools.FileConstantsHolder;

import java.io.File;

public class JEXECProjectDemoDefaults extends JEXECProjectDefaults implements FileConstantsHolder {

    /**
     * Field initializers run after super() and before the constructor body, so this value is
     * already set when outDir is computed below.
     */
    private final String dllLocation=NativeBuilder.getDllLocation();

    public JEXECProjectDemoDefaults() {
        super();
        setProperty(JEXECProject.acceptedJRE,"sunj2[3],sunj2[0]");
        setProperty(JEXECProject.reqVersion,"1.2.2");
        setProperty(JEXECProject.mainClass,"Hello_w");
        setProperty(JEXECProject.classPath,"Hello_w.jar");
        setProperty(JEXECProject.appType,"gui");
        setProperty(JEXECProject.javaURL,"http://java.sun.com/getjava/download.html");
	setProperty(JEXECProject.vendorURL,"http://www.vendor.example/jexec/troubleshooting/");
        setProperty(JEXECProject.winTitle,"Simple GUI application");
        setProperty(JEXECProject.outExe,"hello_w.exe");
        setProperty(JEXECProject.eliminateEVs,"false");
        // If building the canonical path throws, the exception's message is stored as the output
        // directory instead of failing construction.
        try {
            setProperty(JEXECProject.outDir,new File(dllLocation,
                                                     "examples"+fileSeparator+"gui").getCanonicalPath());
        } catch (Exception e) { setProperty(JEXECProject.outDir,e.getMessage()); }
    }

}
