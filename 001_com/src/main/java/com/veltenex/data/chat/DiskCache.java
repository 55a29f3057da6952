package com.veltenex.data.chat;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Pair;

import com.veltenex.app.AppInitializer;
import com.veltenex.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Images on disk: decoding files and URIs at a bounded size, scaling and cropping, JPEG encoding,
 * writing bytes to files, and saving pictures into an album of the device's gallery.
 */
public final class DiskCache {

	private static final DiskCache INSTANCE = new DiskCache();
	/** JPEG quality of the encoders that take no quality. */
	private static final int QUALITY = 85;
	/** A screenshot older than this is no longer offered. */
	private static final long SCREENSHOT_AGE_MS = 60 * 1000L;

	private DiskCache() {
	}

	public static DiskCache getInstance() {
		return INSTANCE;
	}

	private static Context context() {
		return AppInitializer.getApplication();
	}

	// ---- decoding

	public static BitmapFactory.Options getImageOptions(Uri uri) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		try (InputStream in = open(uri)) {
			BitmapFactory.decodeStream(in, null, opts);
		} catch (IOException | RuntimeException e) {
			Logger.exception(e);
		}
		return opts;
	}

	private static InputStream open(Uri uri) throws IOException {
		if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
			return new FileInputStream(uri.getPath());
		}
		return context().getContentResolver().openInputStream(uri);
	}

	public Bitmap loadBitmap(Uri uri) {
		return loadBitmap(uri, 0, 0, false);
	}

	public Bitmap loadBitmap(String path) {
		if (path == null || !new File(path).exists()) {
			return null;
		}
		return BitmapFactory.decodeFile(path);
	}

	public Bitmap getBitmap(String path) {
		return loadBitmap(path);
	}

	public Bitmap loadBitmap(Uri uri, int maxWidth, int maxHeight) {
		return loadBitmap(uri, maxWidth, maxHeight, false);
	}

	/**
	 * Decodes at the largest power-of-two reduction that still covers maxWidth x maxHeight (0 for
	 * no bound); with exact, the result is then scaled to fit inside the bounds.
	 */
	public Bitmap loadBitmap(Uri uri, int maxWidth, int maxHeight, boolean exact) {
		if (uri == null) {
			return null;
		}
		BitmapFactory.Options bounds = getImageOptions(uri);
		if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
			return null;
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, maxWidth, maxHeight);
		Bitmap bitmap;
		try (InputStream in = open(uri)) {
			bitmap = BitmapFactory.decodeStream(in, null, opts);
		} catch (IOException | OutOfMemoryError e) {
			Logger.error("Cannot decode %s: %s", uri, e);
			return null;
		}
		if (bitmap != null && exact && maxWidth > 0 && maxHeight > 0
				&& (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight)) {
			float ratio = Math.max((float) bitmap.getWidth() / maxWidth, (float) bitmap.getHeight() / maxHeight);
			bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() / ratio)),
					Math.max(1, (int) (bitmap.getHeight() / ratio)), true);
		}
		return bitmap;
	}

	public Bitmap loadScaledBitmap(Uri uri, int maxWidth, int maxHeight) {
		return loadBitmap(uri, maxWidth, maxHeight, true);
	}

	public Bitmap decodeBitmap(Uri uri, int maxWidth, int maxHeight) {
		return loadBitmap(uri, maxWidth, maxHeight, false);
	}

	static int sampleSize(int width, int height, int maxWidth, int maxHeight) {
		int sample = 1;
		if (maxWidth <= 0 || maxHeight <= 0) {
			return sample;
		}
		while (width / (sample * 2) >= maxWidth && height / (sample * 2) >= maxHeight) {
			sample *= 2;
		}
		return sample;
	}

	public static boolean isGif(byte[] data) {
		return data != null && data.length >= 6 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F'
				&& data[3] == '8' && (data[4] == '7' || data[4] == '9') && data[5] == 'a';
	}

	public static AspectRatio getAspectRatio(int width, int height) {
		if (width == height) {
			return AspectRatio.SQUARE;
		}
		float vertical = (float) height / (float) width;
		if (vertical > 3.5f) {
			return AspectRatio.LONG_PORTRAIT;
		} else if (vertical > 1.0f) {
			return AspectRatio.PORTRAIT;
		}
		float horizontal = (float) width / (float) height;
		if (horizontal > 3.5f) {
			return AspectRatio.LONG_LANDSCAPE;
		} else if (horizontal > 1.0f) {
			return AspectRatio.LANDSCAPE;
		}
		return AspectRatio.SQUARE;
	}

	public static Drawable getRotatedDrawable(int resId, int degrees) {
		Context context = context();
		Bitmap source = BitmapFactory.decodeResource(context.getResources(), resId);
		if (source == null) {
			return null;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
		return new BitmapDrawable(context.getResources(), rotated);
	}

	// ---- scaling and cropping

	/** Scales to fit inside width x height, keeping the aspect. */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		if (bitmap == null) {
			return null;
		}
		float ratio = Math.max((float) bitmap.getWidth() / width, (float) bitmap.getHeight() / height);
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() / ratio)),
				Math.max(1, (int) (bitmap.getHeight() / ratio)), true);
	}

	/** Crops the centre to width x height; options as ThumbnailUtils takes them (2 recycles the input). */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height, int options) {
		return bitmap == null ? null : ThumbnailUtils.extractThumbnail(bitmap, width, height, options);
	}

	public Bitmap cropBitmap(Bitmap bitmap, int width, int height, int options) {
		return scaleBitmap(bitmap, width, height, options);
	}

	public Bitmap scale(Bitmap bitmap, int width, int height, int options) {
		return scaleBitmap(bitmap, width, height, options);
	}

	public static Bitmap createThumbnail(Bitmap bitmap, int width, int height) {
		return bitmap == null ? null : ThumbnailUtils.extractThumbnail(bitmap, width, height);
	}

	public Bitmap resize(Bitmap bitmap, int width, int height) {
		return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/**
	 * The divisor that brings the bitmap within width x height: with larger, the larger of the two
	 * side ratios (the whole image fits), else the smaller one (the box is covered).
	 */
	public float getScaleRatio(Bitmap bitmap, int width, int height, boolean larger) {
		float w = (float) bitmap.getWidth() / width;
		float h = (float) bitmap.getHeight() / height;
		return larger ? Math.max(w, h) : Math.min(w, h);
	}

	// ---- encoding

	public byte[] toBytes(Bitmap bitmap) {
		return encode(bitmap, QUALITY);
	}

	public byte[] bitmapToBytes(Bitmap bitmap) {
		return toBytes(bitmap);
	}

	public byte[] compress(Bitmap bitmap) {
		return toBytes(bitmap);
	}

	public byte[] compressBitmap(Bitmap bitmap) {
		return toBytes(bitmap);
	}

	public byte[] encodeBitmap(Bitmap bitmap) {
		return toBytes(bitmap);
	}

	/**
	 * JPEG at quality, lowered by factor each round while the result is larger than maxBytes and
	 * the quality stays above minQuality.
	 */
	public byte[] encodeBitmap(Bitmap bitmap, int maxBytes, int quality, float factor, int minQuality) {
		byte[] bytes = encode(bitmap, quality);
		while (bytes != null && bytes.length > maxBytes && quality > minQuality) {
			quality = Math.max(minQuality, (int) (quality * factor));
			bytes = encode(bitmap, quality);
		}
		return bytes;
	}

	private static byte[] encode(Bitmap bitmap, int quality) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		return out.toByteArray();
	}

	// ---- files

	public void writeBytes(String path, byte[] data, int length) throws IOException {
		File file = new File(path);
		File dir = file.getParentFile();
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		try (OutputStream out = new FileOutputStream(file)) {
			out.write(data, 0, length);
		}
	}

	public void writeBytes(byte[] data, String path) throws IOException {
		writeBytes(path, data, data.length);
	}

	public void writeFile(String path, byte[] data, int length) throws IOException {
		writeBytes(path, data, length);
	}

	/** Writes the bytes, logging a failure instead of throwing it. */
	public void cacheBytes(String path, byte[] data, int length) {
		try {
			writeBytes(path, data, length);
		} catch (IOException e) {
			Logger.exception(e);
		}
	}

	// ---- the gallery

	private static File album(String albumName) {
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
		dir.mkdirs();
		return dir;
	}

	private static void scan(File file) {
		MediaScannerConnection.scanFile(context(), new String[] { file.getAbsolutePath() }, null, null);
	}

	/** Copies the file at path into the album, named after name's last segment with the extension given. */
	private static File copyToAlbum(String path, String albumName, String name, String extension) {
		String base = name == null ? String.valueOf(System.currentTimeMillis()) : name.substring(name.lastIndexOf('/') + 1);
		if (!base.toLowerCase().endsWith(extension)) {
			base = base + extension;
		}
		File target = new File(album(albumName), base);
		try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(target)) {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			Logger.exception(e);
			return null;
		}
		scan(target);
		return target;
	}

	public static File saveGifToAlbum(String path, String albumName, String name) {
		return copyToAlbum(path, albumName, name, ".gif");
	}

	public static File saveImageToAlbum(String path, String albumName, String name) {
		return copyToAlbum(path, albumName, name, ".jpg");
	}

	public static File saveToAlbum(String path, String albumName, String name) {
		return saveImageToAlbum(path, albumName, name);
	}

	public static File saveToGallery(String path) {
		return saveImageToAlbum(path, galleryAlbum(), new File(path).getName());
	}

	public static File saveToGallery(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		File target = new File(album(galleryAlbum()), System.currentTimeMillis() + ".jpg");
		try (OutputStream out = new FileOutputStream(target)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (IOException e) {
			Logger.exception(e);
			return null;
		}
		scan(target);
		return target;
	}

	public File saveBitmap(Bitmap bitmap) {
		return saveToGallery(bitmap);
	}

	private static String galleryAlbum() {
		return context().getApplicationInfo().loadLabel(context().getPackageManager()).toString();
	}

	/** The newest screenshot taken within the last minute, with a thumbnail of it; or null. */
	public Pair<String, Bitmap> getLatestScreenshot() {
		ContentResolver resolver = context().getContentResolver();
		String[] columns = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED };
		try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
				MediaStore.Images.Media.DATA + " LIKE ?", new String[] { "%creenshot%" },
				MediaStore.Images.Media.DATE_ADDED + " DESC")) {
			if (cursor == null || !cursor.moveToFirst()) {
				return null;
			}
			String path = cursor.getString(0);
			long added = cursor.getLong(1) * 1000L;
			if (System.currentTimeMillis() - added > SCREENSHOT_AGE_MS || !new File(path).exists()) {
				return null;
			}
			Bitmap thumb = loadBitmap(Uri.fromFile(new File(path)), 200, 200, true);
			return thumb == null ? null : new Pair<String, Bitmap>(path, thumb);
		} catch (RuntimeException e) {
			Logger.exception(e);
			return null;
		}
	}
}
