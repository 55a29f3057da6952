/*
 * Loading header that inflates its layout in each constructor through initView and prepares a
 * progress-out animation whose listener receives this view. setVisibility is overridden to do
 * nothing, so calling it never changes the view's visibility.
 */
package com.zalsabex.buzz.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.zalsabex.buzz.BuzzAnimResources;
import com.zalsabex.buzz.BuzzLayoutIds;
import com.zalsabex.buzz.BuzzViewIds;

public class BTBuzzLoadingHeader extends FrameLayout {

    View loadingView;
    private Animation loadingAnimation;

    public BTBuzzLoadingHeader(Context context) {
        super(context);
        initView(context);
    }

    public BTBuzzLoadingHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BTBuzzLoadingHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Shared by every constructor; inflating with this view as root makes loading_view findable
     * right after.
     */
    private void initView(Context context){
        inflate(context, BuzzLayoutIds.bt_buzz_loading_header, this);
        loadingView = findViewById(BuzzViewIds.loading_view);

        // Loaded and given its listener here, but not started in this class.
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), BuzzAnimResources.progress_out);
        loadingAnimation.setAnimationListener(new HideOnEndAnimationListener(this));
    }

    @Override
    public void setVisibility(int visibility) {
        // Visibility changes are ignored
    }
}
