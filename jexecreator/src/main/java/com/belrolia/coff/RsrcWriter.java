package com.belrolia.coff;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Writes a resource tree back into its section.
 */
public class RsrcWriter {
	/**
	 * Lays dir out as the raw data of rsrcSection at its RVA: the directory
	 * tables level by level, then the data entries, then the data (8-byte
	 * aligned); resizes the section and updates the resource data directory and
	 * SizeOfImage of pe. rsrcSection must be pe's last section: nothing after it moves.
	 */
	public static void applyRsrcChanges(PortableExecutable pe, Section rsrcSection, ResourceDirectory dir) {
		// breadth first: the tables in the order they are written, the data in entry order
		List tables = new ArrayList();
		// Tables are collected breadth first, so a child's index is always greater than its
		// parent's.
		List leaves = new ArrayList();
		tables.add(dir);
		for (int i = 0; i < tables.size(); i++)
			for (Iterator it = ((ResourceDirectory) tables.get(i)).values().iterator(); it.hasNext();) {
				Object o = it.next();
				if (o instanceof ResourceDirectory)
					tables.add(o);
				else
					leaves.add(o);
			}

		int[] tableOffsets = new int[tables.size()];
		int size = 0;
		for (int i = 0; i < tables.size(); i++) {
			tableOffsets[i] = size;
			// Each table is a 16-byte header plus 8 bytes per entry. For example, a root with two
			// types takes 32 bytes.
			size += 16 + 8 * ((ResourceDirectory) tables.get(i)).size();
		}
		// 16-byte data entries follow all the tables, one for each leaf, in the same order.
		int entries = size;
		size += 16 * leaves.size();
		int[] dataOffsets = new int[leaves.size()];
		for (int i = 0; i < leaves.size(); i++) {
			// The start of each leaf's data is rounded up to 8. For example, 100 becomes 104.
			size = align(size, 8);
			dataOffsets[i] = size;
			size += ((byte[]) leaves.get(i)).length;
		}

		// Only the raw data is padded to FileAlignment; VirtualSize keeps the unpadded size.
		byte[] b = new byte[align(size, pe.getOptionalField(PortableExecutable.FILE_ALIGNMENT))];
		int rva = rsrcSection.virtualAddress;
		// Index 0 is the root. The write loop sees children in the same order as the collection
		// loop, so nextTable matches tableOffsets.
		int nextTable = 1, nextLeaf = 0;
		for (int i = 0; i < tables.size(); i++) {
			ResourceDirectory t = (ResourceDirectory) tables.get(i);
			int pos = tableOffsets[i];
			// Only the id-entry count is written; the named-entry count stays 0.
			Field.put(b, pos + 14, t.size(), 2);
			pos += 16;
			for (Iterator it = t.entrySet().iterator(); it.hasNext(); pos += 8) {
				Map.Entry e = (Map.Entry) it.next();
				Field.put(b, pos, ((Integer) e.getKey()).intValue(), 4);
				if (e.getValue() instanceof ResourceDirectory) {
					// The high bit marks the target as a subdirectory, not a data entry.
					Field.put(b, pos + 4, 0x80000000 | tableOffsets[nextTable++], 4);
				} else {
					byte[] data = (byte[]) e.getValue();
					int entry = entries + 16 * nextLeaf;
					Field.put(b, pos + 4, entry, 4);
					Field.put(b, entry, rva + dataOffsets[nextLeaf], 4);
					Field.put(b, entry + 4, data.length, 4);
					System.arraycopy(data, 0, b, dataOffsets[nextLeaf], data.length);
					nextLeaf++;
				}
			}
		}

		rsrcSection.data = b;
		rsrcSection.virtualSize = size;
		// Data directory 2 is the resource table, and each directory is 8 bytes: RVA, then size.
		pe.setOptionalField(PortableExecutable.DATA_DIRECTORIES + 2 * 8, rva);
		pe.setOptionalField(PortableExecutable.DATA_DIRECTORIES + 2 * 8 + 4, size);
		// SizeOfImage is taken from the end of this section, which is right only if it is the last
		// section.
		pe.setOptionalField(PortableExecutable.SIZE_OF_IMAGE,
				align(rva + size, pe.getOptionalField(PortableExecutable.SECTION_ALIGNMENT)));
	}

	private static int align(int value, int alignment) {
		return (value + alignment - 1) / alignment * alignment;
	}
}
