package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * CircleImageView that can skip the circular crop and draw the raw drawable.
 */
public class TTCircleImageView extends CircleImageView {
    private boolean circleHidden = false;

    public TTCircleImageView(Context context) {
        super(context);
    }

    public TTCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsCircleHidden(boolean circleHidden) {
        this.circleHidden = circleHidden;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // When hidden, the drawable is drawn as is with no circle clip. Nothing is drawn until a
        // drawable is set, because getDrawable() may return null.
        if (circleHidden) {
            if (getDrawable() != null) {
                getDrawable().draw(canvas);
            }
        }else{
            super.onDraw(canvas);
        }
    }
}
