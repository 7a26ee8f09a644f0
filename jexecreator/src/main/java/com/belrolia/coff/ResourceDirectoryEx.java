package com.belrolia.coff;

/**
 * Changes to a resource tree.
 */
public class ResourceDirectoryEx {
	/**
	 * Adds the resource type/id/lang with data to dir, or replaces it.
	 * @param replace whether an existing resource may be replaced
	 * @throws IllegalArgumentException if the resource exists and replace is false
	 */
	public static void updateResource(ResourceDirectory dir, int type, int id, int lang, byte[] data, boolean replace) {
		// The type and id levels are created before the check, so a rejected call still leaves
		// them in dir.
		ResourceDirectory langs = subdirectory(subdirectory(dir, type), id);
		if (!replace && langs.get(lang) != null)
			throw new IllegalArgumentException("The resource already exists: type " + type
					+ ", id " + id + ", language " + lang);
		langs.put(lang, data);
	}

	private static ResourceDirectory subdirectory(ResourceDirectory dir, int id) {
		// Assumes that any entry at id is a directory; a byte[] there throws ClassCastException.
		ResourceDirectory sub = (ResourceDirectory) dir.get(id);
		if (sub == null) {
			sub = new ResourceDirectory();
			dir.put(id, sub);
		}
		return sub;
	}
}
