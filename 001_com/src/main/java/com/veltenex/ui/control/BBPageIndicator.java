/*
 * A page indicator is a ViewPager page-change listener that adds no methods of its own.
 */
package com.veltenex.ui.control;

import android.support.v4.view.ViewPager;

public interface BBPageIndicator extends ViewPager.OnPageChangeListener {
}
