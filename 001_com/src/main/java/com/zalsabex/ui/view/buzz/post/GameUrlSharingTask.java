/*
 * Runnable that refreshes the game URL sharing view by calling its updatePreview.
 */
package com.zalsabex.ui.view.buzz.post;

final class GameUrlSharingTask implements Runnable {

	GameUrlSharingTask(BTBuzzPostGameUrlSharingView gameUrlView)
	{
		this.gameUrlView = gameUrlView;
	}
	
	final BTBuzzPostGameUrlSharingView gameUrlView;
	
    @Override
    final public void run() {
        gameUrlView.updatePreview();
    }
}
