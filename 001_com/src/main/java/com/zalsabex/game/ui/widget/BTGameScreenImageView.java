/*
 * Holds a fixed-size screenshot image and passes a URL, an error drawable and the view's own size
 * through the ak call chain, which ends with this view.
 */
package com.zalsabex.game.ui.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalsabex.game.R;
import com.veltenex.helper.DimenUtil;
import com.squareup.a.ak;

public class BTGameScreenImageView extends ImageView
{
    private int mViewWidth;
    private int mViewHeight;
    
    private static final int ITEM_MARGIN = DimenUtil.spacingUnit;
    
    public BTGameScreenImageView(Context context)
    {
        super(context);
        
        // With a spacingUnit of 8, the width is 128 and the height is 128 × 1.5 = 192; because 16
        // × 1.5 is 24, the int cast never truncates.
        mViewWidth = DimenUtil.spacingUnit * 16;
        mViewHeight = (int) (DimenUtil.spacingUnit * 16 * 1.5);
        
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mViewWidth, mViewHeight);
        // Margins are set on the top, bottom and left, with none on the right.
        params.setMargins(ITEM_MARGIN, ITEM_MARGIN, 0, ITEM_MARGIN);
        setLayoutParams(params);
    }

    public void setImageUrl(String url)
    {
        ak.a(getContext())
            .a(url)
            .a(R.drawable.image_error)
            .a(mViewWidth, mViewHeight)
            .e()
            .a(BTGameScreenImageView.this);
    }
}
