/*
 * Serializes one string as a 2-byte length produced by Field.asBytes, followed by the string's
 * UTF-16LE bytes.
 */
package com.belrolia.coff.rtstring;

import com.belrolia.coff.Field;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class StringEntry {
	private String string;

	public StringEntry(String string) {
		this.string = string;
	}

	/**
	 * The length is string.length(), a count of UTF-16 code units, so "ab" gives a count of 2 and
	 * 4 text bytes; a null string fails here with NullPointerException.
	 */
	public byte[] getRawData() throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		// 2-byte character count followed by the UTF-16LE text
		byte[] length = Field.asBytes(string.length(), 2);
		byte[] data = string.getBytes("UTF-16LE");

		bos.write(length);
		bos.write(data);

		return bos.toByteArray();
	}
}
