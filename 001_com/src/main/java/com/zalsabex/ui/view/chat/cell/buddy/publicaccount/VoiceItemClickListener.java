/*
 * Handles a tap on a voice item by loading the cell's audio URL, passing a VoiceDownloadListener
 * that plays it.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.view.View;

import com.veltenex.audio.AudioLoader;
import com.veltenex.data.chat.ImageCacheManager;
import com.veltenex.util.TimeUtils;

final class VoiceItemClickListener implements View.OnClickListener {
	final VoiceItemView view;
	VoiceItemClickListener(VoiceItemView view) { this.view = view; };
	@Override
	public final void onClick(View v) {
		// The tag must already hold the PublicAccountVoiceCell set in its onBindData.
		PublicAccountVoiceCell cell = (PublicAccountVoiceCell)view.getTag();
		// Taken before loading, so the listener's timing covers the whole fetch.
		long startTime = TimeUtils.getCurrentMillis();
		ImageCacheManager imageCacheMgr = ImageCacheManager.getInstance();
		String url = cell.audioUrl;
		VoiceDownloadListener listener = new VoiceDownloadListener(cell, startTime);
		// fetch the voice note; the listener plays it once loaded
		AudioLoader loader = imageCacheMgr.getImageLoader();
		loader.isCached(url);
		loader.load(url, listener);
	}
}
