/*
 * AsyncTask that downloads an image from the URL in params[0], decodes it, saves a PNG copy to
 * ChatImageStore, and shows the result on a BBImageLoadingView. The download and save run in
 * doInBackground, and onPostExecute hands the bitmap, or the not-found state when it is null, to
 * the view on the UI thread.
 */
package com.veltenex.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;

import com.veltenex.media.ChatImageStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a bitmap from a URL, stores it locally and shows it on the view.
 */
public final class BitmapDownloadTask extends AsyncTask<String, Integer, Bitmap> {
	BBImageLoadingView view;
	String url;

	public BitmapDownloadTask(BBImageLoadingView view) {
		this.view = view;
	}

	@Override
	protected final Bitmap doInBackground(String... params) {
		return downloadBitmap(params);
	}

	@Override
	protected final void onPostExecute(Bitmap bitmap) {
		if (bitmap == null) {
			view.setImageNotFound();
		}
		else {
			view.setImageBitmap(bitmap);
		}
	}

	private Bitmap downloadBitmap(String... params) {
		this.url = params[0];
		Bitmap bitmap = null;
		try {
			InputStream inputStream = new URL(url).openStream();
			try {
				bitmap = BitmapFactory.decodeStream(inputStream);
			}
			finally {
				inputStream.close();
			}
			// The width times height capacity is only the initial buffer size; the stream grows as
			// the PNG is written, and the quality value 100 has no effect on lossless PNG.
			ByteArrayOutputStream baos = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight());
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			// The file key is the URL-safe Base64 form of the URL, which keeps '/' and '+' out of
			// it.
			String path = Base64.encodeToString(url.getBytes(), Base64.URL_SAFE);
			ChatImageStore.getInstance().writeLocalFile(path, baos.toByteArray(), baos.size());
		}
		catch (Exception exception) {
			// Any failure is only printed; a bitmap already decoded is still returned, so a failed
			// save still shows the image.
			exception.printStackTrace();
		}
		return bitmap;
	}

}
