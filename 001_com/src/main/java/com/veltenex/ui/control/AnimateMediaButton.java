/*
 * ImageView button that refuses clicks while an animation runs; when the animation ends it clears
 * it, becomes clickable again and swaps to one of two images chosen by the reset flag.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalsabex.DrawableIds;
import com.veltenex.util.ResourceHelper;

public class AnimateMediaButton extends ImageView {

	private boolean reset;

	public AnimateMediaButton(Context context) {
		super(context);
	}

	public AnimateMediaButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AnimateMediaButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onAnimationEnd() {
		super.onAnimationEnd();
		clearAnimation();
		setClickable(true);
		// The flag is read only here, so setReset must come before the animation ends: true
		// restores the media button image, false shows the rotated plus.
		if (this.reset) {
			setImageDrawable(ResourceHelper.getDrawable(DrawableIds.zalsabex_chat_view_media_btn));
		} else {
			setImageDrawable(ResourceHelper.getDrawable(DrawableIds.plus_btn_rotated));
		}
		
	}

	@Override
	protected void onAnimationStart() {
		super.onAnimationStart();
		setClickable(false);
	}

	public void setReset(boolean reset) {
		this.reset = reset;
	}
	
	
}
