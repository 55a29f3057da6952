/*
 * Mutable holder of a name, count, priority, time and retry count; priority has a getter but no
 * setter, so it keeps Java's default 0 unless code inside this class sets it.
 */
package com.veltenex.model;

public final class ProgressInfo {
	private String name;
	private int count;
	private int priority;
	private long time;
	private int retries;

	public final String getName() {
		return name;
	}

	public final void setName(final String name) {
		this.name = name;
	}

	public final int getPriority() {
		return priority;
	}

	public final int getCount() {
		return count;
	}

	public final void setCount(final int count) {
		this.count = count;
	}

	public final long getTime() {
		return time;
	}

	/**
	 * The estimateTime argument is stored as time and read back by getTime.
	 */
	public final void setTime(final long estimateTime) {
		this.time = estimateTime;
	}

	public final int getRetries() {
		return retries;
	}

	public final void setRetries(final int retries) {
		this.retries = retries;
	}
}
