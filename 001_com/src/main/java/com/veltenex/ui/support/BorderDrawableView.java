/*
 * Draws a solid background and separate borders on any of the four edges, each with its own width,
 * using one shared anti-aliased Paint. The widths and colours come from XML attributes or from the
 * setters, and onDraw reads them on every pass.
 */
package com.veltenex.ui.support;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalsabex.StyleableIds;

public class BorderDrawableView extends View {
	/**
	 * -1 means no border; onDraw draws an edge only when its width is greater than 0.
	 */
	private float leftBorderWidth = -1;
	private float bottomBorderWidth = -1;
	private float rightBorderWidth = -1;
	private float topBorderWidth = -1;
	private int solidColor;
	private int borderStrokeColor;

	private Paint strokePaint;

	/**
	 * This constructor creates strokePaint with the default stroke colour.
	 */
	public BorderDrawableView(Context context) {
		super(context);
		setStrokeColor(borderStrokeColor);
	}

	public BorderDrawableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		final Resources.Theme theme = context.getTheme();
		// An attribute that is missing falls back to -1 for a width and to 0, which is fully
		// transparent, for a colour.
		TypedArray a = theme.obtainStyledAttributes(attrs,
				StyleableIds.BorderDrawableView, 0, 0);
		try {
			topBorderWidth = a.getDimensionPixelSize(
					StyleableIds.BorderDrawableView_topBorderStroke, -1);
			bottomBorderWidth = a.getDimensionPixelSize(
					StyleableIds.BorderDrawableView_bottomBorderStroke, -1);
			leftBorderWidth = a.getDimensionPixelSize(
					StyleableIds.BorderDrawableView_leftBorderStroke, -1);
			rightBorderWidth = a.getDimensionPixelSize(
					StyleableIds.BorderDrawableView_rightBorderStroke, -1);

			solidColor = a.getColor(
					StyleableIds.BorderDrawableView_solidColor, 0);
			borderStrokeColor = a.getColor(
					StyleableIds.BorderDrawableView_borderStrokeColor, 0);
			setStrokeColor(borderStrokeColor);
		} finally {
			// The finally block hands the TypedArray back to the system even if reading an
			// attribute throws.
			if (a != null) {
				a.recycle();
			}
		}
	}

	public void setStrokeColor(int color) {
		// Each call replaces the Paint, so any stroke width or shadow set on the old one is
		// dropped and set again at the next onDraw.
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setColor(color);
		invalidate();
	}

	public void setSolidColor(int solidColor) {
		this.solidColor = solidColor;
		invalidate();
	}

	/**
	 * The arguments come in the order left, bottom, right, top, unlike the top-first order of the
	 * XML constructor. This method does not call invalidate, so the new widths show at the next
	 * redraw.
	 */
	public void setStoke(float left, float bottom, float right, float top) {
		leftBorderWidth = left;
		bottomBorderWidth = bottom;
		rightBorderWidth = right;
		topBorderWidth = top;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// drawColor fills the whole canvas, so the borders are painted on top of the solid colour.
		canvas.drawColor(solidColor);
		// The shadow uses borderStrokeColor, which is the colour from XML. A colour passed later
		// to setStrokeColor changes the line but not this field.
		strokePaint.setShadowLayer(10, 10, 10, borderStrokeColor);
		if (topBorderWidth > 0) {

			strokePaint.setStrokeWidth(topBorderWidth);
			// A stroke is centred on its line, so along each edge about half of its width falls
			// outside the view's bounds.
			canvas.drawLine(0, 0, getMeasuredWidth(), 0, strokePaint);
		}
		if (leftBorderWidth > 0) {
			strokePaint.setStrokeWidth(leftBorderWidth);
			canvas.drawLine(0, 0, 0, getMeasuredHeight(), strokePaint);
		}
		if (rightBorderWidth > 0) {
			strokePaint.setStrokeWidth(rightBorderWidth);
			canvas.drawLine(getMeasuredWidth(), 0, getMeasuredWidth(),
					getMeasuredHeight(), strokePaint);
		}
		if (bottomBorderWidth > 0) {
			strokePaint.setStrokeWidth(bottomBorderWidth);
			canvas.drawLine(0, getMeasuredHeight(), getMeasuredWidth(),
					getMeasuredHeight(), strokePaint);
		}
	}
}
