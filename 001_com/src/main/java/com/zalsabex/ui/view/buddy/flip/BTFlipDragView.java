/*
 * Card view that tilts and fades a like or dislike label as it is dragged sideways. Controllers
 * call dragBy with the card's horizontal offset. The first crossing past threshold on one side
 * starts that side's FlipLabelAnimator and records committedOffset. Later offsets only change
 * alpha and rotation until the other side's threshold is crossed. When the animator ends it calls
 * onFlipCommitted, which resets the label scale and reapplies the last dragOffset. resetDrag
 * zeroes both offsets so the next crossing can start an animation again.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.app.AppConfig;
import com.veltenex.platform.GoogleServices;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ViewHelper;

public class BTFlipDragView extends RelativeLayout implements FlipDragCallback
{
    /**
     * Offsets are clamped to plus or minus maxOffset, which also scales label alpha and rotation.
     * On a 1080-pixel-wide screen it is 360.
     */
    private int maxOffset = AppConfig.screenWidth / 3;
    private int threshold = DimensionConstants.sizeFive;
    
    private ImageView likeLabel; 
    private ImageView dislikeLabel;

    private FlipLabelAnimator likeAnimator;
    private FlipLabelAnimator dislikeAnimator;

    /**
     * Set only when the label animators exist, and every use of likeAnimator or dislikeAnimator is
     * behind this flag.
     */
    private boolean animationsEnabled = false;
    
    public BTFlipDragView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    public BTFlipDragView(Context context)
    {
        super(context);
        initViews(context);
    }

    @SuppressWarnings("deprecation")
    private void initViews(Context context)
    {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        
        likeLabel = new FlipImageView(context, (byte) 0);
        likeLabel.setVisibility(View.VISIBLE);
        ViewHelper.setImageAlpha(0, likeLabel);
        likeLabel.setImageResource(R.drawable.flip_like_btn_l_highlighted);
        
        
        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        
        dislikeLabel = new FlipImageView(context, (byte) 0);
        dislikeLabel.setImageResource(R.drawable.zalsabex_flip_dislike_label);
        dislikeLabel.setVisibility(View.VISIBLE);
        ViewHelper.setImageAlpha(0, dislikeLabel);
        
        addView(likeLabel, params);
        addView(dislikeLabel, params2);
        likeLabel.setClickable(false);
        dislikeLabel.setClickable(false);
        
        this.setClickable(true);

        // Below API 12 no animators are created, and dragBy falls back to fading both labels by
        // alpha.
        if (GoogleServices.isApi12OrLater())
        {
            likeAnimator = new FlipLabelAnimator(false);
            dislikeAnimator = new FlipLabelAnimator(false);
            animationsEnabled = true;            

            if (Build.MANUFACTURER.contains("samsung"))
            {
                // For one manufacturer string the card renders on a software layer.
                this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }
    }
    
    /**
     * Offset at which a label animation started. Zero means none, and the sign tells which side.
     * resetDrag sets it back to zero.
     */
    int committedOffset = 0;
    /**
     * Last offset applied through the fading path; onFlipCommitted reapplies it.
     */
    int dragOffset = 0;
    
    protected final void resetDrag()
    {
        committedOffset = 0;
        dragOffset = 0;
        this.clearAnimation();
        
        likeLabel.setVisibility(View.INVISIBLE);
        dislikeLabel.setVisibility(View.INVISIBLE);
    }
    
    protected final void dragBy(int offset)
    {
        if (offset > this.maxOffset)
        {
            offset = this.maxOffset;
        }
        else if (offset < -this.maxOffset)
        {
            offset = -this.maxOffset;
        }
        
        // A positive committedOffset blocks this branch, so the like animation starts once per
        // crossing. It can start again only after resetDrag or a dislike commit sets
        // committedOffset to zero or below.
        if (animationsEnabled && committedOffset <= 0 && offset > threshold)
        {
            committedOffset = offset;
            
            likeLabel.setVisibility(View.VISIBLE);
            likeAnimator.startAnimation(true, likeLabel, this);
            dislikeLabel.setVisibility(View.GONE);
        }
        else if (animationsEnabled && committedOffset >= 0 && offset < -threshold)
        {
            committedOffset = offset;
            
            dislikeLabel.setVisibility(View.VISIBLE);
            dislikeAnimator.startAnimation(false, dislikeLabel, this);
            likeLabel.setVisibility(View.GONE);
        }
        else
        {
            dragOffset = offset;
            int value = Math.abs(offset);

            if (!animationsEnabled)
            {
                likeLabel.setVisibility(View.VISIBLE);
                dislikeLabel.setVisibility(View.VISIBLE);
            }

            // Example with maxOffset 360: offset 180 gives alpha 180*200/360 = 100. The clamp
            // keeps alpha at 200 or less.
            int alpha = value * 200 / maxOffset;
            
            if (offset > 0)
            {
                ViewHelper.setImageAlpha(alpha, likeLabel);
                ViewHelper.setImageAlpha(0, dislikeLabel);
            }
            else
            {
                ViewHelper.setImageAlpha(alpha, dislikeLabel);
                ViewHelper.setImageAlpha(0, likeLabel);
            }
            
            if (GoogleServices.isApi11OrLater())
            {
                // The division is done in integers before the float conversion, so the angle is
                // whole degrees. Offset 180 gives 3600/360 = 10, and an offset of plus or minus
                // maxOffset gives plus or minus 20.
                float angle = offset * 20 / maxOffset;
                this.setRotation(angle);
            }
        }
    }
    
    @TargetApi(11)
    @Override
    public final void onFlipCommitted(boolean towardLike)
    {
        // Restores the committed label's scale to 1. It then reapplies the last non-committing
        // offset so the label alpha and card rotation match the current drag.
        if (towardLike)
        {
            likeLabel.setScaleX(1f);
            likeLabel.setScaleY(1f);
        }
        else
        {
            dislikeLabel.setScaleX(1f);
            dislikeLabel.setScaleY(1f);
        }
        dragBy(dragOffset);
    }

    /**
     * Refused or cancelled label animations need nothing here; the labels keep their current alpha
     * and visibility.
     */
    @Override
    public final void onFlipCancelled(boolean towardLike)
    {
    }
}
