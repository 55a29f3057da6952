/*
 * Called by NetworkErrorTask once its toast and view update are done.
 */
package com.veltenex.util;

public interface TaskCallback {
	public void onComplete();

}
