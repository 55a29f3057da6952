/*
 * Shows the user's avatar as a circle. When a bitmap loads, it is scaled to the view's size and
 * wrapped in a clamped BitmapShader. onDraw uses that shader to paint a rounded rect whose corner
 * radii are half the width and height. The bitmap is also set as the second layer of a 100 ms
 * cross-fade from the default avatar. Until a bitmap arrives, shader is null and onDraw falls back
 * to the base drawing.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

public class BBRadarAvatar extends BBAvatarControl2 {

	private BitmapShader shader;
	private RectF bounds;
	private Paint paint = new Paint();
	
	public BBRadarAvatar(Context context) {
		super(context);
	}

	public BBRadarAvatar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BBRadarAvatar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override 
	public void setAvatarId(long avatarId) {
		// Stores the id, tags the view with it, and starts loading the image whose key is built
		// from it with the inherited loader.
		this.avatarId = avatarId;
		this.setTag(avatarId);
		String key = this.avatarKey(avatarId);
		this.setImageId(key, mLoader);
	}

	@Override
	public void setImageBitmapOnLoad(Bitmap bitmap) {
		// Needs the view to be laid out, since the bitmap is scaled to the current width and
		// height, and createScaledBitmap rejects a size of zero.
		bitmap = Bitmap.createScaledBitmap(bitmap, getWidth(), getHeight(), true);
		bitmap.setDensity(160);
		shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		bounds = new RectF(0,0,getWidth(),getHeight());

		if (paint == null) {
			paint = new Paint();
			paint.setAntiAlias(true);
		}
		paint.setShader(shader);
		
		TransitionDrawable drawable = new TransitionDrawable(
				new Drawable[]{ResourceHelper.getDrawable(R.drawable.default_avatar), new BitmapDrawable(this.getResources(), bitmap)});
		drawable.setCrossFadeEnabled(true);
		drawable.startTransition(100);
        setImageDrawable(drawable);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		
		// Errors from drawing, such as a recycled bitmap, are logged, so that one bad frame does
		// not crash the view.
		try {
			if (shader == null) {
				super.onDraw(canvas);
			} else {
				canvas.drawRoundRect(bounds, this.getWidth()/2, this.getHeight()/2, paint);
			}
		} catch (IllegalArgumentException e) {
			AppLog.error("cannot draw recycled image in avatar - illegal argument");
		} catch (RuntimeException e) {
			AppLog.error("cannot draw recycled image in avatar - runtime exception");
		}
	}
}
