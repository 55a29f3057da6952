/*
 * Main-thread step that calls _hideOp on the game image view after GameImageSaveTask finishes
 * copying.
 */
package com.zalsabex.ui.view.buzz.post;

final class GameImageHideTask implements Runnable {

	GameImageHideTask(GameImageSaveTask saveTask)
	{
		this.saveTask = saveTask;
	}
	
	final GameImageSaveTask saveTask;
	
    @Override
    final public void run() {
        saveTask.gameImageView._hideOp();
    }

}
