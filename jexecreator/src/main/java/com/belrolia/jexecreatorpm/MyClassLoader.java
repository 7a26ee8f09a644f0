package com.belrolia.jexecreatorpm;

import java.net.URL;
import java.net.URLClassLoader;

class MyClassLoader extends URLClassLoader {
	private final MainClassDetecter detecter;
	public MyClassLoader(MainClassDetecter detecter, URL[] url) {
		super(url);
		this.detecter = detecter;
	}
	/**
	 * Unfortunatly defineClass(byte[] classData, int offset, int length)
	 * is protected (Why?)
	 * @return Class object tried to be loaded
	 */
	public Class defineClass(byte[] classData, int length)
				throws ClassFormatError {
		// A null name lets the class name come from the bytes; the whole array is defined from
		// offset 0.
		return defineClass(null, classData, 0, classData.length);
	}
		
}
