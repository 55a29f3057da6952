/*
 * Avatar view on the BBLocalImageView2 loader. It keys images as the id plus "_normal" in the
 * AvatarManager square cache, shows default_avatar while loading or on error, and cross-fades from
 * that default to the loaded bitmap. setAvatarId shows a bitmap already in ImageCache at once and
 * otherwise switches on background loading. Either way it records the id, tags the view with it
 * and passes the key to setImageId. Badges are inset by the view's padding.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;

import com.zalsabex.DrawableIds;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.image.BBLocalImageView2;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.media.AvatarManager;
import com.veltenex.media.ImageCache;
import com.veltenex.media.NetworkImageLoadTask;
import com.veltenex.util.AppLog;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBAvatarControl2 extends BBLocalImageView2 {
	private static final int badgeMarginRight;
	private static final int badgeMarginBottom;
	private static final int badgeWidth;
	private static final int badgeHeight;
	protected long avatarId = 1L;
	private Bitmap badgeBitmap;
	private Paint badgePaint;
	private boolean publicBadge = false;
	private boolean clubBadge = false;

	static {
		badgeMarginRight = DimensionConstants.sizeThree;
		badgeMarginBottom = DimensionConstants.sizeThree;

		DisplayUtil.getInstance();
		badgeWidth = DisplayUtil.dpToPx(13);
		DisplayUtil.getInstance();
		badgeHeight = DisplayUtil.dpToPx(16);
	}

	public BBAvatarControl2(Context context) {
		super(context);
		init();
	}

	public BBAvatarControl2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BBAvatarControl2(Context context, AttributeSet attrs, int i) {
		super(context, attrs, i);
		init();
	}

	private void init() {
		// mLoader and the default and error ids must be set here, before any setAvatarId passes
		// mLoader to setImageId.
		mLoader = AvatarManager.getInstance().getSquareCache();
		setDefaultImageResId(DrawableIds.default_avatar);
		setErrorImageResId(DrawableIds.default_avatar);
	}

	public void setAvatarId(long avatarId) {
		// A hit skips background loading and shows the bitmap at once; a miss leaves loading to
		// setImageId below.
		Bitmap bm = ImageCache.getInstance().getBitmap(avatarKey(avatarId));
		if (bm != null) {
			setBackgroundLoading(false);
			setImageBitmap(bm);
		} else {
			setBackgroundLoading(true);
		}
		this.avatarId = avatarId;
		// The tag holds the id as a boxed Long.
		setTag(avatarId);
		setImageId(avatarKey(avatarId), mLoader);
	}

	@Override
	public void setImageBitmapOnLoad(Bitmap bm) {
		// Marks the bitmap as 160 dpi (mdpi) so BitmapDrawable scales it to the screen, e.g. a
		// 100px bitmap draws 200px wide on a 320 dpi screen. bm must not be null.
		bm.setDensity(160);
		TransitionDrawable td = new TransitionDrawable(new Drawable[] {
				ResourceHelper.getDrawable(DrawableIds.default_avatar),
				new BitmapDrawable(getResources(), bm) });
		setImageDrawable(td);
		// With cross-fade on, the default avatar fades out over the 300 ms instead of staying
		// visible under the new image.
		td.setCrossFadeEnabled(true);
		td.startTransition(300);
	}

	@Override
	protected ImageLoadRunnable getLoadingRunnable() {
		// Reads avatarId when called, so the task loads whichever id the latest setAvatarId
		// stored.
		return new NetworkImageLoadTask(avatarId, this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
			if ((this.publicBadge) || (this.clubBadge)) {
				if (this.badgeBitmap != null) {
					// Position subtracts padding as well, e.g. at 2x density the badge is 26px
					// wide, so on a 100px canvas with 4px right padding x = 100 − 26 −
					// badgeMarginRight − 4.
					canvas.drawBitmap(this.badgeBitmap, canvas.getWidth()
							- badgeWidth - badgeMarginRight - getPaddingRight(),
							canvas.getHeight() - badgeHeight - badgeMarginBottom
									- getPaddingBottom(), this.badgePaint);
				}
			}
		} catch (IllegalArgumentException e) {
			// Drawing a recycled bitmap throws; both catches only log, so the frame is skipped
			// instead of crashing.
			AppLog
					.error("cannot draw recycled image in avatar - illegal argument");
		} catch (RuntimeException e) {
			AppLog
					.error("cannot draw recycled image in avatar - runtime exception");
		}
	}

	public void setPublicAvatarType(boolean show) {
		this.publicBadge = show;
		// Every true call decodes pa_badge again and replaces the shared bitmap and paint; false
		// only clears the flag and keeps the bitmap.
		if (show) {
			this.badgeBitmap = BitmapFactory.decodeResource(getResources(),
					DrawableIds.pa_badge);
			this.badgePaint = new Paint();
			this.badgePaint.setAntiAlias(true);
			this.badgePaint.setFilterBitmap(true);
			this.badgePaint.setDither(true);
		}
	}

	public void setClubAvatarType(boolean show) {
		this.clubBadge = show;
		// The most recently enabled type picks the bitmap, which both flags then share.
		if (show) {
			this.badgeBitmap = BitmapFactory.decodeResource(getResources(),
					DrawableIds.club_label);
			this.badgePaint = new Paint();
			this.badgePaint.setAntiAlias(true);
			this.badgePaint.setFilterBitmap(true);
			this.badgePaint.setDither(true);
		}
	}

	protected String avatarKey(long avatarId) {
		// For example, id 42 gives "42_normal", the key used both for the ImageCache lookup and
		// for setImageId.
		return String.valueOf(avatarId) + "_normal";
	}

	public final void reloadDefault() {
		// When mDefaultImageId is 0 there is no default, so the current image is left alone.
		if (mDefaultImageId != 0)
			setImageResource(mDefaultImageId);
	}
}
