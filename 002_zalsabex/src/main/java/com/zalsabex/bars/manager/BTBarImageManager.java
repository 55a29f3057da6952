/*
 * Reads, writes and names bar images stored at FileStorage paths, using DiskCache for bitmap
 * decoding and file writes and ImageCache as an in-memory layer for thumbnails. Image ids for raw
 * data are MD5 hashes of the bytes. Thumbnail names append "_tn" to the image id, which matches
 * the names BTBarImageProcessor saves thumbnails under.
 */
package com.zalsabex.bars.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.veltenex.app.BuildSwitches;
import com.veltenex.util.HashUtil;
import com.veltenex.util.Logger;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.download.FileCache;
import com.veltenex.media.ImageCache;
import com.veltenex.manager.FileStorage;

import java.io.File;
import java.io.IOException;

public class BTBarImageManager
{
	private static volatile BTBarImageManager __instance = null;

	public static BTBarImageManager getInstance()
	{
		if (__instance == null)
		{
			synchronized (BTBarImageManager.class)
			{
				if (__instance == null)
				{
					__instance = new BTBarImageManager();
				}
			}
		}
		return __instance;
	}

	/**
	 * Returns null when the file is missing or the read fails.
	 */
	public byte[] loadImageData(String imageId)
	{
		byte[] data = null;
		String relativeFilePath = FileStorage.getInstance().getImagePath(imageId);
		data = FileCache.getInstance().readFileBytes(relativeFilePath);
		return data;
	}

	/**
	 * Decodes only the bounds, without allocating pixels, and returns {height, width} in that
	 * order. Returns null if either side is not positive or decoding throws.
	 */
	public int[] getDimension(String imageId)
	{
		int[] dimension = null;
		String relativeFilePath = FileStorage.getInstance().getImagePath(imageId);

		try
		{
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(relativeFilePath, opt);

			int w = opt.outWidth;
			int h = opt.outHeight;
			if (w > 0 && h > 0)
			{
				dimension = new int[] { h, w };
			}
		}
		catch (Exception e)
		{
			Logger.exception(e);
		}
		return dimension;
	}

	public boolean isExists(String imageId)
	{
		return FileStorage.getInstance().fileExists(FileStorage.getInstance().getImagePath(imageId));
	}

	public boolean isThumbExists(String imageId)
	{
		String thumbNailId = getThumbFileName(imageId);
		return FileStorage.getInstance().fileExists(FileStorage.getInstance().getImagePath(thumbNailId));
	}

	/**
	 * A null id gives the bare suffix "_tn", whereas getThumbId returns null for null.
	 */
	public String getThumbFileName(String barId)
	{
		if (barId == null)
			return THUMB_POST_FIX;
		return barId + THUMB_POST_FIX;
	}

	public String getFullResizeImageName(String barId)
	{
		if (barId == null)
			return "_resize";
		return barId + "_resize";
	}

	/**
	 * A null url is hashed as the empty string, so every null url maps to one name.
	 */
	public String getUrlImageName(String url)
	{
		if (url == null)
			return URL_IMAGE_PRE_FIX + HashUtil.md5("");
		return URL_IMAGE_PRE_FIX + HashUtil.md5(url);
	}

	public Bitmap getImage(String barId)
	{
		return DiskCache.getInstance().loadBitmap(FileStorage.getInstance().getImagePath(barId));
	}

	/**
	 * The id is the MD5 of the bytes, so identical content always maps to the same file; the
	 * result of the write is not passed back.
	 */
	public String saveBarImage(byte[] data)
	{
		String imageId = calcImageId(data);
		saveBarImage(imageId, data, data.length);
		return imageId;
	}

	public String calcImageId(byte[] data)
	{
		return HashUtil.md5(data);
	}

	public boolean saveBarImage(String imageId, byte[] data, int dataSize)
	{
		return saveImage(FileStorage.getInstance().getImagePath(imageId), data, dataSize);
	}

	public boolean saveBarImage(String imageId, Bitmap bitmap)
	{
		if (bitmap == null)
		{
			return false;
		}
		byte[] bytes = DiskCache.getInstance().toBytes(bitmap);
		return saveImage(FileStorage.getInstance().getImagePath(imageId), bytes, bytes.length);
	}

	/**
	 * Reports false only when the write throws IOException, after logging it.
	 */
	private boolean saveImage(String filePath, byte[] data, int dataSize)
	{
		try
		{
			DiskCache.getInstance().writeBytes(filePath, data, dataSize);
		}
		catch (IOException e)
		{
			Logger.exception(e);
			return false;
		}
		return true;
	}

	/**
	 * Non-positive target sizes are reported and clamped to 1 before decoding; returns null when
	 * the file is absent.
	 */
	public Bitmap getResizeImageFromDisk(String imageId, int dWidth, int dHeight)
	{
		Bitmap ret = null;
		if (dWidth <= 0)
		{
			BuildSwitches.reportError("resize image from disk, width should not smaller than 0");
			dWidth = 1;
		}
		if (dHeight <= 0)
		{
			BuildSwitches.reportError("resize image from disk, the height should not smaller than 0");
			dHeight = 1;
		}
		String fullName = FileStorage.getInstance().getImagePath(imageId);
		File file = null;
		if (FileStorage.getInstance().fileExists(fullName))
		{
			file = new File(fullName);
			Uri fileUri = Uri.fromFile(file);
			ret = DiskCache.getInstance().loadBitmap(fileUri, dWidth, dHeight);
		}
		return ret;
	}

	/**
	 * Tries the memory cache under the thumb name first, then the disk file, and puts a disk hit
	 * into the memory cache for later calls. A null or empty id returns null. The do-while(false)
	 * lets break skip the rest of the block.
	 */
	public Bitmap getThumb(String barId)
	{
		Bitmap bmp = null;
		do
		{
			if (!TextUtils.isEmpty(barId))
			{
				String thumbFullName = getThumbFileName(barId);
				bmp = ImageCache.getInstance().getBitmap(thumbFullName);
				if (bmp != null)
				{
					break;
				}
				else
				{
					String thumbFilePath = FileStorage.getInstance().getImagePath(thumbFullName);
					bmp = DiskCache.getInstance().loadBitmap(thumbFilePath);
					if (bmp != null)
					{
						ImageCache.getInstance().putBitmap(thumbFullName, bmp);
					}
				}
			}
		}
		while (false);
		return bmp;
	}
	
	public String getThumbId(String barId)
	{
		return barId == null ? null : barId + THUMB_POST_FIX;
	}

	private static final String THUMB_POST_FIX = "_tn";
	private static final String URL_IMAGE_PRE_FIX = "bar_web_";
}
