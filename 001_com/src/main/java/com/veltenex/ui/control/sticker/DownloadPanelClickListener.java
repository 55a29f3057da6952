package com.veltenex.ui.control.sticker;

import android.view.View;

import com.veltenex.bean.BBStickerPackageInfo.UpdateStatus;

/**
 * Packages already at the latest version open the sticker manager; all others fetch their sticker
 * list first, whose answer then starts the download.
 */
final class DownloadPanelClickListener implements View.OnClickListener {
	final BTStickerDownloadPanel	panel;

	DownloadPanelClickListener(BTStickerDownloadPanel _panel) {
		panel = _panel;
	}

	@Override
	public final void onClick(View v) {
		if (panel.packageInfo != null && panel.packageInfo.getUpdateStatus() == UpdateStatus.UPDATED) {
			panel.launchStickerManager();
		}
		else {
			BTStickerDownloadPanel.fetchPackageInfo(panel);
		}
	}
}
