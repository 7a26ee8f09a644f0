package com.belrolia.coff;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes PE images and computes their checksum.
 */
public class PeWriter {
	/**
	 * @return the PE image checksum of the data: the sum of its 16-bit
	 * little-endian words with end-around carry, the CheckSum field left out,
	 * plus the data's length
	 */
	public static long getCheckSum(RandomAccessDataByteArray in) {
		int length = in.length();
		// With -8, field + 4 is below every word index, so no word is skipped.
		long field = -8; // offset of the CheckSum field, none in a short buffer
		if (length >= 0x40) {
			in.seek(0x3C);
			// e_lfanew plus the 4-byte signature plus the 20-byte file header gives the optional
			// header. CHECKSUM is the offset within it.
			field = 4 + 20 + PortableExecutable.CHECKSUM;
			for (int i = 0; i < 4; i++)
				field += (long) in.read() << (8 * i);
		}
		long sum = 0;
		in.seek(0);
		for (int i = 0; i < length; i += 2) {
			int word = in.read();
			int high = in.read();
			// An odd length reads -1 for the missing high byte, so the last byte is added alone.
			if (high > 0)
				word |= high << 8;
			if (i < field || i >= field + 4) {
				sum += word;
				// Folding the carry after every word keeps the sum within 16 bits plus a carry.
				sum = (sum & 0xFFFF) + (sum >>> 16);
			}
		}
		return sum + length;
	}

	/**
	 * Writes pe's headers, with its section table and CheckSum brought up to
	 * date, and its sections' raw data to file.
	 */
	public void write(PortableExecutable pe, File file) throws IOException {
		int length = pe.headers.length;
		for (int i = 0; i < pe.sectionsTable.size(); i++) {
			Section s = (Section) pe.sectionsTable.get(i);
			length = Math.max(length, s.pointerToRawData + s.data.length);
		}
		byte[] b = new byte[length];
		System.arraycopy(pe.headers, 0, b, 0, pe.headers.length);
		for (int i = 0; i < pe.sectionsTable.size(); i++) {
			Section s = (Section) pe.sectionsTable.get(i);
			// Section sizes are patched in the output copy only; pe.headers keeps its old values.
			Field.put(b, s.headerOffset + 8, s.virtualSize, 4);
			Field.put(b, s.headerOffset + 16, s.data.length, 4);
			System.arraycopy(s.data, 0, b, s.pointerToRawData, s.data.length);
		}
		// The CheckSum field is excluded from the sum, so its stale value does not affect the
		// result.
		long checkSum = getCheckSum(new RandomAccessDataByteArray(b));
		Field.put(b, pe.optionalHeaderOffset + PortableExecutable.CHECKSUM, (int) checkSum, 4);

		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(b);
		} finally {
			out.close();
		}
	}
}
