/*
 * Copies a game image's cached thumbnail and full image into local storage paths keyed by the
 * image URL. It then posts GameImageHideTask through MainThread.
 */
package com.zalsabex.ui.view.buzz.post;

import com.veltenex.media.StorageChecker;
import com.veltenex.download.FileCache;
import com.veltenex.loop.MainThread;

final class GameImageSaveTask implements Runnable {

	GameImageSaveTask(BTBuzzPostGameImageView gameImageView)
	{
		this.gameImageView = gameImageView;
	}
	
	final BTBuzzPostGameImageView gameImageView;
	
    @Override
    final public void run() {
        String thumbnailUrl = gameImageView.gameImageInfo.getThumbUrl();
        String imageUrl = gameImageView.gameImageInfo.getImageUrl();

        String thumbnailPath = StorageChecker.getInstance().getThumbCachePath(thumbnailUrl);
        String imagePath = StorageChecker.getInstance().getImageCachePath(imageUrl);

        // The thumbnail copy is stored under the image URL plus _tn, not under its own thumbnail
        // URL.
        FileCache.getInstance().copyFile(thumbnailPath, StorageChecker.getInstance().getThumbPath(imageUrl + "_tn"));

        FileCache.getInstance().copyFile(imagePath, StorageChecker.getInstance().getImagePath(imageUrl));
        MainThread.getInstance().post(new GameImageHideTask(this));
    }

}
