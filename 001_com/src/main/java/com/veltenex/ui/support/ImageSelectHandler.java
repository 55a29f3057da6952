/*
 * Runs a selected image through optional crop and filter screens and then reports the final path
 * to one callback. The flags in options decide which steps run. attach has to come first: it
 * stores the activity, callback and options, and registers CropResultCallback and
 * FilterResultCallback for request codes 1000 and 10. Those two callbacks share imagePath, options
 * and callback with this handler.
 */
package com.veltenex.ui.support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.veltenex.data.chat.Router;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.util.AppLog;
import com.droid4you.util.cropimage.CropImage;

import java.io.File;

public final class ImageSelectHandler {
	BBBaseActivity activity;
	ActivityResultCallback callback;
	String imagePath;
	Bundle options;
	/**
	 * The result callbacks are registered here only, based on the options given now. Setting new
	 * options later does not add more callbacks.
	 */
	public final void attach(BBBaseActivity activity, Bundle options, ActivityResultCallback callback) {
		this.activity = activity;
		this.callback = callback;
		this.options = options;
		
		if (this.options != null) {
			if (options.getBoolean("allow_crop", false)) {
				this.activity.registerActivityForResultCallback(1000, new CropResultCallback(this));
			}
			
			if (options.getBoolean("allow_filter", false)) {
				this.activity.registerActivityForResultCallback(10, new FilterResultCallback(this));
			}
		}
		
	}
	public final void processImageWithOptions(String path, Bundle options) {
		this.options = options;
		processImage(path);
	}
	public final void processImage(String path) {
		if(this.options != null) {
			this.imagePath = path;
			// A GIF path leads to no action at all: nothing is cropped, filtered or reported.
			boolean isGif = path.toLowerCase().endsWith(".gif");
			if(!isGif)
			{
				if(this.options.getBoolean("allow_crop", false))
				{
					// The target size also sets the aspect ratio; with the defaults of 400 by 400,
					// the crop is square and 400 pixels on each side.
					int minWidth = this.options.getInt("min_width", 400);
					int minHeight = this.options.getInt("min_height", 400);
					Intent cropIntent = new Intent(activity, CropImage.class);
				    cropIntent.putExtra("image-path",  Uri.fromFile(new File(this.imagePath)));
				    cropIntent.putExtra("scaleUpIfNeeded", this.options.getBoolean("allow_scale_up", true));
				    cropIntent.putExtra("outputX", minWidth);
				    cropIntent.putExtra("outputY", minHeight);
				    cropIntent.putExtra("aspectX", minWidth);
				    cropIntent.putExtra("aspectY", minHeight);
				    // return-data asks for the cropped Bitmap in the result extras, which is where
				    // CropResultCallback looks for it under "data".
				    cropIntent.putExtra("return-data", true);
				    AppLog.debug("Start Intent:%s", cropIntent);
					activity.startActivityForResult(cropIntent, 1000);
				} else if (this.options.getBoolean("allow_filter", false)) {
					Intent intent = new Intent();
					intent.putExtra("image_path", this.imagePath);
					// Request code 10 matches the FilterResultCallback registered in attach.
					Router.getInstance().dispatchIntentForResult("BBGalleryImageFilterActivity", intent, 10, activity);
				} else {
					callback.run(Activity.RESULT_OK, this.imagePath);
				}
			}
		}
	}
}
