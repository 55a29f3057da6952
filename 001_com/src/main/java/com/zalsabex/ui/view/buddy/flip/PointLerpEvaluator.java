/*
 * Type evaluator that linearly interpolates between two Points and truncates each coordinate's
 * step to an int.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.animation.TypeEvaluator;
import android.annotation.TargetApi;
import android.graphics.Point;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class PointLerpEvaluator implements TypeEvaluator
{
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue)
    {
        Point start = (Point)startValue;
        Point end = (Point)endValue;
        
        // Example: start (100,50), end (40,20) and fraction 0.25 give x = -15 + 100 = 85. For y,
        // (int)-7.5 is -7 because the cast truncates toward zero, so y = -7 + 50 = 43.
        int x = (int) ((float)( end.x - start.x ) * fraction) + start.x;
        int y = (int) ((float)( end.y - start.y ) * fraction) + start.y;
        
        return new Point(x, y);
    }
}
