/*
 * Inverse of ForwardIndexMap, from share mode back to spinner position, for example 3 to 0.
 */
package com.veltenex.app;

import java.util.Hashtable;

final class ReverseIndexMap extends Hashtable<Integer, Integer>
{
    ReverseIndexMap()
	{
		put(3, 0);
		put(0, 1);
    	put(1, 2);
    	put(2, 3);
	}
}
