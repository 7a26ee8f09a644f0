/*
 * Holds a runtime's id, project-file name and display name, fixed once built, and search options
 * that can be changed; toString adds where the runtime is searched to its name.
 */
package com.belrolia.jexecreatorpm.jre;

public class JREObjectImpl implements JREObject
{
private final byte id;
private final String oldId;
private final String name;
private byte searchOptions;

	public JREObjectImpl(byte id, String oldId, String name, byte searchOptions)
	{
		this.id = id;
		this.oldId = oldId;
		this.name = name;
		this.searchOptions = searchOptions;
	}

	public byte getID()
	{
		return id;
	}

	public byte getSearchOptions()
	{
		return searchOptions;
	}

	public void setSearchOptions(byte searchOptions)
	{
		this.searchOptions = searchOptions;
	}

	public String getOldId()
	{
		return oldId;
	}

	public String toString()
	{
		if(searchOptions == 0)
			return name+" (PATH)";
		if(searchOptions == 2)
			return name+" (co-located with the executable)";
		if(searchOptions == 3)
			return name+" (Windows registry)";
		// Any other search option, such as -1, gives the bare name.
		return name;
	}
}
