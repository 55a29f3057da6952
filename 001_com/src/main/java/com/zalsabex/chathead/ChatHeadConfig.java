package com.zalsabex.chathead;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

import com.facebook.rebound.SpringConfig;

/**
 * Sizes, positions and spring settings of the chat-head overlay, measured from the screen once by
 * initDimensions when the service starts.
 */
final class ChatHeadConfig
{
    static int screenWidth;
    static int screenHeight;
    /** The side of a (square) head. */
    static int headSize;
    static int headWidth;
    /** Where a head rests on the left and on the right side. */
    static int minX;
    static int maxX;
    /** The trash button's Y while hidden, just above the screen. */
    static int leftEdge;
    /** The trash button's Y while shown. */
    static int smallSize;
    /** The trash button's side, collapsed and expanded. */
    static int deleteButtonSmall;
    static int deleteButtonLarge;
    /** How near the trash centre a finger must come to drop the head into it. */
    static int snapThreshold;
    /** The fling speed, in pixels per second, that swipes a head away. */
    static int swipeDistance;
    /** How far a swipe must travel. */
    static int oneThirdWidth;
    /** The most heads shown at once. */
    static int velocityFactor = 5;
    /** How long a drag lasts before the trash button shows. */
    static long longPressTimeout;

    static SpringConfig defaultSpringConfig = SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0);
    /** Applies a new head's first layout. */
    static SpringConfig rightEdge = SpringConfig.fromOrigamiTensionAndFriction(100.0, 10.0);
    static SpringConfig fastSpringConfig = SpringConfig.fromOrigamiTensionAndFriction(200.0, 15.0);
    static SpringConfig releaseSpringConfig = SpringConfig.fromOrigamiTensionAndFriction(120.0, 10.0);

    private ChatHeadConfig()
    {
    }

    static void initDimensions(Context context)
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        headSize = (int) (56 * metrics.density);
        headWidth = headSize;
        minX = 0;
        maxX = screenWidth - headWidth;
        deleteButtonSmall = (int) (64 * metrics.density);
        deleteButtonLarge = (int) (88 * metrics.density);
        leftEdge = -deleteButtonLarge;
        smallSize = (int) (24 * metrics.density);
        snapThreshold = deleteButtonLarge;
        swipeDistance = ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 4;
        oneThirdWidth = screenWidth / 3;
        longPressTimeout = ViewConfiguration.getLongPressTimeout();
    }
}
