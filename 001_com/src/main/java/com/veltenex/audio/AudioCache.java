/*
 * Byte-array store keyed by string, consulted before any network fetch.
 */
package com.veltenex.audio;

public interface AudioCache {
	public void put2(String url, byte[] bytes);
	public byte[] get2(String url);
}
