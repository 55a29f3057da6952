/*
 * Starts app screens whose activity classes are looked up by name through Router: a user profile
 * with the id under "userid", and an image gallery whose extras come from the BundleSource, or an
 * empty Bundle when it is null, plus the local path under "sessionid".
 */
package com.zalsabex.club.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.data.BundleSource;
import com.veltenex.data.chat.Router;

public class ActivityLauncher {
	public static void userProfile(Context context, int userId) {
		Class<?> classDesc = Router.getInstance().getActivityClass("BTUserInfoActivity");
		Intent intent = new Intent();
		intent.setClass(context, classDesc);
		intent.putExtra("userid", userId);
		context.startActivity(intent);
	}

	public static void imageGallery(Context context, String localPath, BundleSource source) {
		Class<?> classDesc = Router.getInstance().getActivityClass("BBImageGalleryActivity");
		Intent intent = new Intent();
		intent.setClass(context, classDesc);
		Bundle bundle = (source == null) ? new Bundle() : source.toBundle();
		bundle.putString("sessionid", localPath);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
}
