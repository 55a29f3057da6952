/*
 * Holds a finished voice note's encoded bytes and duration, filled in by finishRecording.
 */
package com.veltenex.call;

public final class RecordResult
{
	public byte[] data;
	public int durationMs;
}
