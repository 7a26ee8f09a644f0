package com.belrolia.coff;

/**
 * A section of a PE image: its header fields and raw data.
 */
public class Section {
	/** the name, such as ".rsrc" */
	public String name;
	/**
	 * The size in memory; it can differ from data.length.
	 */
	public int virtualSize;
	public int virtualAddress;
	/**
	 * The writer keeps this offset, so growing data must not run into a later section.
	 */
	public int pointerToRawData;
	/** the offset of this section's header in PortableExecutable.headers */
	public int headerOffset;
	/** the raw data; its length is the section's SizeOfRawData */
	public byte[] data;
}
