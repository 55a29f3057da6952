/*
 * Handles the catalogue download started by the picker view. It stores the raw JSON in the cache
 * file, parses it into the view, and then records the current time in seconds for the freshness
 * check.
 */
package com.veltenex.ui.gallery.sticker;

import com.zalsabex.StringResources;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.download.FileCache;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;
import com.renvemex.network.download.DownloadCallback;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class StickerListCallback implements DownloadCallback{
    final BBPickStickerView pickView;

    StickerListCallback(final BBPickStickerView pickView) {
        this.pickView = pickView;
    }

    @Override
    public final void onError(final int err) {
        // On failure only a toast is shown, and nothing is bound to the list.
        ToastManager.getInstance().showToastWithLogRes(StringResources.label_error_get_sticker);
    }

    @Override
    public final void onFinish(final byte[] data, final int length) {
        try {
            FileCache.getInstance().writeFileIfAbsent(BBPickStickerView.stickerListCacheFile, data, data.length);
            String jsonString = new String(data, "UTF-8");

            JSONObject jList = new JSONObject(jsonString);
            pickView.parseStickerList(jList);

            // The time is written only after the body has parsed as JSON, so an invalid body
            // leaves no fetch time behind.
            byte[] timeBuffer = String.valueOf(TimeUtils.getCurrentSeconds()).getBytes("UTF-8");
            FileCache.getInstance().writeFileIfAbsent(BBPickStickerView.stickerUpdateTimeFile, timeBuffer, timeBuffer.length);
        } catch (UnsupportedEncodingException e) {
            AppLog.logException(e);
        } catch (JSONException e) {
            AppLog.logException(e);
        }
    }
}
