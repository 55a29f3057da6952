/*
 * Turns a picked image into a stored full image plus a thumbnail and returns their saved names.
 * processImage loads the bitmap, makes it mutable, builds the thumbnail and stamps a logo, title
 * and user-name watermark in the bottom-right corner. It then compresses both and saves them
 * through BTBarImageManager. processGif instead stores the file bytes unchanged and decodes them
 * only to make the thumbnail. Thumbnail size follows the aspect class from measureDimension, the
 * thumbnail name is the image name plus "_tn", and out-of-memory errors are logged and rethrown as
 * a plain Exception.
 */
package com.zalsabex.bars.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ThumbnailUtils;
import android.net.Uri;

import com.zalsabex.bars.R;
import com.veltenex.util.DimenValues;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.data.chat.AspectRatio;
import com.veltenex.download.FileCache;
import com.veltenex.manager.UserSession;

public class BTBarImageProcessor
{
	private static final int MIN_COMPRESSION_QUALITY = 15;
	private static final int DEFAULT_THUMB_COMPRESSION_QUALITY = 100;
	private static final int DEFAULT_IMAGE_COMPRESSION_QUALITY = 80;

	private static final String THUMBNAIL_EXTENSION = "_tn";

	private static final int THUMB_MAX_SIZE = 300;
	private static final int THUMB_MIM_SIZE = 150;
	
	private static final int MIN_WIDTH_LONG_PORTRAIT = 80;
	private static final int MIN_HEIGHT_LONG_LANDSCAPE = 70;

	public static ImageResults processImage(Uri path) throws Exception
	{
		String thumbnailName = null;
		String imageName = null;
		Bitmap thumbnail = null;
		Bitmap originImage = null;
		try
		{
			originImage = DiskCache.getInstance().loadBitmap(path);
			if (originImage == null)
			{
				throw new Exception("image is null");
			}
			if (!originImage.isMutable())
			{
				//the watermark is drawn on a canvas, which needs a mutable bitmap
				Bitmap original = originImage;
				originImage = originImage.copy(Bitmap.Config.ARGB_8888, true);
				original.recycle();
			}
			thumbnail = generateBarThumb(originImage);
			if (thumbnail == null)
			{
				throw new Exception("image is null");
			}
			// The boolean result is not checked, so an image whose watermark fails is still saved
			// without it.
			watermark(originImage);
			
			// The full image is encoded toward a 5000000-byte budget starting at quality 80; its
			// saved name is the MD5 of the encoded bytes.
			byte[] imageData = getCompressedBytes(originImage, 5000000, DEFAULT_IMAGE_COMPRESSION_QUALITY);
			imageName = BTBarImageManager.getInstance().saveBarImage(imageData);

			// The thumbnail may be the same object as the source, so the source is recycled only
			// when they differ, which keeps the thumbnail usable below.
			if (thumbnail != originImage)
			{
				originImage.recycle();
			}
			// The thumbnail budget is 15000 bytes, starting at quality 100.
			byte[] thubnailData = getCompressedBytes(thumbnail, 15000, DEFAULT_THUMB_COMPRESSION_QUALITY);
			thumbnailName = imageName + THUMBNAIL_EXTENSION;
			BTBarImageManager.getInstance().saveBarImage(thumbnailName, thubnailData, thubnailData.length);
			thumbnail.recycle();
		}
		catch (OutOfMemoryError e)
		{
			Logger.exception(e);
			throw new Exception("Out of memory error");
		}
		return new ImageResults(thumbnailName, imageName);
	}
	
	public static ImageResults processGif(Uri uri) throws Exception
	{
		String thumbName = null;
		String imageName = null;
		Bitmap thumbnail = null;
		Bitmap originImage = null;
		try
		{
			byte[] imageBytes = FileCache.getInstance().readFileBytes(uri.getPath());
			if (imageBytes == null)
			{
				throw new Exception("image bytes is null exception");
			}
			originImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
			if (originImage == null)
			{
				throw new Exception("origin bitmap null exception");
			}
			// The name comes from the original file bytes rather than a re-encoding, so the stored
			// file keeps its original content.
			imageName = BTBarImageManager.getInstance().saveBarImage(imageBytes);
			thumbnail = generateBarThumb(originImage);
			if (thumbnail == null)
			{
				throw new Exception("thumbnail is null exception");
			}
			if (thumbnail != originImage)
			{
				originImage.recycle();
			}
			// Unlike processImage, the thumbnail here uses the full-image budget of 5000000 bytes
			// at quality 80.
			byte[] thubnailData = getCompressedBytes(thumbnail, 5000000, DEFAULT_IMAGE_COMPRESSION_QUALITY);
			thumbName = imageName + THUMBNAIL_EXTENSION;
			BTBarImageManager.getInstance().saveBarImage(thumbName, thubnailData, thubnailData.length);
			thumbnail.recycle();
		}
		catch (OutOfMemoryError e)
		{
			Logger.exception(e);
			throw new Exception("out of memory exception");
		}
		return new ImageResults(thumbName, imageName);
	}
	
	private static Bitmap generateBarThumb(Bitmap bitmap)
	{
		Bitmap ret = null;
		if (bitmap == null)
		{
			return ret;
		}

		ret = generateThumbnail(bitmap);
		return ret;
	}

	/**
	 * Square images get a 300x300 centre crop. Landscape uses width 300 and height 300/ratio, but
	 * the height never goes below 150: 600x400 gives 300x200, while 1000x300 (ratio 3.33) gives
	 * 300x90, which is raised to 500x150. Portrait mirrors this on the other axis. Long shapes go
	 * to DiskCache.cropBitmap with fixed sizes of 245x70 and 80x280.
	 */
	private static Bitmap generateThumbnail(Bitmap bmp)
	{
		Bitmap ret = null;
		int imageWidth = bmp.getWidth();
		int imageHeight = bmp.getHeight();

		AspectRatio dim = measureDimension(imageWidth, imageHeight);

		switch (dim)
		{
		case SQUARE:
			ret = ThumbnailUtils.extractThumbnail(bmp, THUMB_MAX_SIZE, THUMB_MAX_SIZE);
			break;
		case LANDSCAPE:
		{
			float ratio = (float) imageWidth / (float) imageHeight;
			float h = THUMB_MAX_SIZE / ratio;
			float w = THUMB_MAX_SIZE;
			if (h < THUMB_MIM_SIZE)
			{
				h = THUMB_MIM_SIZE;
				w = h * ratio;
			}
			ret = ThumbnailUtils.extractThumbnail(bmp, (int) w, (int) h);
		}
		break;
		case PORTRAIT:
		{
			float ratio = (float) imageHeight / (float) imageWidth;
			float w = THUMB_MAX_SIZE / ratio;
			float h = THUMB_MAX_SIZE;
			if (w < THUMB_MIM_SIZE)
			{
				w = THUMB_MIM_SIZE;
				h = w * ratio;
			}
			ret = ThumbnailUtils.extractThumbnail(bmp, (int) w, (int) h);
		}
		break;
		case LONG_LANDSCAPE:
		{
			ret = DiskCache.getInstance().cropBitmap(bmp, 245, MIN_HEIGHT_LONG_LANDSCAPE, 1);
		}
		break;
		case LONG_PORTRAIT:
		{
			ret = DiskCache.getInstance().cropBitmap(bmp, MIN_WIDTH_LONG_PORTRAIT, 280, 2);
		}
		break;
		}
		return ret;
	}
	
	/**
	 * Ratios above 3.5 count as long: 100x400 (4.0) is LONG_PORTRAIT and 100x300 (3.0) is
	 * PORTRAIT. The same test on width over height picks LONG_LANDSCAPE or LANDSCAPE, and equal
	 * sides are SQUARE.
	 */
	private static AspectRatio measureDimension(float originalWidth, float originalHeight)
	{
		AspectRatio ret = null;
		do
		{
			if (originalWidth == originalHeight)
			{
				ret = AspectRatio.SQUARE;
				break;
			}
			float ratio = originalHeight / originalWidth;
			if (ratio > 3.5f)
			{
				ret = AspectRatio.LONG_PORTRAIT;
				break;
			}
			if (ratio > 1)
			{
				ret = AspectRatio.PORTRAIT;
				break;
			}
			ratio = originalWidth / originalHeight;
			if (ratio > 3.5f)
			{
				ret = AspectRatio.LONG_LANDSCAPE;
				break;
			}
			if ( ratio > 1)
			{
				ret = AspectRatio.LANDSCAPE;
				break;
			}
			ret = AspectRatio.SQUARE;
		}
		while(false);
		return ret;
	}
	
	/**
	 * Passes the byte budget and starting quality to DiskCache.encodeBitmap, along with a fixed
	 * 0.7f factor and MIN_COMPRESSION_QUALITY (15) as the lowest quality.
	 */
	private static byte[] getCompressedBytes(Bitmap bitmap, int desiredSize, int initialQuality)
	{
		return DiskCache.getInstance().encodeBitmap(bitmap, desiredSize, initialQuality, 0.7f, MIN_COMPRESSION_QUALITY);
	}

	/**
	 * @param bitmap
	 * @return If the watermark operation succeeds
	 */
	private static boolean watermark(Bitmap bitmap)
	{
		boolean ret = false;
		try
		{

			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			int screenW = ResourceHelper.getScreenWidth();
			// Design sizes are scaled by image width over screen width, so the mark covers the
			// same share of the image as it would on screen: a 2160-wide image on a 1080-wide
			// screen doubles every size.
			int marginRight = (DimenValues.TITLE_TEXT_SIZE + DimenValues.RIGHT_MARGIN_EXTRA) * w / screenW;
			int marginBottom = DimenValues.BOTTOM_MARGIN * w / screenW;
			int marginMiddle = (DimenValues.LOGO_GAP + DimenValues.LOGO_GAP_EXTRA) * w / screenW;
			int widthLogo = (DimenValues.LOGO_WIDTH + DimenValues.TITLE_TEXT_SIZE) * w / screenW;
			int sizeTitle = DimenValues.TITLE_TEXT_SIZE * w / screenW;
			int sizeUsername = DimenValues.USERNAME_TEXT_SIZE * w / screenW;

			Canvas c = new Canvas(bitmap);
			int currentY = h - marginBottom;

			/**
			 * Draw logo
			 */
			Bitmap logo = ResourceHelper.getBitmap(R.drawable.icon_forum_watermark);


			/**
			 * Draw title
			 */
			Paint titlePaint = new Paint();
			titlePaint.setColor(Color.WHITE);
			titlePaint.setTextSize(sizeTitle);
			titlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
			titlePaint.setAntiAlias(true);
			titlePaint.setShadowLayer(1, 1, 1, ResourceHelper.getColor(R.color.opacity_26_black));

			Rect titleRect = new Rect();
			String title = ResourceHelper.getString(R.string.label_watermark_title);
			titlePaint.getTextBounds(title, 0, title.length(), titleRect);
			titlePaint.setTextAlign(Paint.Align.LEFT);

			/**
			 * Draw username
			 */
			Paint namePaint = new Paint();
			namePaint.setColor(Color.WHITE);
			namePaint.setTextSize(sizeUsername);
			namePaint.setAntiAlias(true);
			namePaint.setStyle(Paint.Style.FILL_AND_STROKE);
			namePaint.setShadowLayer(1, 1, 1, ResourceHelper.getColor(R.color.opacity_26_black));

			Rect usernameRect = new Rect();
			String userName = ResourceHelper.getFormattedString(R.string.label_water_mark_at_user, UserSession.getInstance().getUserName());
			namePaint.getTextBounds(userName, 0, userName.length(), usernameRect);
			namePaint.setTextAlign(Paint.Align.LEFT);

			//get the width of the wider text line
			int wText;
			if (titleRect.width() > usernameRect.width())
			{
				wText = titleRect.width();
			}
			else
			{
				wText = usernameRect.width();
			}

			Matrix matrix = new Matrix();
			int hLogo;
			// A logo wider than widthLogo is scaled down to fit, with its height kept in
			// proportion. A smaller logo is drawn at natural size, and widthLogo takes its real
			// width so the positioning below stays correct.
			if (logo.getWidth() > widthLogo)
			{
				float ratio = (float) widthLogo / (float) logo.getWidth();
				matrix.postScale(ratio, ratio);
				hLogo = (int) (logo.getHeight() * ratio);
			}
			else
			{
				hLogo = logo.getHeight();
				widthLogo = logo.getWidth();
			}

			// Both text lines start at w - marginRight - wText, so they align on the left edge of
			// the wider line. The logo sits marginMiddle to their left, with its bottom on
			// currentY.
			matrix.postTranslate(w - marginRight - wText - marginMiddle - widthLogo, currentY - hLogo);
			c.drawBitmap(logo, matrix, null);

			// The username baseline is at currentY, and the title baseline sits one username-text
			// height above it.
			c.drawText(title, w - marginRight - wText, currentY - usernameRect.height(), titlePaint);
			c.drawText(userName, w - marginRight - wText, currentY, namePaint);
			ret = true;
		}
		catch (Exception e)
		{
			Logger.exception(e);
		}
		return ret;
	}

	/**
	 * Carries the saved thumbnail and image names back to the caller.
	 */
	public static class ImageResults
	{

		final public String mThumbnailName;
		final public String mImageName;

		public ImageResults(String thumbName, String imageName)
		{
			mThumbnailName = thumbName;
			mImageName = imageName;
		}
	}
}
