package com.belrolia.jexecreatorpm;

/**
 * Some log / progress monitor
 */
public interface ProgressLog {

	/**
	 * Puts message to the log
	 * @param message message to be put.
	 */
	public void putMessage(String message);

}
