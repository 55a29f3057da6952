package com.veltenex.ui.base;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer that shrinks and fades pages as they move away from the centre of a ViewPager.
 */
public class BBZoomOutPageTransformer implements ViewPager.PageTransformer
{

    @Override
    public void transformPage(View view, float position)
    {

        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        // Position is the page offset in page widths, so 0 is centred and -1 or 1 is fully off one
        // edge.
        if (position < -1)
        {   
            // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        }
        else if (position <= 1)
        {   // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(mMinScale, 1 - Math.abs(position));
            // With the minimum scale of 0.85 on a 1000 px page, the shrunken page leaves a 75 px
            // margin on each side.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // Pages left of centre shift right and pages right of centre shift left, which keeps
            // adjacent pages close together as they shrink.
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between mMinScale and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            view.setAlpha(
                                                (scaleFactor - mMinScale) 
                                                / (1 - mMinScale) * (1 - mMinAlpha) + mMinAlpha);


        }
        else
        {   // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);

        }
    }

    /**
     * Scale never drops below this, and alpha is mapped linearly from this scale up to 1.
     */
    private static final float mMinScale = 0.85f;
    private static final float mMinAlpha = 0.5f;
}
