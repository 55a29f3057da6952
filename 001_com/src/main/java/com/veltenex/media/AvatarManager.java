/*
 * Singleton that fetches, stores, decodes, caches and renders user avatars. Each user id has three
 * disk variants under StoragePaths' avatar location: a square file, a "-rnd" rounded copy and a
 * "-large" file. The getters first check ImageCache under a per-variant key, use a bundled
 * drawable for user id 1, and otherwise decode from disk. getNormalAvatar builds the rounded copy
 * on first use and writes it back. Fetches go through UploadManager with a ThumbUploadListener.
 * loadAvatar chains the normal fetch into AvatarLoadTask, which then fetches the large file and
 * posts the caller's callbacks to the main thread.
 */
package com.veltenex.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;

import com.zalsabex.DrawableIds;
import com.veltenex.model.RequestId;
import com.veltenex.model.UnsignedLongId;
import com.veltenex.image.BitmapLoader;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.download.FileCache;
import com.veltenex.download.UploadManager;
import com.veltenex.util.AppLog;
import com.veltenex.util.HashUtil;
import com.veltenex.util.ResourceHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class AvatarManager {
	/**
	 * Drawable returned by the square, normal and large getters for user id 1.
	 */
	public static final int DEFAULT_AVATAR_RES = DrawableIds.default_avatar;

	/**
	 * Created lazily by getSquareCache and reused afterwards.
	 */
	private BitmapLoader squareAvatarCache;
	private BitmapLoader roundAvatarCache;

	/**
	 * Writes the first length bytes of data to the square-avatar path, the same file that
	 * hasAvatarFile and getSquareAvatar read.
	 */
	static void saveAvatarToDisk(AvatarManager manager, long userId, byte[] data, int length) {
		AppLog.info("save avatar to disk %d", userId);
		String path = AvatarManager.getAvatarPath(userId);
		FileCache.getInstance().writeFileBytes(path, data, length);
	}

	/**
	 * Large-variant counterpart of saveAvatarToDisk, writing the "-large" file that getLargeAvatar
	 * reads.
	 */
	static void saveLargeAvatarToDisk(AvatarManager manager, long userId, byte[] data, int length) {
		AppLog.info("save large avatar to disk %d", userId);
		String path = AvatarManager.getLargePath(userId);
		FileCache.getInstance().writeFileBytes(path, data, length);
	}

	/**
	 * Creates a CacheBackedBitmapCache on the first call and returns that same instance on later
	 * calls.
	 */
	public BitmapLoader getSquareCache() {
		if (this.squareAvatarCache == null) {
			this.squareAvatarCache = new CacheBackedBitmapCache();
		}
		return this.squareAvatarCache;
	}

	/**
	 * Same lazy pattern as getSquareCache, but backed by a NoOpBitmapCache.
	 */
	public BitmapLoader getRoundCache() {
		if (this.roundAvatarCache == null) {
			this.roundAvatarCache = new NoOpBitmapCache();
		}
		return this.roundAvatarCache;
	}

	/**
	 * Deletes all three disk variants: large, the "-rnd" rounded copy and the square file.
	 * ImageCache entries are not touched, so the getters may still return a cached bitmap for this
	 * user.
	 */
	public void clearAvatar(long userId) {
		String path = AvatarManager.getLargePath(userId);
		FileCache.getInstance().deleteFile(path);

		path = AvatarManager.getTempPath(userId);
		FileCache.getInstance().deleteFile(path);

		path = AvatarManager.getAvatarPath(userId);
		FileCache.getInstance().deleteFile(path);
	}

	/**
	 * True only when the square path exists as a regular file; a directory with that name gives
	 * false.
	 */
	public boolean hasAvatarFile(long userId) {
		String path = AvatarManager.getAvatarPath(userId);
		File f = new File(path);
		return f.isFile() && f.exists();
	}

	public boolean hasLargeAvatarFile(long userId) {
		String path = AvatarManager.getLargePath(userId);
		File f = new File(path);
		return f.isFile() && f.exists();
	}

	/**
	 * An avatar id of 0 starts no download, so completeAction never runs for it. Any other id is
	 * downloaded under its decimal string.
	 */
	public void downloadAvatar(long avatarId, Runnable completeAction) {
		if (avatarId != 0) {
			AvatarDownloader.getInstance().download(String.valueOf(avatarId), new CallbackAvatarDownloadTask(this, avatarId, completeAction));
		}
	}

	/**
	 * Uses the same download key as downloadAvatar, but the result is handled by
	 * AvatarDownloadTask instead of CallbackAvatarDownloadTask.
	 */
	public void downloadAvatarThumb(long avatarId, Runnable completeAction) {
		if (avatarId != 0) {
			AvatarDownloader.getInstance().download(String.valueOf(avatarId), new AvatarDownloadTask(this, avatarId, completeAction));
		}
	}

	/**
	 * Downloads under the key "<id>-large", for example "42-large". For id 0, neither
	 * completeAction nor failAction runs.
	 */
	public void downloadLargeAvatar(long avatarId, Runnable completeAction, Runnable failAction) {
		if (avatarId != 0) {
			AvatarDownloader.getInstance().download(avatarId + "-large", new LargeAvatarDownloadTask(this, avatarId, completeAction, failAction));
		}
	}

	/**
	 * Requires the id to be present in both loadedIds and readyIds.
	 */
	public boolean isLoaded(long userId) {
		return this.loadedIds.contains(userId) && this.readyIds.contains(userId);
	}

	/**
	 * The square-avatar key is the decimal user id, so 42 gives "42". Primitive longs passed by
	 * callers are boxed to fit this Long parameter.
	 */
	private static String getAvatarPath(Long userId) {
		String key = userId.toString();
		return StoragePaths.getInstance().getAvatarPath(key);
	}

	/**
	 * Key for the rounded copy: 42 becomes "42-rnd".
	 */
	private static String getTempPath(Long userId) {
		String key = userId.toString() + "-rnd";
		return StoragePaths.getInstance().getAvatarPath(key);
	}

	/**
	 * Key for the large variant: 42 becomes "42-large". It is package-visible so other classes in
	 * the package can build the same path.
	 */
	static String getLargePath(Long userId) {
		String key = userId.toString() + "-large";
		return StoragePaths.getInstance().getAvatarPath(key);
	}

	/**
	 * HashSet is not synchronized
	 */
	Set<Long> loadedIds = new HashSet<Long>(5);

	Set<Long> readyIds = new HashSet<Long>(5);

    /**
     * Monitor that guards paused; setPaused notifies threads waiting on it.
     */
    final static Object lock = new Object();
    static boolean paused = false;

	/**
	 * Clearing the flag wakes every thread waiting on lock; setting it wakes none.
	 */
	public static void setPaused(boolean paused) {
        synchronized(lock) {
            AvatarManager.paused = paused;
            if (!paused) {
                lock.notifyAll();
            }
        }
    }

	/**
	 * Replaced with a fresh zero counter by each non-empty loadAvatars call.
	 */
	AtomicInteger pendingCount;

	private AvatarManager() {
	}

	private static AvatarManager instance = null;

	/**
	 * Get singleton of {@link AvatarManager}
	 */
	public static AvatarManager getInstance() {
		if (instance == null) {
			instance = new AvatarManager();
		}

		return instance;
	}

	/**
	 * Returns a half-size thumbnail cached under "<id>_mini". For id 1 it halves the avatar_def
	 * drawable. For other ids it halves getNormalAvatar's rounded bitmap, so a 96x96 rounded
	 * avatar gives a 48x48 mini. Returns null when there is no square file or the normal avatar
	 * can't be built.
	 */
	public Bitmap getMiniAvatar(Long userId) {
		String cacheKey = userId + "_mini";
		Bitmap avatar = ImageCache.getInstance().getBitmap(cacheKey);
		if (avatar == null) {
			if (userId == 1) { // default avatar
				Bitmap bitmap = ((BitmapDrawable)ResourceHelper.getDrawable(DrawableIds.avatar_def)).getBitmap();
				avatar = DiskCache.getInstance().createThumbnail(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
				ImageCache.getInstance().putBitmap(cacheKey, avatar);
			} else if (!hasAvatarFile(userId)) {
				return null;
			} else {
				Bitmap biggerAvatar = this.getNormalAvatar(userId);
				if (biggerAvatar != null) {
					avatar = DiskCache.getInstance().createThumbnail(biggerAvatar, biggerAvatar.getWidth() / 2, biggerAvatar.getHeight() / 2);
					ImageCache.getInstance().putBitmap(cacheKey, avatar);
				} else {
					return null;
				}
			}
		}
		return avatar;
	}

	/**
	 * Loads the square avatar image
	 */
	public synchronized Bitmap getSquareAvatar(Long userId) {
		// Only the default avatar is put into ImageCache. A bitmap decoded from the square file is
		// returned without caching, so each call for that user decodes the file again.
		String cacheKey = userId + "_square";
		Bitmap avatar = ImageCache.getInstance().getBitmap(cacheKey);
		if (avatar == null) {
			if (userId == 1) { // default avatar
				avatar = ((BitmapDrawable) ResourceHelper
						.getDrawable(DEFAULT_AVATAR_RES)).getBitmap();
				// DENSITY_DEFAULT marks the bitmap as 160 dpi, so it is treated as baseline
				// density when drawn.
				avatar.setDensity(DisplayMetrics.DENSITY_DEFAULT);
				ImageCache.getInstance().putBitmap(cacheKey, avatar);
			} else if (hasAvatarFile(userId)) {
				String path = AvatarManager.getAvatarPath(userId);
				avatar = DiskCache.getInstance().loadBitmap(path);
			} else {
				return null;
			}
		}

		return avatar;
	}

	/**
	 * Create the rounded avatar image
	 */
	public synchronized Bitmap getNormalAvatar(Long userId) {
		// Lookup order: ImageCache under "<id>_normal", the default for id 1, the "-rnd" file, and
		// finally the square file. The square file is rounded here, cached and saved as "-rnd", so
		// the next cold call takes the quicker "-rnd" branch.
		String cacheKey = userId + "_normal";
		Bitmap avatar = ImageCache.getInstance().getBitmap(cacheKey);
		if (avatar == null) {
			if (userId == 1) { // default avatar
				avatar = ((BitmapDrawable) ResourceHelper
						.getDrawable(DEFAULT_AVATAR_RES)).getBitmap();
				avatar.setDensity(DisplayMetrics.DENSITY_DEFAULT);
				ImageCache.getInstance().putBitmap(cacheKey, avatar);
			} else {
				String path = AvatarManager.getTempPath(userId);
				File f = new File(path);

				if (f.isFile() && f.exists()) {
					path = AvatarManager.getTempPath(userId);
					avatar = DiskCache.getInstance().loadBitmap(path);

					// A "-rnd" file that exists but won't decode falls through to rebuilding from
					// the square file.
					if (avatar != null) {
						ImageCache.getInstance().putBitmap(cacheKey, avatar);
						return avatar;
					}
				}

				// With no square file the result is null, even if a "-rnd" file existed and failed
				// to decode.
				if (hasAvatarFile(userId)) {
					path = AvatarManager.getAvatarPath(userId);
					Bitmap bitmap = DiskCache.getInstance().loadBitmap(path);
	                // A failed decode leaves avatar null, and null is returned.
	                if (bitmap != null) {
	                	int w, h;
	                	w = bitmap.getWidth();
	                	h = bitmap.getHeight();

	                	// Rounds the corners at the source's own size. An opaque rounded rectangle
	                	// with a 12 px radius is drawn first. SRC_IN then keeps source pixels only
	                	// inside that shape, leaving the corners transparent.
	                	avatar = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	                	Canvas canvas = new Canvas(avatar);
	                	Paint paint = new Paint();

	                	final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

	        			final RectF rectF = new RectF(rect);
	        			final float roundPx = 12;

	        			paint.setAntiAlias(true);
	        			canvas.drawARGB(0, 0, 0, 0);
	        			// Only the rectangle's alpha matters for SRC_IN; its colour is replaced by
	        			// the source pixels.
	        			paint.setColor(0xff424242);
	        			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

	        			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	        			canvas.drawBitmap(bitmap, rect, rect, paint);

	        			avatar.setDensity(DisplayMetrics.DENSITY_DEFAULT);
	        			if (avatar != null) {
	        				// The decoded square source is freed once it has been drawn into the
	        				// rounded bitmap.
	        				bitmap.recycle();
	        				ImageCache.getInstance().putBitmap(cacheKey, avatar);

	        				try {
	        					ByteArrayOutputStream os = new ByteArrayOutputStream();
	        					// PNG keeps the transparent corners; for PNG the quality value 100
	        					// has no effect.
	        					avatar.compress(Bitmap.CompressFormat.PNG, 100, os);
	        					byte[] byteData = os.toByteArray();
	        					path = AvatarManager.getTempPath(userId);
	        					try {
									DiskCache.getInstance().writeBytes(path, byteData, byteData.length);
								} catch (IOException e) {
									AppLog.logException(e);
								}
	        				} catch (Exception e) {
	        				}
	        			}
	                }
				} else {
					return null;
				}

	        }

		}

		return avatar;
	}

	/**
	 * Cached under "<id>_large". For id 1 the default drawable is cached without the density
	 * change the other getters apply. A bitmap decoded from the "-large" file is returned without
	 * caching.
	 */
	public Bitmap getLargeAvatar(long userId) {
		String cacheKey = String.valueOf(userId) + "_large";
		Bitmap avatar = ImageCache.getInstance().getBitmap(cacheKey);
		if (avatar == null) {
			if (userId == 1) { // default avatar
				avatar = ((BitmapDrawable) ResourceHelper
						.getDrawable(DEFAULT_AVATAR_RES)).getBitmap();
				ImageCache.getInstance().putBitmap(cacheKey, avatar);
			} else if (!hasLargeAvatarFile(userId)) {
				return null;
			} else {
				String path = AvatarManager.getLargePath(userId);
				avatar = DiskCache.getInstance().loadBitmap(path);
				if (avatar == null) {
					return null;
				}
			}
		}

		return avatar;
	}

	/**
	 * Scales src to a 120x120 thumbnail and masks it with 12 px rounded corners the same way
	 * getNormalAvatar does. Anti-aliasing is off here, so the corner edges are stepped rather than
	 * smoothed.
	 */
	public static Bitmap createRoundedThumbnail(Bitmap src, int w, int h) {

        int width = 120;
        int height = 120;
        src = DiskCache.getInstance().createThumbnail(src, width, height);
        Bitmap avatar = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(avatar);
        Paint paint = new Paint();

        final Rect rect = new Rect(0, 0, width, height);

        final RectF rectF = new RectF(rect);
        final float roundPx = 12;

        paint.setAntiAlias(false);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, rect, rect, paint);

        return avatar;
    }

	/**
	 * Builds a 64-bit key. The MD5 string is split into two 16-character halves, each is converted
	 * by UnsignedLongId, and the two values are XORed. The shift by 40 keeps only the low 24 bits
	 * of the XOR, placed in bits 40-63. ownerId starts at bit 8, and the low byte of a fresh
	 * RequestId fills bits 0-7. Example: ownerId 5 with a request byte 0x34 gives low 16 bits
	 * 0x0534. An ownerId wider than 32 bits is ORed into the hash bits. Two calls with the same
	 * data and owner can differ in the low byte.
	 */
	public static long generateAvatarKey(byte[] data, long ownerId) {
		String md5 = HashUtil.md5(data);
		UnsignedLongId ulMd5Large = new UnsignedLongId(md5.substring(0, 16));
		UnsignedLongId ulMd5Small = new UnsignedLongId(md5.substring(16, 32));

		long md5hash = ulMd5Large.getValue() ^ ulMd5Small.getValue();
		RequestId avatarId = new RequestId(); // generate a new request id

		return ((md5hash << 40) | (ownerId << 8) | (avatarId.getValue() & 0xffl));
	}

	/**
	 * An IOException is logged, not thrown, so the caller can't tell that the write failed. A null
	 * imageData throws on its length.
	 */
	public void saveSquareAvatar(byte[] imageData, long userId) {
		String path = AvatarManager.getAvatarPath(userId);
		try {
			DiskCache.getInstance().writeBytes(path, imageData,
					imageData.length);
		} catch (IOException e) {
			AppLog.logException(e);
		}
	}

	/**
	 * Large-path counterpart of saveSquareAvatar, with the same error handling.
	 */
	public void saveLargeAvatar(byte[] imageData, long userId) {
		String path = AvatarManager.getLargePath(userId);
		try {
			DiskCache.getInstance().writeBytes(path, imageData,
					imageData.length);
		} catch (IOException e) {
			AppLog.logException(e);
		}
	}

	/**
	 * Passes the user id string and the square path to UploadManager.uploadString.
	 * ThumbUploadListener takes the failure action first, then runs finishTask on onFinish or
	 * failureTask on onError, on the thread that reports the event.
	 */
	private void fetchNormalAvatar(long userId, Runnable finishTask, Runnable failureTask) {
		String filePath = AvatarManager.getAvatarPath(userId);
		UploadManager.getInstance().uploadString(String.valueOf(userId),
				filePath, new ThumbUploadListener(failureTask, finishTask));
	}

	/**
	 * Same as fetchNormalAvatar, with both the key and the path suffixed "-large".
	 */
	public void fetchLargeAvatar(final long userId, final Runnable finishTask, final Runnable failureTask) {
		String filePath = AvatarManager.getLargePath(userId);
		UploadManager.getInstance().uploadString(
				String.valueOf(userId) + "-large", filePath,
				new ThumbUploadListener(failureTask, finishTask));
	}

	/**
	 * Two-stage load. On normal-fetch success, AvatarLoadTask starts the large fetch, and its
	 * result posts finishTask or failureTask to the main thread. On normal-fetch failure,
	 * AvatarFailureNotifier posts failureTask and no large fetch is made.
	 */
	public void loadAvatar(final Long userId, final Runnable finishTask, final Runnable failureTask) {
		AvatarManager mgr = AvatarManager.getInstance();
		Runnable fetchSuccessTask = new AvatarLoadTask(this, userId, finishTask, failureTask);
		Runnable fetchFailureTask = new AvatarFailureNotifier(this, failureTask);
		mgr.fetchNormalAvatar(userId, fetchSuccessTask, fetchFailureTask);
	}

	// Loads a bulk of avatars
	@Deprecated
	public void loadAvatars(final ArrayList<Long> userIds,
			final Runnable finishTask, final Runnable failureTask) {
		// An empty list runs finishTask immediately on the caller's thread.
		if (userIds.size() == 0) {
			finishTask.run();
		} else {
			pendingCount = new AtomicInteger(0);
			final int totalCount = userIds.size();
			for (Long userId : userIds) {
				long id = userId;
				AvatarManager mgr = AvatarManager.getInstance();
				// Every BatchAvatarLoadTask receives the full list size, not the id's position in
				// the list.
				mgr.fetchNormalAvatar(id, new BatchAvatarLoadTask(this, id, totalCount, finishTask, failureTask), new PostRunnableTask(this, failureTask));
			}
		}
	}

}
