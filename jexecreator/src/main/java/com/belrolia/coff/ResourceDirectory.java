package com.belrolia.coff;

import java.util.TreeMap;

/**
 * A resource directory table: Integer ids in ascending order, each mapped to
 * the directory of the next level (type, then name, then language) or, at the
 * language level, to the resource's data (byte[]).
 */
public class ResourceDirectory extends TreeMap {
	/**
	 * @return the subdirectory or data of id, null if there is none
	 */
	public Object get(int id) {
		// Ids are boxed to Integer, so every key shares the map's ascending natural order.
		return get(Integer.valueOf(id));
	}

	public void put(int id, Object entry) {
		put(Integer.valueOf(id), entry);
	}
}
