/*
 * Handles the reply to a sticker list request made from a download panel. On failure it restores
 * the download button. On success it stores the list, marks the package downloading and opens the
 * sticker manager on the main thread.
 */
package com.veltenex.ui.control.sticker;

import com.zalsabex.StringResources;
import com.veltenex.bean.BBStickerPackageInfo.DownloadStatus;
import com.veltenex.loop.MainThread;
import com.veltenex.media.StickerCatalog;
import com.veltenex.download.JsonCallback;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.ResourceHelper;

import org.json.JSONObject;

final class StickerInfoRequestCallback extends JsonCallback {
	final BTStickerDownloadPanel	panel;

	StickerInfoRequestCallback(BTStickerDownloadPanel _panel) {
		panel = _panel;
	}
	
	@Override
	public final void onError(int _error) {
		super.onError(_error);
		panel.statusText.setText(ResourceHelper.getString(StringResources.bt_download));
		// Removing the drawable hides partial progress, and the bar is re-enabled for another tap.
		panel.progressBar.setProgressDrawable(null);
		panel.progressBar.setEnabled(true);
		MainThread.getInstance().post(new NetworkErrorToast(this));
	}

	@Override
	protected final void onJSonObject(JSONObject _Result) {
		// Locking the catalog singleton serializes this update with other code that synchronizes
		// on the same instance.
		synchronized (StickerCatalog.getInstance()) {
			StickerCatalog.applyStickerList(panel.packageInfo.getPackageName(), panel.packageInfo.getPackageId(), _Result);
			panel.packageInfo.setDownloadState(DownloadStatus.DOWNLOADING);
			UserDatabase.getInstance().packageDao.save(panel.packageInfo);
			MainThread.getInstance().post(new EnableAndRefreshTask(this));
		}
	}
}
