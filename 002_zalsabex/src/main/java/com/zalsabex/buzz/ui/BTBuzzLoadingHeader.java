/*
 * Frame layout that inflates a loading indicator and fades it out on request: hideLoading plays
 * the progress_out animation, and its listener hides the indicator once the animation ends.
 */
package com.zalsabex.buzz.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.zalsabex.buzz.R;

public class BTBuzzLoadingHeader extends FrameLayout {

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
     * All three constructors end here, so the indicator view and its hide animation exist before
     * hideLoading can be called.
     */
    private void initView(Context context)
    {
        this.inflate(context, R.layout.bt_buzz_loading_header, this);
        mLoadingView = findViewById(R.id.loading_view);
        mHideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.progress_out);
        mHideAnimation.setAnimationListener(new Animation.AnimationListener() {
            
            @Override
            public void onAnimationStart(Animation animation) {
                
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
                
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                // Setting GONE only at the end lets the fade play fully; nothing in this class
                // shows the indicator again.
                mLoadingView.setVisibility(View.GONE);
            }
        });
    }

    // Visibility changes on the header itself are ignored
    @Override
    public void setVisibility(int visibility)
    {
        
    }
   
    public void hideLoading()
    {
        mLoadingView.startAnimation(mHideAnimation);
    }
    
    View mLoadingView;
    private Animation mHideAnimation;
}
