package com.veltenex.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.veltenex.data.chat.DiskCache;
import com.veltenex.util.AppLog;
import com.veltenex.util.HashUtil;

import java.io.File;
import java.io.IOException;

/**
 * The chat's image files, as ImageStore keeps buzz's: thumbnails by key under the thumb path, full
 * images under the image path (by key, by the URL they were fetched from, or at an absolute path),
 * with ImageCache in front for bitmaps. A key is the MD5 of the image's bytes, so the same image is
 * stored once.
 */
public final class ChatImageStore {

	private static final ChatImageStore INSTANCE = new ChatImageStore();

	private ChatImageStore() {
	}

	public static ChatImageStore getInstance() {
		return INSTANCE;
	}

	/** Where the full image named by a key, a URL or an absolute path stands on the disk. */
	private static String localPath(String name) {
		if (name.startsWith(File.separator)) {
			return name;
		}
		String fileName = name.indexOf('/') >= 0 || name.indexOf(':') >= 0 ? HashUtil.md5(name) : name;
		return StoragePaths.getInstance().getImagePath(fileName);
	}

	private static String thumbPath(String key) {
		return StoragePaths.getInstance().getThumbPath(key);
	}

	private static boolean write(String path, byte[] data, int length) {
		try {
			DiskCache.getInstance().writeBytes(path, data, length);
			return true;
		} catch (IOException e) {
			AppLog.logException(e);
			return false;
		}
	}

	public boolean hasLocalFile(String name) {
		return !TextUtils.isEmpty(name) && StoragePaths.isExistingFile(localPath(name));
	}

	public Bitmap loadLocal(String name) {
		if (!hasLocalFile(name)) {
			return null;
		}
		return DiskCache.getInstance().loadBitmap(localPath(name));
	}

	public static boolean writeLocalFile(String name, byte[] data, int length) {
		if (TextUtils.isEmpty(name) || data == null) {
			return false;
		}
		return write(localPath(name), data, length);
	}

	public static void deleteLocal(String name) {
		if (!TextUtils.isEmpty(name)) {
			new File(localPath(name)).delete();
		}
	}

	/** The thumbnail of a key: from memory, else from its file (then kept in memory). */
	public static Bitmap loadBitmap(String key) {
		if (TextUtils.isEmpty(key)) {
			return null;
		}
		Bitmap bitmap = ImageCache.getInstance().getBitmap(key);
		if (bitmap == null) {
			String path = thumbPath(key);
			if (StoragePaths.isExistingFile(path)) {
				bitmap = DiskCache.getInstance().loadBitmap(path);
				if (bitmap != null) {
					ImageCache.getInstance().putBitmap(key, bitmap);
				}
			}
		}
		return bitmap;
	}

	public Bitmap getBitmap(String key) {
		return loadBitmap(key);
	}

	public Bitmap loadThumbnail(String key) {
		return loadBitmap(key);
	}

	/** The image at path, scaled down to fit width x height. */
	public Bitmap loadThumbnail(String path, int width, int height) {
		if (TextUtils.isEmpty(path) || !StoragePaths.isExistingFile(path)) {
			return null;
		}
		return DiskCache.getInstance().loadBitmap(Uri.fromFile(new File(path)), width, height);
	}

	public boolean isCached(String key) {
		return !TextUtils.isEmpty(key)
				&& (ImageCache.getInstance().getBitmap(key) != null || StoragePaths.isExistingFile(thumbPath(key)));
	}

	/** Stores a full image; returns its key, or null when it could not be written. */
	public String cacheBytes(byte[] data) {
		String key = HashUtil.md5(data);
		return write(StoragePaths.getInstance().getImagePath(key), data, data.length) ? key : null;
	}

	/**
	 * Stores a thumbnail; returns its key, or null when it could not be written. With keepOriginal
	 * the same bytes also stand as the full image of the key.
	 */
	public String saveImage(byte[] jpeg, boolean keepOriginal) {
		String key = HashUtil.md5(jpeg);
		if (!write(thumbPath(key), jpeg, jpeg.length)) {
			return null;
		}
		if (keepOriginal) {
			write(StoragePaths.getInstance().getImagePath(key), jpeg, jpeg.length);
		}
		return key;
	}

	/** Drops a key's thumbnail and full image from memory and the disk. */
	public static void deleteImage(String key) {
		if (TextUtils.isEmpty(key)) {
			return;
		}
		ImageCache.getInstance().removeBitmap(key);
		new File(thumbPath(key)).delete();
		new File(StoragePaths.getInstance().getImagePath(key)).delete();
	}
}
