package com.zalsabex.chathead;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalsabex.AnimRes;
import com.zalsabex.ResourceIds;

/**
 * Starts the fade-out once the head has sprung into the trash button.
 */
final class FadeOutSpringListener extends SimpleSpringListener
{
    final ChatHeadTouchListener touchListener;


    FadeOutSpringListener(ChatHeadTouchListener touchHandler)
    {
        this.touchListener = touchHandler;
    }


    /**
     * This fires when the spring comes to rest, and onSpringEndStateChange fires when its end
     * value changes. Either one starts the same fade-out and removal, so both can run for one
     * drop.
     */
    @Override
    public final void onSpringAtRest(Spring spring)
    {
        super.onSpringAtRest(spring);
        Animation animation =
                AnimationUtils.loadAnimation(
                        this.touchListener.chatHead.getHeadView().getContext(),
                        AnimRes.alpha_out);
        animation.setAnimationListener(new RemoveAnimationListener(this.touchListener));
        this.touchListener.chatHead
                .getHeadView().findViewById(ResourceIds.imgview).startAnimation(animation);
    }


    @Override
    public final void onSpringEndStateChange(Spring spring)
    {
        super.onSpringEndStateChange(spring);
        Animation animation =
                AnimationUtils.loadAnimation(
                        this.touchListener.chatHead.getHeadView().getContext(),
                        AnimRes.alpha_out);
        animation.setAnimationListener(new RemoveAnimationListener(this.touchListener));
        this.touchListener.chatHead
                .getHeadView().findViewById(ResourceIds.imgview).startAnimation(animation);
    }

}
