/*
 * Download callback that decodes the finished bytes into a Bitmap and passes it, with the raw
 * bytes, to the subclass.
 */
package com.veltenex.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renvemex.network.download.DownloadCallback;

public abstract class BitmapCallback implements DownloadCallback {

	public abstract void onDecoded(Bitmap bitmap, byte[] data);

	@Override
	public void onError(int ec)
	{
	}

	@Override
	public void onFinish(byte[] data, int downloadType) {
		// BitmapFactory returns null when the bytes are not a decodable image, so onDecoded can
		// receive a null bitmap along with the data.
		onDecoded(BitmapFactory.decodeByteArray(data, 0, data.length), data);
	}
}
