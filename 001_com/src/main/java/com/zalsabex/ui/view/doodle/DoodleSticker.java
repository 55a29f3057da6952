/*
 * A sticker placed on the doodle canvas. Its bitmap comes from the disk cache via an MD5 of the
 * sticker URL, or arrives later through setBitmapDrawable. It keeps a Transform (center, scale,
 * rotation) plus unrotated bounds derived from it. setBounds is the only writer of both, and it
 * rejects placements whose bounds don't overlap the screen inset by 100 pixels. draw rotates
 * around the bounds' center and, when selected, adds a border and a delete icon whose rectangle
 * hitsDeleteHandle tests. Until a bitmap exists, updateLayout does nothing and the bounds stay
 * zero.
 */
package com.zalsabex.ui.view.doodle;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.zalsabex.app.mm.R;
import com.veltenex.media.StickerCatalog;
import com.veltenex.media.StoragePaths;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.platform.GoogleServices;
import com.veltenex.util.HashUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

public final class DoodleSticker implements DoodleItem {
	// values
	private final int index;
	private Transform transform;
	private boolean selected = false;
	/**
	 * Unrotated bounds at current scale, written only by an accepted setBounds and used for hit
	 * tests and drawing.
	 */
	private float left, right, top, bottom;
	private boolean hasBitmap = false;
	/**
	 * Stays true until the first updateLayout with a bitmap places the sticker.
	 */
	private boolean firstLayout;
	private final String sourceKey;

	// layout
	private int screenLong, screenShort;
	private Paint paint;
	
	// resources
	private Drawable deleteIcon;
	private Drawable handleIcon;
	private Drawable bitmapDrawable;
	private Rect deleteRect;
	private int drawableWidth;
	private int drawableHeight;
	
	/**
	 * The index defaults to the current time in seconds.
	 */
	public DoodleSticker(Context context, String keyStr) {
		this(context, keyStr, TimeUtils.getCurrentSeconds());
	}
	
	public DoodleSticker(Context context, String keyStr, int index) {
		this.index = index;
		firstLayout = true;
		transform = new Transform();
		
		Resources resources = context.getResources();
		
		// calculate layout
		DisplayMetrics dm = resources.getDisplayMetrics();
        // Landscape takes the larger dimension and portrait the smaller, so screenLong tracks the
        // horizontal extent and screenShort the vertical one. A 1080×1920 portrait screen gives
        // screenLong 1080 and screenShort 1920.
        screenLong = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.max(dm.widthPixels, dm.heightPixels) : Math.min(dm.widthPixels, dm.heightPixels);
        screenShort = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.min(dm.widthPixels, dm.heightPixels) : Math.max(dm.widthPixels, dm.heightPixels);
		
		// create paint
		paint = new Paint();
		paint.setStrokeWidth(2);
		paint.setColor(0xffffcc44);
		
		deleteIcon = ResourceHelper.getDrawable(R.drawable.doodle_sticker_delete);
		handleIcon = ResourceHelper.getDrawable(R.drawable.doodle_sticker_handler);
		
		// A leading #W<digits>#H<digits> prefix is removed before hashing, so the cache path
		// depends only on the rest of the URL.
		String keyMd5 = StickerCatalog.getStickerUrl(keyStr).replaceFirst("^#W[0-9]+#H[0-9]+", "");
		keyMd5 = HashUtil.md5(keyMd5);
		String fullPath = StoragePaths.getInstance().getStickerPath(keyMd5);
		Bitmap bitmap = DiskCache.getInstance().getBitmap(fullPath);
		// On a cache miss the sticker waits for a load listener to call setBitmapDrawable and
		// updateLayout.
		if (bitmap != null) {
			bitmapDrawable = new BitmapDrawable(bitmap);
			hasBitmap = true;
		} else {
			hasBitmap = false;
		}
		
		updateLayout();
		
		sourceKey = keyStr;
	}
	
	public void updateLayout() {
		if (hasBitmap == false) {
			return;
		}
		drawableWidth = bitmapDrawable.getIntrinsicWidth();
		drawableHeight = bitmapDrawable.getIntrinsicHeight();
		if (firstLayout) {
			// The integer division runs before the float conversion. With screenLong 1080 and
			// width 200, x is 440, which setBounds treats as the center; at scale 2, left is 240
			// and right is 640.
			float paddingX = (screenLong - drawableWidth)/2;
	        float paddingY = (screenShort - drawableHeight)/2;
	        
	        float pieceFlag = 2;
			
	        float x = paddingX;
	        float y = paddingY;
	        float scaleX = pieceFlag;
			float scaleY = pieceFlag;
			float rotation = 0f;
			
	        // The result is not checked, so a rejected first placement still clears firstLayout
	        // and leaves the default Transform.
	        setBounds(x, y, scaleX, scaleY, rotation);
			firstLayout = false;
			
		} else {
			// Later layouts keep the center and scale, pull the center back to 100 or
			// screenLong/screenShort minus 100 when the stored bounds lie off screen, and reset
			// rotation to 0.
			float x = transform.x;
			float y = transform.y;
			float scaleX = transform.scaleX;
			float scaleY = transform.scaleY;
			float rotation = 0;
			
			// cancel scroll out the screen
			if (right < 100) { // left scroll out
				x = 100;
			} else if (left > screenLong - 100) { // right scroll out
				x = screenLong - 100;
			}
			
			if (bottom < 100) { // top scroll out
				y = 100;
			} else if (top > screenShort - 100) { // bottom scroll out
				y = screenShort - 100;
			}
			
			setBounds(x, y, scaleX, scaleY, rotation);
		}
	}
	
	private boolean setBounds(float _x, float _y, float _sx, float _sy, float _r) {
		// Half sizes use integer division, so 201 gives 100. At scale 2 and center (500, 400), a
		// 200×100 drawable spans 300–700 horizontally and 300–500 vertically.
		float xw = drawableWidth / 2;
		float yh = drawableHeight / 2;
		
		// calculate the boundary, because the sticker can totally scroll
		// out of the screen
		float left, top, right, bottom;
		
		// apply scale
		xw *= _sx;
		yh *= _sy;
		
		left = _x - xw;
		top = _y - yh;
		right = _x + xw;
		bottom = _y + yh;

		// A rejected placement changes nothing and returns false, so callers keep the previous
		// state.
		if (left > screenLong - 100 || right < 100 || top > screenShort - 100 || bottom < 100) {
			return false;
		}

		transform.x = _x;
		transform.y = _y;
		transform.scaleX = _sx;
		transform.scaleY = _sy;
		transform.rotation = _r;
		
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		
		return true;
	}
	
	@Override
	public boolean applyState(TransformCallback callback, int flag) {
		// When bit 2 of flag is set, each axis takes its own scale; otherwise both axes use the
		// single getScale value.
		return setBounds(callback.getX(), callback.getY(), (flag & 2) != 0 ? callback.getScaleX() : callback.getScale(), (flag & 2) != 0 ? callback.getScaleY() : callback.getScale(), callback.getRotation());
	}

	@Override
	public boolean containsPoint(float x, float y) {
		return x >= left && x <= right && y >= top && y <= bottom;
	}

	@Override
	public boolean hitsDeleteHandle(float x, float y) {
		// deleteRect exists only after a selected draw, so this must follow one.
		return deleteRect.contains((int)x, (int)y);
	}
	
	@Override
	public Transform getTransform() {
		return transform;
	}
	
	public void restoreTransform(Transform transform) {
		// A restored transform that setBounds rejects is silently dropped.
		setBounds(transform.x, transform.y, transform.scaleX, transform.scaleY, transform.rotation);
	}

	public void draw(Canvas canvas) {
		canvas.save();
		float rotateX = (left + right) / 2;
		float rotateY = (top + bottom) / 2;
		Rect bounds = new Rect((int)left, (int)top, (int)right, (int)bottom);
		bitmapDrawable.setBounds(bounds);
		canvas.translate(rotateX, rotateY);
		// The rotation is stored in radians and converted to degrees, so π/2 gives 90.
		canvas.rotate(180 * transform.rotation / Float.valueOf((float) Math.PI));
		canvas.translate(-rotateX, -rotateY);
		bitmapDrawable.draw(canvas);
		
		// When isApi11OrLater is false, the canvas is restored here, before the border and icon,
		// so they are drawn unrotated; otherwise they share the sticker's rotation.
		if (!GoogleServices.isApi11OrLater()) {
			canvas.restore();
		}

		if (selected) {
			bounds.left -= BORDER_PADDING;
			bounds.right += BORDER_PADDING;
			bounds.top -= BORDER_PADDING;
			bounds.bottom += BORDER_PADDING;

			// draw border
			canvas.drawLine(bounds.left - 1, bounds.top, bounds.left - 1, bounds.bottom, paint);
			canvas.drawLine(bounds.left, bounds.top - 1, bounds.right, bounds.top - 1, paint);
			canvas.drawLine(bounds.right + 1, bounds.top, bounds.right + 1, bounds.bottom, paint);
			canvas.drawLine(bounds.left, bounds.bottom + 1, bounds.right, bounds.bottom + 1, paint);

			// draw delete handle
			deleteRect = new Rect(bounds);
			// Both offsets use half the icon height, which centers a square icon on the padded
			// border's top-left corner.
			deleteRect.left -= deleteIcon.getIntrinsicHeight() / 2;
			deleteRect.top -= deleteIcon.getIntrinsicHeight() / 2;
			deleteRect.right = deleteRect.left + deleteIcon.getIntrinsicWidth();
			deleteRect.bottom = deleteRect.top + deleteIcon.getIntrinsicHeight();
			deleteIcon.setBounds(deleteRect);
			deleteIcon.draw(canvas);
		}
		
		if (GoogleServices.isApi11OrLater()) {
			canvas.restore();
		}
	}

	public boolean hasBitmap() {
		return hasBitmap;
	}
	
	@Override
	public void setSelected(boolean b) {
		selected = b;
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	@Override
	public float getX() {
		return transform.x;
	}

	@Override
	public float getY() {
		return transform.y;
	}

	@Override
	public float getScaleX() {
		return transform.scaleX;
	}

	@Override
	public float getScaleY() {
		return transform.scaleY;
	}

	@Override
	public float getRotation() {
		return transform.rotation;
	}
	
	/**
	 * Drops references to the drawable and icons; draw and updateLayout must not run afterwards.
	 */
	public void release() {
		if (bitmapDrawable != null) {
			BitmapDrawable bd = (BitmapDrawable)bitmapDrawable;
			Bitmap bitmap = bd.getBitmap();
			bitmapDrawable = null;
		}
		deleteIcon = null;
		handleIcon = null;
	}

	/**
	 * Load listeners call this and then updateLayout, which does the first placement if none has
	 * happened yet.
	 */
	public void setBitmapDrawable(BitmapDrawable drawable) {
		bitmapDrawable = drawable;
		hasBitmap = true;
	}

	@Override
	public int getIndex() {
		return index;
	}

	@Override
	public String getKey() {
		return sourceKey;
	}
}
