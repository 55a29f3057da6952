/*
 * Adapts the host app's singletons to the game module's API interfaces. One class covers the
 * application, file system, image, cache, logging, network, resource and user-info contracts, and
 * most methods forward straight to a manager reached through getInstance. It keeps no state of its
 * own beyond the two loop fields, so each call reads live values from those managers. Fetching
 * user info is the one asynchronous path: it answers from the cache at once and may answer again
 * after a server refresh.
 */
package com.zalsabex.game.beetalkapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Pair;

import com.android.volley.toolbox.ImageLoader;
import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.ResponseCode;
import com.veltenex.core.AppContext;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.bitmap.BitmapLoader;
import com.veltenex.manager.ImageCache;
import com.veltenex.manager.DeviceCheck;
import com.veltenex.manager.UserSession;
import com.veltenex.manager.FileStorage;
import com.veltenex.manager.StringUtil;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.network.NetworkSender;

public class ZalsabexGameAPI implements IApplicationAPI, IFileSystemAPI, IImageManagerAPI, ILRUCache, ILoggingAPI, INetworkAPI, IResourceAPI, IUserInfoAPI {

    @Override
    public Context getApplicationContext() {
        return AppContext.getInstance().getApplicationContext();
    }

    public ILoopAPI UILoop = new ILoopAPI() {
        @Override
        public void post(Runnable r) {
        }
    };

    /**
     * Runnables posted here are handed to the app context's postRunnable, so their thread and
     * timing are whatever that method provides.
     */
    public ILoopAPI CommonTaskLoop = new ILoopAPI() {
        @Override
        public void post(final Runnable r) {
            AppContext.getInstance().postRunnable(r);
        }
    };

    @Override
    public PackageManager getPackageManager() {
        return AppContext.getInstance().getPackageManager();
    }

    @Override
    public Pair<Integer, Integer> getScreenSize() {
        // Width is the first element of the pair and height the second.
        return new Pair<Integer, Integer>(ResourceHelper.getScreenWidth(), ResourceHelper.getScreenHeight());
    }

    @Override
    public String getString(int id) {
        return ResourceHelper.getString(id);
    }

    @Override
    public Bitmap getBitmap(int id) {
        return null;
    }

    @Override
    public int getColor(int id) {
        return ResourceHelper.getColor(id);
    }

    @Override
    public Drawable getDrawable(int id) {
        return ResourceHelper.getDrawable(id);
    }

    @Override
    public long getMilliNow() {
        return TimeUtil.now();
    }

    @Override
    public String getLocale() {
        // Turns the device Locale into its toString form, such as en_US; GamesList compares this
        // string with the locale stored alongside its cached list.
        return DeviceCheck.getLocale().toString();
    }

    @Override
    public String getUserCountryCode() {
        // StringUtil.orDefault picks the session country code or the "SG" fallback; getCountry
        // below returns the same value.
        return StringUtil.orDefault(UserSession.getInstance().getCountryCode(), "SG");
    }

    @Override
    public String getCountry() {
        return StringUtil.orDefault(UserSession.getInstance().getCountryCode(), "SG");
    }

    @Override
    public void exception(Exception e) {
        Logger.logException(e);
    }

    @Override
    public void info(String format, Object... args) {
    }

    @Override
    public void debug(String format, Object... args) {
    }

    @Override
    public ImageLoader getImageLoader() {
        return ImageCache.getInstance().getImageLoader();
    }

    @Override
    public Bitmap loadJpegCenterInside(Uri uri, int maxWidth, int maxHeight, boolean lowerResolution) {
        return BitmapLoader.getInstance().loadJpegCenterInside(uri, maxWidth, maxHeight, lowerResolution);
    }

    @Override
    public boolean sendRawData(byte[] buffer) {
        return NetworkSender.getInstance().sendRawData(buffer);
    }

    @Override
    public void getUserInfo(final int userId, final DataCallback<BBUserInfo> userInfoCallback) {
        // The cached entry is read first, and its version check decides whether a server refresh
        // is also started.
        BBUserInfo info = UserInfoManager.getInstance().getUserInfo(userId);

        // For a stale entry the callback fires twice: once right below with the cached data, then
        // again from the refresh Runnable with the reloaded data. Both calls report SUCCESS, so
        // callers must tolerate the second call.
        if (!info.isValidVersion()) {
            UserInfoManager.getInstance().refreshUserInfo(userId, new Runnable() {
                @Override
                public void run() {
                    BBUserInfo freshInfo = UserInfoManager.getInstance().getUserInfo(userId);
                    userInfoCallback.onFinish(freshInfo, ResponseCode.SUCCESS);
                }
            });
        }
        // Reached whether or not the entry is stale, so callers get an answer without waiting for
        // the network.
        userInfoCallback.onFinish(info, ResponseCode.SUCCESS);
    }

    @Override
    public int getMyUserId() {
        return UserSession.getInstance().getUserId();
    }

    @Override
    public String getFilePath(String fileName) {
        return FileStorage.getInstance().getFilePath(fileName);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        ImageCache.getInstance().putBitmap(url, bitmap);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return ImageCache.getInstance().getBitmap(url);
    }
}
