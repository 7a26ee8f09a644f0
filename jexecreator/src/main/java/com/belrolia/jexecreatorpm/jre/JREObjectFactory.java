package com.belrolia.jexecreatorpm.jre;

/**
 * Each call builds a new object, so changing the search options on one runtime never affects
 * another.
 */
public class JREObjectFactory
{
	public static final byte SUN_J2 = 1, MS_JVM = 2;

	/**
	 * @param oldId the name stored in project files, without the search options
	 * @return a new runtime object, null for an unknown name
	 */
	public static JREObject createByOldId(String oldId)
	{
		if("sunj2".equals(oldId))
			return createJREObject(0);
		if("msjvm".equals(oldId))
			return createJREObject(1);
		return null;
	}

	/**
	 * @return the runtimes that can be added to the search sequence
	 */
	public static JREObject[] createNewCurrentlySupportedList()
	{
		return new JREObject[] {createJREObject(0), createJREObject(1)};
	}

	/**
	 * @param index the index in createNewCurrentlySupportedList()
	 * @return a new runtime object, null for an unknown index
	 */
	public static JREObject createJREObject(int index)
	{
		// Index 0 is created with search options 3 (registry). Index 1 is created with -1 (no
		// search options). createByOldId and createNewCurrentlySupportedList rely on these two
		// indices.
		if(index == 0)
			return new JREObjectImpl(SUN_J2, "sunj2", "Sun Java 2 Runtime Environment", (byte)3);
		if(index == 1)
			return new JREObjectImpl(MS_JVM, "msjvm", "Microsoft Java Virtual Machine", (byte)-1);
		return null;
	}
}
