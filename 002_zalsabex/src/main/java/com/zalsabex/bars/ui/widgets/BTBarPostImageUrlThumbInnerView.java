/*
 * Image view placed inside the URL thumbnail layout that reports load failures back to that layout
 * so it can hide itself, and shows each loaded bitmap center-cropped with square corners.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

class BTBarPostImageUrlThumbInnerView extends BTBarThreadThumbBaseView {

	final BTBarPostImageUrlThumbView owner;
	
	public BTBarPostImageUrlThumbInnerView(BTBarPostImageUrlThumbView owner, Context context) {
		super(context);
		this.owner = owner;
	}

	public BTBarPostImageUrlThumbInnerView(BTBarPostImageUrlThumbView owner, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.owner = owner;
	}

	public BTBarPostImageUrlThumbInnerView(BTBarPostImageUrlThumbView owner, Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.owner = owner;
	}
	
	@Override
	public void setImageBitmapOnLoad(Bitmap bitmap) {
		super.setImageBitmapOnLoad(bitmap);
		// BitmapDrawable scales its intrinsic size from the bitmap density to the display density,
		// so with 160 on a 480 dpi screen a 100-pixel bitmap reports 300 pixels.
		bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
		setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Replaces whatever drawable the base load step set with the density-adjusted one.
		setImageDrawable(new BitmapDrawable(getResources(), bitmap));
	}
	
	@Override
	protected void initView(Context context){
		super.initView(context);
		setAdjustViewBounds(true);
		setScaleType(ImageView.ScaleType.CENTER_CROP);
		setRadius(0);
		setDefaultImageOptimized();		
	}
	
	@Override
	public void onUrlLoadFailure() {
		owner.onUrlLayoutLoadFailure();
	}
	
}
