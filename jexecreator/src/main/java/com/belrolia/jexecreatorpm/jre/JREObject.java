package com.belrolia.jexecreatorpm.jre;

/**
 * A Java runtime that the launcher looks for, with its search options.
 */
public interface JREObject
{
	/**
	 * @return the runtime's id, as written into JEXE_DATA
	 */
	public byte getID();

	/**
	 * @return where the runtime is looked for (0 PATH, 2 co-located, 3 registry),
	 * -1 where the runtime has no search options
	 */
	public byte getSearchOptions();

	/**
	 * @return the name stored in project files, as in "sunj2[3]"
	 */
	public String getOldId();
}
