/*
 * Shows the splash as a non-cancelable dialog and schedules its dismissal. It builds a vertical
 * LinearLayout as large as the default display and backs it with the activity's splashScreen
 * resource. The layout goes into a translucent PopupDialog that is stored in the activity's
 * loadingDialog, and the window's fullscreen flag is copied onto the dialog. A Handler then posts
 * DismissSplashTask after delay milliseconds.
 */
package com.veltenex.bridge;

import android.graphics.Color;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.veltenex.ui.base.PopupDialog;

final class SplashDialogTask implements Runnable {
	final BTPluginActivity hostActivity;
	final int delay;
	final BTPluginActivity activity;

	SplashDialogTask(BTPluginActivity activity, BTPluginActivity activity2,
			int delay) {
		this.activity = activity;
		hostActivity = activity2;
		this.delay = delay;
	}

	@Override
	public final void run() {
		Display display = activity.getWindowManager().getDefaultDisplay();
		LinearLayout root = new LinearLayout(hostActivity);
		root.setMinimumHeight(display.getHeight());
		root.setMinimumWidth(display.getWidth());
		root.setOrientation(LinearLayout.VERTICAL);
		// getIntParam lowercases the key, so this reads the same "backgroundcolor" extra that
		// onCreate uses.
		root.setBackgroundColor(hostActivity.getIntParam("backgroundColor",
				Color.BLACK));
		root.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 0.0f));
		root.setBackgroundResource(hostActivity.splashScreen);

		activity.loadingDialog = new PopupDialog(hostActivity,
				android.R.style.Theme_Translucent_NoTitleBar);
		if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
			activity.loadingDialog.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		activity.loadingDialog.setContentView(root);
		activity.loadingDialog.setCancelable(false);
		activity.loadingDialog.show();

		// the runnable will be executed on current thread
		Handler mHandler = new Handler();
		// The Handler binds to the current thread's looper, which is the UI thread here. With a
		// delay of 3000, the dialog closes three seconds after it is shown.
		mHandler.postDelayed(new DismissSplashTask(this), this.delay);
	}
}
