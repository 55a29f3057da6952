/*
 * Finishes the filter step started with request code 10 by reading "filtered_image_path" and
 * passing it to the handler's callback. Any result other than RESULT_OK is ignored, so the
 * callback is not called.
 */
package com.veltenex.ui.support;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

final class FilterResultCallback implements ActivityResultCallback {
	final ImageSelectHandler helper;
	FilterResultCallback(final ImageSelectHandler holder) {
		this.helper = holder;
	}
	@Override
	public final void run(int result, Object data) {
		if (result == Activity.RESULT_OK)
        {
            Intent intent = (Intent)data;
            // Overwrites the path from the crop or selection step, so imagePath always holds the
            // latest stage's output.
            helper.imagePath = intent.getStringExtra("filtered_image_path");
            helper.callback.run(Activity.RESULT_OK, helper.imagePath);
        }
	}

}
