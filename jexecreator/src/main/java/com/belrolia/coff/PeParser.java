/*
 * Checks the MZ header, the PE signature and the PE32 magic, then copies the first SizeOfHeaders
 * bytes of the image and builds one Section per section-table entry. The 40-byte section headers
 * follow the optional header directly. Each section's raw data is read from PointerToRawData for
 * SizeOfRawData bytes.
 */
package com.belrolia.coff;

import java.io.IOException;

/**
 * Reads the headers and sections of a PE32 image.
 */
public class PeParser {
	/**
	 * @throws IOException if the data is not a PE32 image
	 */
	public PortableExecutable readPE(RandomAccessDataByteArray in) throws IOException {
		in.seek(0);
		if (in.length() < 64 || in.readInt(2) != 0x5A4D)
			throw new IOException("Not a PE file: no MZ header");
		// The DOS header keeps the file offset of the PE signature at 0x3C.
		in.seek(0x3C);
		int peOffset = in.readInt(4);
		in.seek(peOffset);
		if (in.readInt(4) != 0x4550)
			throw new IOException("Not a PE file: no PE signature");
		in.seek(peOffset + 6);
		int sections = in.readInt(2);
		in.seek(peOffset + 20);
		int optionalSize = in.readInt(2);
		// The 4-byte signature and the 20-byte COFF file header come first, so the optional header
		// starts at peOffset + 24.
		int optional = peOffset + 24;
		in.seek(optional);
		if (in.readInt(2) != 0x10B)
			throw new IOException("Not a PE32 image");
		in.seek(optional + PortableExecutable.SIZE_OF_HEADERS);
		int headersSize = in.readInt(4);
		int table = optional + optionalSize;

		PortableExecutable pe = new PortableExecutable();
		pe.headers = new byte[headersSize];
		pe.optionalHeaderOffset = optional;
		in.seek(0);
		in.readFully(pe.headers);

		for (int i = 0; i < sections; i++) {
			Section s = new Section();
			s.headerOffset = table + 40 * i;
			s.name = new String(pe.headers, s.headerOffset, 8, "ISO-8859-1").trim();
			s.virtualSize = Field.get(pe.headers, s.headerOffset + 8, 4);
			s.virtualAddress = Field.get(pe.headers, s.headerOffset + 12, 4);
			s.data = new byte[Field.get(pe.headers, s.headerOffset + 16, 4)];
			s.pointerToRawData = Field.get(pe.headers, s.headerOffset + 20, 4);
			in.seek(s.pointerToRawData);
			in.readFully(s.data);
			pe.sectionsTable.add(s);
		}
		return pe;
	}
}
