package com.belrolia.coff;

/**
 * Reads the resource tree of a .rsrc section (integer ids only).
 */
public class RsrcParser {
	/**
	 * @return the root (type level) of the section's resource tree
	 */
	public ResourceDirectory readResourceDirectory(Section section) {
		return readDirectory(section, 0, 0);
	}

	private ResourceDirectory readDirectory(Section section, int offset, int level) {
		byte[] d = section.data;
		// Named and id entries are counted together, and both are read as integer ids.
		int count = Field.get(d, offset + 12, 2) + Field.get(d, offset + 14, 2);
		ResourceDirectory dir = new ResourceDirectory();
		for (int i = 0; i < count; i++) {
			int entry = offset + 16 + 8 * i;
			int id = Field.get(d, entry, 4);
			int target = Field.get(d, entry + 4, 4);
			if (level < 2) {
				// Levels 0 and 1 point to subdirectories; the high bit flags them and is masked
				// off.
				dir.put(id, readDirectory(section, target & 0x7FFFFFFF, level + 1));
			} else {
				// A data entry holds an RVA; subtracting the section's RVA gives the offset within
				// data.
				int start = Field.get(d, target, 4) - section.virtualAddress;
				byte[] data = new byte[Field.get(d, target + 4, 4)];
				System.arraycopy(d, start, data, 0, data.length);
				dir.put(id, data);
			}
		}
		return dir;
	}

}
