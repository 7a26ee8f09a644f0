/*
 * Loads class-path resources, resolved relative to this class, into byte arrays and keeps them in
 * a static map keyed by name, so a repeated request returns the stored array without reading
 * again. Callers share that array, so writing into it changes what later calls return.
 * getResourceAsBAIS wraps the bytes in a new stream on each call.
 */
package com.belrolia.jexecreatorpm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class SnowballI
{
	private static final Map cache = new HashMap();
	

	public static byte[] getResource(String name) throws IOException
	{
		if(cache.containsKey(name))
		{
			return (byte[]) cache.get(name);
		}
	URL url = (SnowballI.class).getResource(name);
	
		if(url == null)
		{
			// A missing resource raises an unchecked exception rather than an IOException.
			throw new RuntimeException("Resource not found: " + name);
		}
		
		InputStream is = url.openStream();
		try
		{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		
		// Reads one byte at a time until -1. The finally block closes the stream even if a read
		// fails, and nothing is cached in that case.
		for(int b = is.read(); b != -1; b = is.read())
		{
			bos.write(b);
		}
	
		byte[] binaryData = bos.toByteArray();
		cache.put(name, binaryData);
		
		return binaryData;
		}
		finally
		{
		is.close();
		}
	}
	

	public static java.io.ByteArrayInputStream getResourceAsBAIS(String name) throws IOException
	{
		return new ByteArrayInputStream(getResource(name));
	}

}
