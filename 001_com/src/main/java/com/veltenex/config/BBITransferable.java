/*
 * Contract for objects carried as a string, each with an integer tag.
 */
package com.veltenex.config;

public interface BBITransferable {
	public String toTransferString();
	
	public void fromTransferString(String data);
	
	public int getTag();
}
