/*
 * Finds the Main-Class name for a chosen file by reading it three ways in turn: as a jar whose
 * manifest has Main-Class, as a bare manifest file, and as a raw class file defined through
 * MyClassLoader.
 */
package com.belrolia.jexecreatorpm;

import com.belrolia.tools.FileLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class MainClassDetecter {
	protected File file;
	public MainClassDetecter(File file) {
		this.file = file;
	}
	/**
	 * @throws Exception if error occured or mainClass name wasn't found
	 */
	public String getMainClassName() throws Exception {
		// Only an IOException from the jar reading moves on to the fallbacks. A jar that opens but
		// lacks Main-Class throws from getValue and propagates unchanged. Any failure of the
		// raw-manifest reading is swallowed. Only a ClassFormatError from the class reading
		// becomes the generic message, and an IOException from it propagates.
		try {
			return getMainClassNameFromJarManifest();
		} catch(IOException e) {
			try {
				return getMainClassNameFromRawManifest();
			} catch(Exception e2) {}
			try {
				return getMainClassNameFromRawClass();
			} catch(ClassFormatError e3) {
				throw new Exception("Unable to resolve Main-Class name from selected source");
			}
		}
	}
	protected String getMainClassNameFromJarManifest() throws Exception {
		JarFile jarFile = new JarFile(file);
		try {
			Manifest mf = jarFile.getManifest();
			return getValue(mf, "Main-Class");
		} finally {
			jarFile.close();
		}
	}
 
	protected String getMainClassNameFromRawManifest() throws Exception {
		InputStream manifestStream = new FileInputStream(file);
		try {
			Manifest mf = new Manifest(manifestStream);
			return getValue(mf, "Main-Class");
		} finally {
			manifestStream.close();
		}
	}
	protected String getMainClassNameFromRawClass() throws IOException {
		FileLoader fl = new FileLoader(file);
		fl.read();
		byte[] b = fl.getData();
		URL url[] = {file.toURL()};
		MyClassLoader ml = new MyClassLoader(this, url);
		// Defining the class parses its bytes, so getName returns the name declared inside the
		// class file, whatever the file itself is called.
		Class cls = ml.defineClass(b,b.length);
		return cls.getName();
	}
	protected String getValue(Manifest mf, String name) throws Exception {
		
		// a jar without a manifest has no attributes
		String mainClass = mf == null ? null : mf.getMainAttributes().getValue(name);
		if (mainClass == null) {
			throw new Exception("Attribute not found in the Matifest");
		}
		return mainClass;
	}
}
