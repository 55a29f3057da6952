package com.veltenex.imageloader.buddy;

/** One stored pair of ItemTimestamps: the item's hash (count) and when it was recorded. */
final class RateEntry {
	int count;
	long timestamp;

	@Override
	public String toString() {
		return count + ":" + timestamp;
	}
}
