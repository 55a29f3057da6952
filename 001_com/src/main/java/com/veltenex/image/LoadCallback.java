/*
 * Receives a load result with its handle and a cached flag, or an error.
 */
package com.veltenex.image;

public interface LoadCallback {

	public void onResult(LoadHandle result, boolean resultCached);

	public void onError();
}
