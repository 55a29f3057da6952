package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.zalsabex.StringResources;
import com.veltenex.app.AppConfig;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.MainThread;
import com.veltenex.media.AvatarManager;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.util.ResourceHelper;

import java.lang.ref.WeakReference;

/**
 * The avatar a new user picks at registration: a tap opens the camera/album menu; the picked image
 * is stored as the user's square and large avatar under a new avatar id, which the control then
 * shows and answers through getAvatarId.
 */
public class BBAvatarEditControl extends BBAvatarControl implements View.OnClickListener, ActivityResultCallback {
	private WeakReference<BBBaseActivity> activityRef = new WeakReference<BBBaseActivity>(null);

	public BBAvatarEditControl(Context context) {
		super(context);
	}

	public BBAvatarEditControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setActivity(BBBaseActivity activity) {
		activityRef = new WeakReference<BBBaseActivity>(activity);
	}

	/** Hooks the picker to the activity; a tap then opens the menu. */
	public void init() {
		BBBaseActivity activity = activityRef.get();
		if (activity != null) {
			GalleryPicker.getInstance().attach(activity, this);
		}
		setOnClickListener(this);
	}

	/** Opens the picker again, after a failed attempt. */
	public void retry() {
		onClick(this);
	}

	/** Hands over an image that the camera returned while the screen was away. */
	public static void refreshPending() {
		GalleryPicker.getInstance().deliverPendingResult();
	}

	@Override
	public void onClick(View v) {
		BBBaseActivity activity = activityRef.get();
		if (activity != null) {
			GalleryPicker.getInstance().showSingleMenu(activity, ResourceHelper.getString(StringResources.bt_camera_choose), null);
		}
	}

	/** The picker's result: the picked image's address (codes 17 and 273). */
	@Override
	public void run(int resultCode, Object result) {
		if (result instanceof String) {
			BackgroundTasks.getInstance().post(new AvatarUriRunnable(this, Uri.parse((String) result)));
		}
	}

	/** Stores the image at uri as a new avatar (off the main thread) and shows it. */
	final void saveAvatar(Uri uri) {
		Bitmap bitmap = DiskCache.getInstance().loadBitmap(uri, 640, 640);
		if (bitmap == null) {
			return;
		}
		byte[] imageData = DiskCache.getInstance().toBytes(bitmap);
		byte[] thumbnailData = DiskCache.getInstance().toBytes(DiskCache.getInstance().resize(bitmap, 100, 100));
		final long newId = AvatarManager.generateAvatarKey(thumbnailData, AppConfig.sessionId.intValue());
		AvatarManager.getInstance().saveSquareAvatar(thumbnailData, newId);
		AvatarManager.getInstance().saveLargeAvatar(imageData, newId);
		MainThread.getInstance().post(new Runnable() {
			@Override
			public void run() {
				setAvatarId(newId);
			}
		});
	}
}
