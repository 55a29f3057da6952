package com.veltenex.app;

import java.util.Hashtable;

/**
 * Two maps over indices 0 to 3 that are inverses of each other.
 */
public interface IndexMaps
{
	Hashtable<Integer, Integer> forward = new ForwardIndexMap();
	Hashtable<Integer, Integer> reverse = new ReverseIndexMap();
	/** The post screen's privacy spinner: item (everyone, all friends, only me, circles) to share mode. */
	Hashtable<Integer, Integer> privacyOptions = forward;
	/** The share mode back to its item of the privacy spinner. */
	Hashtable<Integer, Integer> shareModeIndex = reverse;
}
