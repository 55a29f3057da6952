/*
 * Avatar image view that shows either a cached avatar bitmap or a default image and can draw a
 * small badge bitmap in its bottom-right corner. setAvatarId shows the default for id 1 or a cache
 * miss, and on a miss posts an AvatarLoadRunnable to BackgroundTasks. refreshAvatar applies a
 * cached bitmap only while its id still matches the current avatarId. createImageTask hands the
 * base loader the current id with the same default.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.zalsabex.DrawableIds;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.image.BBLocalImageView;
import com.veltenex.image.ImageLoader;
import com.veltenex.image.LoadRequest;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.media.AvatarManager;
import com.veltenex.util.AppLog;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBAvatarControl extends BBLocalImageView {
	private static final int badgeMarginRight;
	private static final int badgeMarginBottom;
	private static final int badgeWidth;
	private static final int badgeHeight;
	/**
	 * The value 1 means no avatar, and setAvatarId then always shows avatar_def.
	 */
	protected long avatarId = 1L;
	/**
	 * Decoded on the first setPublicAvatarType(true) or setClubAvatarType(true) and kept, so
	 * whichever type is enabled first decides the bitmap drawn for both.
	 */
	private Bitmap badgeBitmap;
	private Paint badgePaint;
	private boolean publicBadge = false;
	private boolean clubBadge = false;

	static {
		// The badge is 13x16 dp converted to pixels, with a sizeFive right margin and a sizeThree
		// bottom margin, all computed once when the class loads.
		badgeMarginRight = DimensionConstants.sizeFive;
		badgeMarginBottom = DimensionConstants.sizeThree;

		DisplayUtil.getInstance();
		badgeWidth = DisplayUtil.dpToPx(13);
		DisplayUtil.getInstance();
		badgeHeight = DisplayUtil.dpToPx(16);
	}

	public BBAvatarControl(Context context) {
		super(context);
		applyPadding();
	}

	public BBAvatarControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyPadding();
	}

	public BBAvatarControl(Context context, AttributeSet attrs, int i) {
		super(context, attrs, i);
		applyPadding();
	}

	private void applyPadding() {
		int padding = DimensionConstants.sizeTwo;
		setPadding(padding, padding, padding, padding);
	}

	public long getAvatarId() {
		return avatarId;
	}

	@Override
	protected final LoadRequest createImageTask(boolean fromCached) {
		// Cancels the view's current task before asking ImageLoader for the current avatarId, with
		// avatar_def as the fallback image.
		cancelTask();

		return ImageLoader.loadLocal(this,
				avatarId, DrawableIds.avatar_def, fromCached);

	}

	public void setAvatarId(long avatarId) {
		this.avatarId = avatarId;
		if (avatarId == 1L) {
			setImageDrawable(ResourceHelper
					.getDrawable(DrawableIds.avatar_def));
		} else {
			Bitmap avatarBitmap = AvatarManager.getInstance().getNormalAvatar(
					avatarId);
			if (avatarBitmap != null) {
				setImageBitmap(avatarBitmap);
			} else {
				setImageDrawable(ResourceHelper
						.getDrawable(DrawableIds.avatar_def));
				// The default image stays up until a loaded bitmap is applied.
				BackgroundTasks.getInstance().post(
						new AvatarLoadRunnable(this, avatarId));
			}
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
			if ((this.publicBadge) || (this.clubBadge)) {
				if (this.badgeBitmap != null) {
					// The badge is placed from the view size and ignores padding, e.g. at 2x
					// density the badge is 26px wide, so in a 120px view x = 120 − 26 −
					// badgeMarginRight.
					canvas.drawBitmap(this.badgeBitmap, getWidth()
							- badgeWidth - badgeMarginRight, getHeight()
							- badgeHeight - badgeMarginBottom,
							this.badgePaint);
				}
			}
		} catch (IllegalArgumentException e) {
			// Drawing a recycled bitmap throws; both catches only log, so that frame is skipped
			// rather than crashing the view.
			AppLog
					.error("cannot draw recycled image in avatar - illegal argument");
		} catch (RuntimeException e) {
			AppLog
					.error("cannot draw recycled image in avatar - runtime exception");
		}
	}

	protected final void refreshAvatar(long avatarId) {
		// Ids other than the current one are ignored, so a late result for an earlier id cannot
		// overwrite the view; a cache miss here is only logged.
		if (avatarId == this.avatarId) {
			Bitmap avatarBitmap = AvatarManager.getInstance().getNormalAvatar(
					avatarId);
			if (avatarBitmap != null)
				setImageBitmap(avatarBitmap);
			else {
				AppLog.error("Can not happen.");
			}
		}
	}


	public void setPublicAvatarType(boolean show) {
		this.publicBadge = show;
		// Turning the flag off keeps the bitmap and paint; onDraw simply stops drawing the badge
		// while both flags are false. The paint's anti-alias, filter and dither settings smooth
		// the scaled badge.
		if ((this.badgeBitmap == null) && (show)) {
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
		if ((this.badgeBitmap == null) && (show)) {
			this.badgeBitmap = BitmapFactory.decodeResource(getResources(),
					DrawableIds.club_label);
			this.badgePaint = new Paint();
			this.badgePaint.setAntiAlias(true);
			this.badgePaint.setFilterBitmap(true);
			this.badgePaint.setDither(true);
		}
	}

}
