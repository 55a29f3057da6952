package com.zalsabex.buzz.net;

/**
 * Receives raw byte payloads and reports whether each one was accepted.
 */
public interface DataCallback
{
	/**
     * Handles raw bytes; returns whether they were accepted.
     */
	public boolean handleData(byte[] data);
}
