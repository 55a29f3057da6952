/*
 * Plays a short pop-in for a like or dislike label. Over 400 ms a value runs from 0 to 200 and is
 * used both as the label's image alpha and to shrink its scale from 1.4 to 1.0. Each instance runs
 * one animation at a time, and a startAnimation call during a run is refused and reported as
 * onFlipCancelled. When the animation ends or is cancelled, the running flag clears and the
 * callback gets onFlipCommitted or onFlipCancelled with the stored direction.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.zalsabex.app.mm.R;
import com.veltenex.util.ViewHelper;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class FlipLabelAnimator implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener
{
    /**
     * End value of the animation; it is both the alpha ceiling and part of the scale formula.
     */
    private static float travelDistance = 200;
    private boolean towardLike;
    private FlipDragCallback callback;
    private boolean running = false;
    private ImageView label;
    /**
     * When true the label is hidden after the animation; BTFlipDragView creates both of its
     * animators with false.
     */
    private boolean hideOnEnd;
    
    public FlipLabelAnimator(boolean hideOnEnd)
    {
        this.hideOnEnd = hideOnEnd;
    }
    
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void startAnimation(boolean toward, ImageView label, FlipDragCallback callback)
    {
        // A second request during a run gets onFlipCancelled with its own direction, not the
        // running one, and changes no state.
        if (running)
        {
            if (callback != null)
            {
                callback.onFlipCancelled(toward);
            }
            return;
        }

        // Kept for the listener callbacks below, which take only the Animator and need these to
        // know the label and direction.
        this.towardLike = toward;
        this.callback = callback;
        this.label = label;
        this.running = true;
        
        ValueAnimator animator = ValueAnimator.ofFloat(0, travelDistance);

        animator.setStartDelay(0);
        animator.setDuration(400);
        
        animator.addListener(this);
        animator.addUpdateListener(this);
        
        animator.start();
    }
    
    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        Float value = (Float)animation.getAnimatedValue();

        if (value != null && label != null)
        {
            // intValue truncates, so alpha steps from 0 to 200 in whole units.
            ViewHelper.setImageAlpha(value.intValue(), label);

            // Example: value 0 gives 1 + 0.002*200 = 1.4, value 100 gives 1.2, and value 200 gives
            // 1.0.
            label.setScaleX(1.0f + 0.002f * (travelDistance - value));
            label.setScaleY(1.0f + 0.002f * (travelDistance - value));
        }
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        // The drawable is chosen from towardLike here, whichever ImageView the caller passed.
        if (label != null)
        {
            label.setVisibility(View.VISIBLE);
            label.bringToFront();
            ViewHelper.setImageAlpha(0, label);
            
            if (towardLike)
            {
                label.setImageResource(R.drawable.flip_like_btn_l_highlighted);
            }
            else
            {
                label.setImageResource(R.drawable.zalsabex_flip_dislike_label);
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        if (label != null && hideOnEnd)
        {
            label.setVisibility(View.INVISIBLE);
        }
        
        // running is cleared before the callback, so the callback may start a new animation on
        // this instance.
        running = false;
        
        if (callback != null)
        {
            callback.onFlipCommitted(towardLike);
        }
        
        // The label reference is dropped so the instance holds no view between animations.
        label = null;
    }

    @Override
    public final void onAnimationCancel(Animator animation)
    {
        if (label != null && hideOnEnd)
        {
            label.setVisibility(View.INVISIBLE);
        }
        
        running = false;

        if (callback != null)
        {
            callback.onFlipCancelled(towardLike);
        }
        
        label = null;
    }

    @Override
    public final void onAnimationRepeat(Animator animation)
    {
    }
}
