package com.veltenex.ui.base;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.animation.view.ViewAnimationHelper;

/**
 * Pages slide in with a fade and shrink on the right, down to MIN_SCALE.
 */
public class BBDepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.7f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            ViewAnimationHelper.setAlpha(view, 0);

        } else if (position <= 0) { // [-1,0]
            // Use the default slide transition when moving to the left page
            ViewAnimationHelper.setAlpha(view, 1 + position);
            ViewAnimationHelper.setTranslationX(view, 0);
            ViewAnimationHelper.setScaleX(view, 1);
            ViewAnimationHelper.setScaleY(view, 1);

        } else if (position <= 1) { // (0,1]
            // Fade the page out.
            ViewAnimationHelper.setAlpha(view, 1 - position);

            // Counteract the default slide transition
            ViewAnimationHelper.setTranslationX(view, pageWidth * -position);

            // Scale the page down (between MIN_SCALE and 1)
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE)
                    * (1 - Math.abs(position));
            ViewAnimationHelper.setScaleX(view, scaleFactor);
            ViewAnimationHelper.setScaleY(view, scaleFactor);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            ViewAnimationHelper.setAlpha(view, 0);
        }
    }
}
