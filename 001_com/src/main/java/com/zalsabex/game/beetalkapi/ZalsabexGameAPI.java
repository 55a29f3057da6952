/*
 * Implements the game-facing interfaces by delegating each call to app-wide singletons: the
 * application and its resources, the account and user-info managers, storage paths, the disk and
 * memory image caches, TCP sending and the logger. Two ILoopAPI fields send runnables either to
 * the main thread or to a background task looper, and they are the only state the class holds.
 * Callers reach it through ApiManager, which keeps a single instance.
 */
package com.zalsabex.game.beetalkapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Pair;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.ResponseCode;
import com.veltenex.app.AppInitializer;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ResourceUtil;
import com.veltenex.loop.TaskLooper;
import com.veltenex.media.StoragePaths;
import com.veltenex.media.LanguageUtils;
import com.veltenex.manager.AccountManager;
import android.text.TextUtils;
import com.veltenex.media.UserInfoManager;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ImageCache;
import com.veltenex.callsignal.TcpManager;

public class ZalsabexGameAPI implements IApplicationAPI,IFileSystemAPI,IImageManagerAPI,ILRUCache, ILoggingAPI,INetworkAPI,IResourceAPI,IUserInfoAPI {
	
	/**
	 * Posts work to the UI thread looper of the application context.
	 */
	public ILoopAPI UILoop = new ILoopAPI() {

		@Override
		public void post(Runnable runnable) {
			MainThread.getInstance().post(runnable);
		}

		@Override
		public void delayPost(Runnable runnable, int ms) {
			// The delay is passed on unchanged in milliseconds.
			MainThread.getInstance().postDelayed(runnable, ms);
		}

		@Override
		public void cancelPost(Runnable runnable) {
			MainThread.getInstance().cancel(runnable);
		}
	};
	
	/**
	 * Posts work to the shared background task looper.
	 */
	public ILoopAPI CommonTaskLoop = new ILoopAPI() {

		@Override
		public void post(Runnable runnable) {
			TaskLooper.getInstance().post(runnable);
		}

		@Override
		public void delayPost(Runnable runnable, int ms) {
			TaskLooper.getInstance().postDelayed(runnable, ms);
		}

		@Override
		public void cancelPost(Runnable runnable) {
			TaskLooper.getInstance().cancel(runnable);
		}
	};

	@Override
	public Context getApplicationContext() {
		return AppInitializer.getApplication().getApplicationContext();
	}

	@Override
	public PackageManager getPackageManager() {
		return AppInitializer.getApplication().getPackageManager();
	}

	@Override
	public Pair<Integer, Integer> getScreenSize() {
		// The pair holds width first and height second.
		return new Pair<Integer, Integer>(ResourceUtil.getScreenWidth(),ResourceUtil.getScreenHeight());
	}
	
	@Override
	public String getString(int id) {
		return ResourceUtil.getString(id);
	}

	@Override
	public Bitmap getBitmap(int id) {
		return null;
	}

	@Override
	public int getColor(int id) {
		return ResourceUtil.getColor(id);
	}

	@Override
	public Drawable getDrawable(int id) {
		return ResourceUtil.getDrawable(id);
	}

	@Override
	public void info(String message, Object... args) {
	}

	@Override
	public void debug(String message, Object... args) {
	}

	@Override
	public void exception(Exception e) {
		Logger.exception(e);
	}

	@Override
	public long getMilliNow() {
		return TimeUtil.nowMillis();
	}

	@Override
	public String getLocale() {
		return 	LanguageUtils.getLocale().toString();
	}

	@Override
	public String getUserCountryCode() {
		// Falls back to "SG" when the account's country code is null or empty; getCountry below
		// returns the same value.
		return TextUtils.isEmpty(AccountManager.getInstance().getCountryCode()) ? "SG" : AccountManager.getInstance().getCountryCode();
	}

	@Override
	public String getCountry() {
		return TextUtils.isEmpty(AccountManager.getInstance().getCountryCode()) ? "SG" : AccountManager.getInstance().getCountryCode();
	}

	@Override
	public Bitmap loadJpegCenterInside(Uri uri, int width, int height,
			boolean rotateByOrientation) {
		// Passes the uri, width and height to the disk cache loader.
		return DiskCache.getInstance().loadBitmap(uri, width, height, true);
	}

	@Override
	public boolean sendRawData(byte[] rawData) {
		// Returns whatever TcpManager reports for sending the bytes.
		return TcpManager.getInstance().sendRawBytes(rawData);
	}

	@Override
	public void getUserInfo(
			final int userId, final DataCallback<BBUserInfo> callback) {
		// answers with the cached info now, and again once a refresh has finished
		BBUserInfo info = UserInfoManager.getInstance().getUserInfo(userId);
		// When the cached version is invalid, the refresh is requested before the immediate
		// answer, so the callback can run twice: first with the stale info, then with a fresh
		// read; both report SUCCESS.
		if (!info.isValidVersion()){
			UserInfoManager.getInstance().requestUserInfo(userId, new Runnable(){
				@Override
				public void run() {
					BBUserInfo info = UserInfoManager.getInstance().getUserInfo(userId);
					callback.onFinish(info, ResponseCode.SUCCESS);
				}
			});
		}
		callback.onFinish(info, ResponseCode.SUCCESS);
	}

	@Override
	public int getMyUserId() {
		return AccountManager.getInstance().getUserId();
	}

	@Override
	public String getFilePath(String fileId) {
		// The file id is turned into a path under the image storage location.
		return StoragePaths.getInstance().getImagePath(fileId);
	
	}
	

	@Override
	public void putBitmap(String path, Bitmap bm) {
		// The path is the key in the in-memory image cache, and getBitmap(String) reads it back
		// under the same path.
		ImageCache.getInstance().putBitmap(path, bm);
	}

	@Override
	public Bitmap getBitmap(String path) {
		return ImageCache.getInstance().getBitmap(path);
	}

}
