package com.belrolia.jexecreatorpm;

/**
 * Checked exception, so callers must catch or declare it. It carries only an optional detail
 * message.
 */
public class BuildingException extends Exception {
	/** Constructs a <code>BuildingException</code> with
	  * <code>null</code> as its error detail message.
	  */
	public BuildingException() {
	}

	/** Constructs a <code>BuildingException</code> with the
 	 specified detail message. The string <code>s</code> can be
	 retrieved later by the
	 <code>{@link java.lang.Throwable#getMessage}</code>
	 method of class <code>java.lang.Throwable</code>.
	 *
	 * @param s the detail message.
	 */
	public BuildingException(final String s) {
		super(s);
	}
}
