/*
 * Immutable class path item pairing a path string with a type code. getLazyValue renders it with a
 * "[JAR] " or "[CPE] " prefix, the form that ClassPathTab stores and parses back.
 */
package com.belrolia.jexecreatorpm;

public class ClassPathEntry {
	public static final int TYPE_UNKNOWN=0; 
	public static final int TYPE_JAR_BUNDLE=1; 
	public static final int TYPE_SIMPLY_ENTRY=2; 
	private final String value;
	private final int type;
	
	public ClassPathEntry(String value, int type){
		this.value=value;
		this.type=type;
	}
	
	public String getValue(){
		return value;
	}
	
	public int getType(){
		return type;
	}
	
	/**
	 * Any type other than TYPE_JAR_BUNDLE, including TYPE_UNKNOWN, gets "[CPE] ". For example, a
	 * bundle "lib/a.jar" becomes "[JAR] lib/a.jar".
	 */
	public String getLazyValue(){
		String result="";
		if(getType()==TYPE_JAR_BUNDLE)
			result="[JAR] ";
		else
				result="[CPE] ";
		return result+getValue();
	}

}
