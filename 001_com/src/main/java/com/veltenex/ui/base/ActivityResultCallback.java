/*
 * Callback that receives an activity result code and an untyped result object.
 */
package com.veltenex.ui.base;

public interface ActivityResultCallback {
	public void run(int resultCode, Object result);
}
