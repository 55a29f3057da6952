/*
 * Loading spinner frame that inflates its layout once and starts with its icon invisible. show
 * plays the progress animation for 600 ms, with LoadingStepInterpolator and ShowAnimationListener
 * attached. hide plays the exit animation only if the icon is visible, and hideIcon hides it at
 * once without animating.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.zalsabex.AnimRes;
import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;

public class BBLoadingIndicator extends FrameLayout {

    View iconView;
    private Animation showAnimation;
    private Animation hideAnimation;

    public BBLoadingIndicator(Context context) {
        super(context);
        this.initView(context);
    }

    public BBLoadingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public BBLoadingIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    private void initView(Context context) {
        // inflate is View's static method; passing this frame as root attaches the inflated layout
        // to it.
        this.inflate(context, LayoutIds.bt_buzz_loading_indicator, this);
        iconView = this.findViewById(ResourceIds.loading_icon);
        // The icon starts invisible; hide and hideIcon act only once something has made it
        // visible.
        iconView.setVisibility(View.INVISIBLE);

        showAnimation = AnimationUtils.loadAnimation(this.getContext(), AnimRes.progress_anim);
        showAnimation.setDuration(600);
        showAnimation.setInterpolator(new LoadingStepInterpolator(this));
        showAnimation.setAnimationListener(new ShowAnimationListener(this));

        hideAnimation = AnimationUtils.loadAnimation(this.getContext(), AnimRes.progress_out);
        hideAnimation.setAnimationListener(new HideAnimationListener(this));
    }

    public final void show() {
        iconView.startAnimation(showAnimation);
    }

    public final void hide() {
        // The exit animation runs only on a visible icon, so hiding an indicator that is already
        // hidden does nothing.
        if (iconView.getVisibility() == View.VISIBLE) {
            iconView.startAnimation(hideAnimation);
        }
    }

    public final void hideIcon() {
        if (iconView.getVisibility() == View.VISIBLE) {
            iconView.setVisibility(View.INVISIBLE);
        }
    }
}
