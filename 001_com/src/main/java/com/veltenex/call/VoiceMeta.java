/*
 * Plain holder pairing a text label with a count.
 */
package com.veltenex.call;

public final class VoiceMeta
{
	public String label;
	public int count;
}
