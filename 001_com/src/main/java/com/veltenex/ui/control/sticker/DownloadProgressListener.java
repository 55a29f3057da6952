/*
 * Updates a download panel's progress bar and percent label from progress events, ignoring events
 * whose package name differs from the panel's. Once any progress is reported for a package still
 * marked not downloaded or downloaded, and not yet complete, the package is marked downloading and
 * saved.
 */
package com.veltenex.ui.control.sticker;

import com.zalsabex.DrawableIds;
import com.veltenex.bean.BBStickerPackageInfo.DownloadStatus;
import com.veltenex.event.Listener;
import com.veltenex.media.StickerPackageProgress;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.ResourceHelper;

final class DownloadProgressListener implements Listener {
	final BTStickerDownloadPanel	panel;

	DownloadProgressListener(BTStickerDownloadPanel _Panel) {
		this.panel = _Panel;
	}

	@Override
	public final void fire(Object _Args) {
		StickerPackageProgress progress = (StickerPackageProgress) _Args;
		if (panel.packageInfo.getPackageName().equals(progress.packageInfo.getPackageName())) {
			// Drops the bar's background and installs the progress drawable when it differs from
			// the one the bar holds.
			if (panel.progressBar.getBackground() != null) {
				panel.progressBar.setBackgroundDrawable(null);
			}
			if (panel.progressBar.getProgressDrawable() != ResourceHelper.getDrawable(DrawableIds.bt_progress_bar)) {
				panel.progressBar.setProgressDrawable(ResourceHelper.getDrawable(DrawableIds.bt_progress_bar));
			}
			panel.progressBar.setProgress(progress.getPercent());
			panel.statusText.setText(progress.getPercent() + "%");
			if (progress.getProgress() != 0) {
				if ((progress.packageInfo.getDownloadState() == DownloadStatus.NOT_DOWNLOADED || progress.packageInfo.getDownloadState() == DownloadStatus.DOWNLOADED)
						&& !progress.isComplete()) {
					progress.packageInfo.setDownloadState(DownloadStatus.DOWNLOADING);
					UserDatabase.getInstance().packageDao.save(progress.packageInfo);
				}
			}
		}
	}
}
