/*
 * Layout that fills itself with one inner thumbnail view and loads an image URL into it, keeping
 * the last URL and whether it failed. A new request is made only when the URL changes; repeating a
 * URL that failed hides the layout again without reloading.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class BTBarPostImageUrlThumbView extends LinearLayout {
	
	/**
	 * Starts empty so the first non-empty URL always differs and triggers a load.
	 */
	private String mUrl="";
	private boolean mOnError=false;
	
	BTBarPostImageUrlThumbInnerView mPostImageItemThumb;
	
	public BTBarPostImageUrlThumbView(Context context) {
		super(context);
		addPostImageItemThumb(context);
	}

	public BTBarPostImageUrlThumbView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addPostImageItemThumb(context);
	}
	
	private void addPostImageItemThumb(Context context) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mPostImageItemThumb = new BTBarPostImageUrlThumbInnerView(this, context);
		mPostImageItemThumb.setLayoutParams(params);
		addView(mPostImageItemThumb);
	}
	
	public void setImageUrl(String url) {
		// Null or empty hides only the inner view and marks the error; this layout's own
		// visibility is left unchanged.
		if (TextUtils.isEmpty(url)) {
			mUrl = "";
			mOnError = true;
			mPostImageItemThumb.setVisibility(View.GONE);
			mPostImageItemThumb.setImageUrl(mUrl);
			return;
		}
		
		if (!mUrl.equals(url)) {
			mUrl = url;
			mOnError = false;
			// Undoes the GONE set by an earlier failure.
			setVisibility(View.VISIBLE);
			mPostImageItemThumb.setVisibility(View.VISIBLE);
			mPostImageItemThumb.setImageUrl(mUrl);
		} else if (mOnError) {
			onUrlLayoutLoadFailure();
		}
	}
	
	/**
	 * Called by the inner view when its URL load fails.
	 */
	final void onUrlLayoutLoadFailure() {
		setVisibility(GONE);
		mOnError = true;
	}
	
}
