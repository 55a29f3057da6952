/*
 * Starts an image request and cancels one that is already running.
 */
package com.ixtefen.android.uikit.image.loader;

public interface ImageRequest {

	public void execute();

	public void cancelRequest();

}
