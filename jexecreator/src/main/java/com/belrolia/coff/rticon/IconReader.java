package com.belrolia.coff.rticon;

import com.belrolia.coff.Field;
import com.belrolia.coff.ResourceDirectory;
import com.belrolia.coff.ResourceDirectoryEx;
import com.belrolia.tools.FileLoader;

import java.io.File;
import java.io.IOException;

/**
 * A .ico file: its directory entries and images, and their resources.
 */
public class IconReader {
	/** the first 12 bytes of each ICONDIRENTRY (without the image offset) */
	private final byte[][] entries;
	private final byte[][] images;

	private IconReader(byte[][] entries, byte[][] images) {
		this.entries = entries;
		this.images = images;
	}

	/**
	 * Reads a .ico file.
	 * @throws IOException if the file cannot be read or is not an icon file
	 */
	public static IconReader readIco(File file) throws IOException {
		byte[] d = FileLoader.readFile(file);
		// A file shorter than 6 bytes counts as 0 images and is rejected.
		int count = d.length < 6 ? 0 : Field.get(d, 4, 2);
		// 0x10000 covers reserved 0 and type 1 together. Each 16-byte entry follows the 6-byte
		// header.
		if (count == 0 || Field.get(d, 0, 4) != 0x10000 || d.length < 6 + 16 * count)
			throw new IOException("Not an icon file: " + file);
		byte[][] entries = new byte[count][12];
		byte[][] images = new byte[count][];
		for (int i = 0; i < count; i++) {
			int entry = 6 + 16 * i;
			int size = Field.get(d, entry + 8, 4);
			int offset = Field.get(d, entry + 12, 4);
			// Written as offset > d.length - size, so offset + size cannot overflow.
			if (size <= 0 || offset < 0 || offset > d.length - size)
				throw new IOException("Not an icon file: " + file + " (image " + (i + 1) + " out of the file)");
			// The 4-byte image offset is left out; the group entry replaces it with a 2-byte id.
			System.arraycopy(d, entry, entries[i], 0, 12);
			images[i] = new byte[size];
			System.arraycopy(d, offset, images[i], 0, size);
		}
		return new IconReader(entries, images);
	}

	/**
	 * Puts ico into dir: its images as RT_ICON 1 to n, and RT_GROUP_ICON groupId
	 * listing them, all in language lang; existing ones are replaced.
	 */
	public static void addIconToResourceDirectory(ResourceDirectory dir, IconReader ico, int groupId, int lang) {
		int count = ico.images.length;
		// The group is a 6-byte header plus 14 bytes per image.
		byte[] group = new byte[6 + 14 * count];
		Field.put(group, 2, 1, 2);
		Field.put(group, 4, count, 2);
		for (int i = 0; i < count; i++) {
			// The ids are always 1 to n, so RT_ICON resources of the same language with those ids
			// are overwritten.
			ResourceDirectoryEx.updateResource(dir, 3, i + 1, lang, ico.images[i], true);
			System.arraycopy(ico.entries[i], 0, group, 6 + 14 * i, 12);
			Field.put(group, 6 + 14 * i + 12, i + 1, 2);
		}
		ResourceDirectoryEx.updateResource(dir, 14, groupId, lang, group, true);
	}
}
