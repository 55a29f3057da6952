/*
 * Publishes a four-element int array as a shared interface constant.
 */
package com.veltenex.app;

public interface MagicKeys
{
	int[] keys = {0, 0, 0, 0};
}
