package com.veltenex.app;

import java.util.Hashtable;

/**
 * Two maps over indices 0 to 3 that are inverses of each other.
 */
public interface IndexMaps
{
	Hashtable<Integer, Integer> forward = new ForwardIndexMap();
	Hashtable<Integer, Integer> reverse = new ReverseIndexMap();
}
