/*
 * When a package download finishes, marks the package downloaded and saves it whatever is on
 * screen. It then redraws the content panel only if the panel is showing that package.
 */
package com.veltenex.ui.control.sticker;

import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.bean.BBStickerPackageInfo.DownloadStatus;
import com.veltenex.event.Listener;
import com.veltenex.orm.main.UserDatabase;

final class StickerDownloadListener implements Listener {
	final BTStickerContentPanel	panel;

	StickerDownloadListener(BTStickerContentPanel _panel) {
		panel = _panel;
	}

	@Override
	public final void fire(Object _Args) {
		BBStickerPackageInfo packageInfo = (BBStickerPackageInfo) _Args;
		packageInfo.setDownloadState(DownloadStatus.DOWNLOADED);
		UserDatabase.getInstance().packageDao.save(packageInfo);
		if (panel.packageName.equals(packageInfo.getPackageName())) {
			panel.showPackage(packageInfo);
		}
	}
}
