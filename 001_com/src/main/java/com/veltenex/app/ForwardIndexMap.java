/*
 * Maps privacy-spinner positions to share modes; ReverseIndexMap holds the inverse.
 */
package com.veltenex.app;

import java.util.Hashtable;

final class ForwardIndexMap extends Hashtable<Integer, Integer>
{

    ForwardIndexMap()
	{
		put(0, 3);
		put(1, 0);
    	put(2, 1);
    	put(3, 2);
	}
}
