/*
 * Handles the result of the crop screen that ImageSelectHandler starts with request code 1000. It
 * reads the cropped Bitmap from the result extras, saves it through ChatImageStore, and stores the
 * saved path on the shared handler. It then either sends that path to the filter screen with
 * request code 10 or reports it straight to the handler's callback.
 */
package com.veltenex.ui.support;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.veltenex.media.ChatImageStore;
import com.veltenex.media.StoragePaths;
import com.veltenex.data.chat.Router;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.util.TimeUtils;

import java.io.ByteArrayOutputStream;

final class CropResultCallback implements ActivityResultCallback {
	final ImageSelectHandler helper;
	CropResultCallback(final ImageSelectHandler helper) {
		this.helper = helper;
	}
	@Override
	public final void run(int i, Object obj) {
		if(i == Activity.RESULT_OK) {
			Intent intent = (Intent)obj;
			if (intent != null) {
				Bundle extras = intent.getExtras();
				if (extras != null) {
					Bitmap bitmap = (Bitmap) extras.getParcelable("data");
					if (bitmap != null) {
						// The width times height is only a starting size for the buffer; the
						// stream grows if the compressed data needs more room.
						ByteArrayOutputStream baos = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight());
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
						// The file name is unique for each millisecond, because it is built from
						// the current time.
						String strNestImageName = "zalsabex" + Long.valueOf(TimeUtils.getCurrentMillis()).toString() + ".jpg";
						ChatImageStore.getInstance().writeLocalFile(strNestImageName, baos.toByteArray(), baos.size());
						helper.imagePath = StoragePaths.getInstance().getImagePath(strNestImageName);
						// This reads the options in place now, so a processImageWithOptions call
						// made after attach decides whether filtering follows.
						if (helper.options.getBoolean("allow_filter", false)) {
							Intent pintent = new Intent();
							pintent.putExtra("image_path", helper.imagePath);
							Router.getInstance().dispatchIntentForResult("BBGalleryImageFilterActivity", pintent, 10, helper.activity);
						} else {
							helper.callback.run(Activity.RESULT_OK, helper.imagePath);
						}
					}
				}
			}
		}
	}

}
