/*
 * Callbacks carrying a cover id: editing has finished, or the full cover is requested.
 */
package com.veltenex.ui.control;

public interface CoverCallback {
	public void onCoverEditComplete(long coverId);
	
	public void onShowFullCover(long coverId);
}
