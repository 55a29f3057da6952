package com.veltenex.chat3;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Converts dp and sp to pixels with the screen's metrics, and names the screen's density bucket
 * ("mdpi" ... "xxxhdpi") that image URLs carry. init (and its other names) reads the metrics again.
 */
public final class DisplayUtil {

	private static final DisplayUtil INSTANCE = new DisplayUtil();
	private static DisplayMetrics metrics;

	/** A small padding of 5 dp, in pixels. */
	public static int smallPadding = dpToPx(5);

	private DisplayUtil() {
	}

	public static DisplayUtil getInstance() {
		return INSTANCE;
	}

	public static DisplayUtil sharedInstance() {
		return INSTANCE;
	}

	public static void init() {
		metrics = Resources.getSystem().getDisplayMetrics();
	}

	public static void ensureLoaded() {
		if (metrics == null) {
			init();
		}
	}

	public static void ensureInitialized() {
		ensureLoaded();
	}

	public static void refreshMetrics() {
		init();
	}

	private static DisplayMetrics metrics() {
		ensureLoaded();
		return metrics;
	}

	public static int dpToPx(float dp) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()));
	}

	public static int dp(float dp) {
		return dpToPx(dp);
	}

	public static int dp2px(float dp) {
		return dpToPx(dp);
	}

	public static int toPx(float dp) {
		return dpToPx(dp);
	}

	public static int toPixels(float dp) {
		return dpToPx(dp);
	}

	public static int scale(float dp) {
		return dpToPx(dp);
	}

	public static int scaledWidth(float dp) {
		return dpToPx(dp);
	}

	public int dpToPixel(float dp) {
		return dpToPx(dp);
	}

	public static float spToPx(float sp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics());
	}

	public static float pxToDp(float px) {
		return px / metrics().density;
	}

	public static int getDensityDpi() {
		return metrics().densityDpi;
	}

	public float getScreenDensity() {
		return metrics().density;
	}

	public static String getSuffix() {
		int dpi = getDensityDpi();
		if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
			return "mdpi";
		} else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
			return "hdpi";
		} else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
			return "xhdpi";
		} else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
			return "xxhdpi";
		}
		return "xxxhdpi";
	}

	public static String getImageSuffix() {
		return getSuffix();
	}

	public static String getDensitySuffix() {
		return getSuffix();
	}
}
