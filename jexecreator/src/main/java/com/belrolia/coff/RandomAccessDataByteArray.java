package com.belrolia.coff;

import java.io.EOFException;
import java.io.IOException;

/**
 * Random-access reading over a byte array.
 */
public class RandomAccessDataByteArray {
	private final byte[] data;
	private int pos;

	public RandomAccessDataByteArray(byte[] data) {
		// The array is kept, not copied, so later changes to it are visible to reads.
		this.data = data;
	}

	public int length() {
		return data.length;
	}

	/**
	 * Moves the read position.
	 */
	public void seek(int pos) {
		// The position is not checked. A negative or past-end position makes read return -1 and
		// readFully throw.
		this.pos = pos;
	}

	/**
	 * @return the next byte (0 to 255), -1 at the end of the data
	 */
	public int read() {
		if (pos < 0 || pos >= data.length)
			return -1;
		return data[pos++] & 0xFF;
	}

	/**
	 * Reads b.length bytes.
	 * @throws EOFException if fewer bytes are left
	 */
	public void readFully(byte[] b) throws IOException {
		// Written as pos > length - b.length, so pos + b.length can never overflow.
		if (pos < 0 || pos > data.length - b.length)
			throw new EOFException("Unexpected end of data at " + pos);
		System.arraycopy(data, pos, b, 0, b.length);
		pos += b.length;
	}

	/**
	 * @return the unsigned little-endian value of the next size bytes
	 */
	public int readInt(int size) throws IOException {
		byte[] b = new byte[size];
		readFully(b);
		return Field.get(b, 0, size);
	}
}
