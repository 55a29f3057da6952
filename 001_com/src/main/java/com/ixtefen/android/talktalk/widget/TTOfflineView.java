/*
 * Shows an offline cover with a loading effect and an optional tip, fading itself out when hidden.
 * init expects the cover, loading and tip views to be bound already and sets up the handler,
 * loading runnable and fade animation. Before Lollipop the loading view only gets a translucent
 * background and no runnable is made, so show and hide skip posting. show posts the runnable to
 * the main-thread handler, while hide and detaching from the window remove it.
 */
package com.ixtefen.android.talktalk.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.ColorRes;
import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;
import com.squareup.picasso.Picasso;

public class TTOfflineView extends RelativeLayout {

	// Offset added to the loading view's start position
	private static final int loadingOffset = DisplayUtils.dpToPx(10);

	Handler handler;

	ImageView coverImage;

	ImageView loadingView;

	TextView loadingTip;

	/**
	 * Set in init from the loading drawable; for example, with a 1080 px screen, a 400 px drawable
	 * and a 10 dp offset of 30 px, translateStart is 1080 - 400 + 30 = 710 and translateEnd is 0.
	 */
	int translateStart;
	int translateEnd;
	Matrix matrix;
	Runnable loadingRunnable;

	static final int lineWidth = DisplayUtils.dpToPx(1);

	public TTOfflineView(Context context) {
		super(context);
	}

	public TTOfflineView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TTOfflineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public TTOfflineView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	/**
	 * Requires loadingView to be non-null, so it may only run after the views are bound.
	 */
	protected final void init() {
		handler = new Handler(Looper.getMainLooper());
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			loadingView.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.black_30));

		} else {

			loadingRunnable = new LoadingRunnable(TTOfflineView.this);

			Drawable bgDrawable = ContextCompat.getDrawable(getContext(), DrawableRes.loading_bg);
			// A missing drawable is only logged; the translation range then stays 0 while the
			// runnable is still created.
			if(bgDrawable == null) {
				Logger.error("Cannot find loading resource");
			} else {
				loadingView.setImageDrawable(bgDrawable);
				translateStart = DisplayUtils.getScreenWidth() - bgDrawable.getIntrinsicWidth() + loadingOffset;
				translateEnd = 0;
			}
		}

		// Fades from fully opaque to transparent over 1 s after a 1 s delay, speeding up as it
		// goes; its listener handles the end of the fade.
		fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
		fadeAnimation.setInterpolator(new AccelerateInterpolator());
		fadeAnimation.setStartOffset(1000);
		fadeAnimation.setDuration(1000);
		fadeAnimation.setAnimationListener(new FadeAnimationListener(TTOfflineView.this));
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops a pending loading step from running on the main thread after the view leaves the
		// window.
		if(handler != null && loadingRunnable != null) {
			handler.removeCallbacks(loadingRunnable);
		}
	}

	/**
	 * Keeps a strong reference to the icon target so it is not lost while Picasso loads it.
	 */
	private com.squareup.picasso.Target iconTarget;
	public void setIcon(String url) {
		// Null or empty URLs are ignored and leave the current icon unchanged; otherwise the
		// request uses a quarter of the screen's width and height.
		if(!TextUtils.isEmpty(url)) {
			iconTarget = new IconTarget(TTOfflineView.this);
			Picasso.with(getContext()).load(url)
					.a(DisplayUtils.getScreenWidth()/4, DisplayUtils.getScreenHeight()/4)
					.e().into(iconTarget);
		}
	}

	private Animation fadeAnimation;

	public final void show() {
		setVisibility(View.VISIBLE);
		if(handler != null && loadingRunnable != null) {
			handler.post(loadingRunnable);
		}
		Logger.info("show offline view");
	}

	public final void hide() {
		if(handler != null && loadingRunnable != null) {
			handler.removeCallbacks(loadingRunnable);
		}

		// The fade starts only from the visible state, so calling hide on a hidden view does
		// nothing beyond removing the runnable.
		if (getVisibility() == View.VISIBLE) {
			startAnimation(fadeAnimation);
			Logger.info("hide offline view");
		}
	}

	public void setLoadingTip(String tip) {
		// The tip is made visible on every call, even when the text is empty.
		loadingTip.setVisibility(TextView.VISIBLE);
		loadingTip.setText(tip);
	}
}
