package com.belrolia.coff;

/**
 * Little-endian integer fields of PE structures.
 */
public class Field {
	/**
	 * @return the low size bytes of value, least significant first
	 */
	public static byte[] asBytes(int value, int size) {
		byte[] b = new byte[size];
		put(b, 0, value, size);
		return b;
	}

	/**
	 * @return the unsigned little-endian value of size (1 to 4) bytes at offset
	 */
	public static int get(byte[] b, int offset, int size) {
		int v = 0;
		// Reads from the most significant byte down. With size 4 and the top bit set, the int
		// comes out negative.
		for (int i = size - 1; i >= 0; i--)
			v = (v << 8) | (b[offset + i] & 0xFF);
		return v;
	}

	/**
	 * Writes the low size bytes of value at offset, least significant first.
	 */
	public static void put(byte[] b, int offset, int value, int size) {
		// Bytes of value above size are dropped. For example, put(b, 0, 0x1234, 2) stores 0x34 and
		// then 0x12.
		for (int i = 0; i < size; i++)
			b[offset + i] = (byte) (value >>> (8 * i));
	}
}
