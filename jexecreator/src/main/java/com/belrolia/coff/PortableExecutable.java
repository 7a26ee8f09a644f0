package com.belrolia.coff;

import java.util.ArrayList;

/**
 * A PE32 image as PeParser reads it: the headers and the sections.
 */
public class PortableExecutable {
	/** offsets of fields in the PE32 optional header */
	public static final int SECTION_ALIGNMENT = 32, FILE_ALIGNMENT = 36,
			SIZE_OF_IMAGE = 56, SIZE_OF_HEADERS = 60, CHECKSUM = 64,
			DATA_DIRECTORIES = 96;

	/** the first SizeOfHeaders bytes of the file (DOS, PE and optional headers, section table) */
	public byte[] headers;
	/** the offset of the optional header in headers */
	public int optionalHeaderOffset;
	/**
	 * A raw list whose elements are Section objects, in section table order.
	 */
	public SectionsTable sectionsTable = new SectionsTable();

	/**
	 * @return the 32-bit optional header field at offset (e.g. FILE_ALIGNMENT)
	 */
	public int getOptionalField(int offset) {
		// Offsets are relative to the optional header. For example, CHECKSUM 64 means
		// optionalHeaderOffset + 64.
		return Field.get(headers, optionalHeaderOffset + offset, 4);
	}

	/**
	 * This changes pe.headers, which PeWriter copies into the file.
	 */
	public void setOptionalField(int offset, int value) {
		Field.put(headers, optionalHeaderOffset + offset, value, 4);
	}

	/**
	 * The sections, in the order of the section table.
	 */
	public static class SectionsTable extends ArrayList {
		/**
		 * @return the first section called name, null if there is none
		 */
		public Section get(String name) {
			// Exact match against names that PeParser has trimmed; the first match wins.
			for (int i = 0; i < size(); i++)
				if (((Section) get(i)).name.equals(name))
					return (Section) get(i);
			return null;
		}
	}
}
