/*
 * A ViewPager page change listener type that adds no methods of its own.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {}
