/*
 * Type evaluator that returns how far a Point has moved from the start, not its position. Start
 * (10,0), end (310,0) and fraction 0.5 give (150,0), and the start is never added back.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.animation.TypeEvaluator;
import android.annotation.TargetApi;
import android.graphics.Point;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class PointDeltaEvaluator implements TypeEvaluator
{
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue)
    {
        Point start = (Point)startValue;
        Point end = (Point)endValue;
        // The products are truncated toward zero.
        int x = (int) (( end.x - start.x ) * fraction);
        int y = (int) (( end.y - start.y ) * fraction);
        return new Point(x, y);
    }
}
