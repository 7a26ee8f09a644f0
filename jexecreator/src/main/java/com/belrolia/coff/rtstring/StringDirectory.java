/*
 * Holds a fixed block of sixteen string entries and serializes them in slot order into one byte
 * array. Slots that are never set keep an empty string, so the output always contains all sixteen
 * entries.
 */
package com.belrolia.coff.rtstring;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class StringDirectory {
	public static final int STRINGS_IN_BLOCK = 16; 

	private StringEntry[] stringEntries = new StringEntry[STRINGS_IN_BLOCK];

	/**
	 * Fills every slot up front so getRawData never meets a null entry; an empty string
	 * contributes only its length field, since its UTF-16LE text is zero bytes.
	 */
	public StringDirectory() {
		for (int i = 0; i < stringEntries.length; i++)
			stringEntries[i] = new StringEntry(new String());
	}

	/**
	 * Indices outside 0..15 throw before any slot changes; a valid index replaces whatever entry
	 * was there.
	 */
	public void setString(int indexInBlock,String string) {
		if(indexInBlock<0||indexInBlock>=STRINGS_IN_BLOCK)
			throw new IllegalArgumentException("indexInBlock must be [0.."+(STRINGS_IN_BLOCK-1)+"]:"+indexInBlock);
		stringEntries[indexInBlock] = new StringEntry(string);
	}

	/**
	 * Concatenates each entry's serialized bytes, slot 0 first and slot 15 last.
	 */
	public byte[] getRawData() throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		// write entries	
		for (int i = 0; i < stringEntries.length; i++)
			bos.write(stringEntries[i].getRawData());

		return bos.toByteArray();
	}
}
