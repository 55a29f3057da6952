package com.veltenex.media;

import com.zalsabex.DrawableIds;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.download.FileCache;
import com.veltenex.download.UploadManager;
import com.veltenex.util.AppLog;

import java.io.IOException;

public final class CoverImageCache {
	private static CoverImageCache instance = null;
	
	public static CoverImageCache getInstance() {
		if (instance == null) {
			instance = new CoverImageCache();
		}
		return instance;
	}
	
	private CoverImageCache() {}
	
	/**
	 * 保存封面图片到本地图片缓存
	 * @param data 图片数据
	 * @param id 图片id
	 */
	public final static void saveCover(byte[] data, final long id) {
		// The file name is the id, so each cover is stored in its own file.
		final String filename = StoragePaths.getInstance().getBuzzImagePath(String.valueOf(id));
		try {
			DiskCache.getInstance().writeBytes(filename, data, data.length);
		} catch (IOException e) {
			AppLog.logException(e);
		}
	}
	
	/**
	 * 上传图片到服务器
	 * @param id 图片id
	 * @param successCb 成功回调函数
	 * @param failCb 失败回调函数
	 */
	public final static void loadCover(final long id, final Runnable successCb, final Runnable failCb) {
		byte[] data = null;
		final String filename = StoragePaths.getInstance().getBuzzImagePath(String.valueOf(id));
		try {
			data = FileCache.getInstance().readFileBytes(filename);
		} catch (Exception e) {
			AppLog.logException(e);
		}
		// A missing or unreadable file gives no data; the failure callback is told.
		if (data == null) {
			if (failCb != null) {
				failCb.run();
			}
			return;
		}
		// The listener takes the failure callback first and the success callback second.
		UploadManager.getInstance().uploadBytes(String.valueOf(id), data, new ThumbUploadListener(failCb, successCb));
	}
	
	/**
	 * 获取默认封面的资源
	 * @return 默认封面图片的资源id
	 */
	public final static int getDefaultCoverResId() {
		return DrawableIds.dl_cover_default;
	}
}
