/*
 * A Button that applies FontHelper's shared typeface from every constructor when
 * FontHelper.fontEnabled is true.
 */
package com.ixtefen.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

public class BButton extends Button {

    public BButton(Context context) {
        super(context);
        initFont();
    }

    public BButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }

    public BButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont();
    }

    private void initFont(){
        if (FontHelper.fontEnabled)
            this.setTypeface(FontHelper.getTypeface());
    }

    @Override
    public void setBackground(Drawable background) {
        // Uses setBackground on API 18 and up, and setBackgroundDrawable on API 17 and below,
        // where this condition is false.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1){
            super.setBackground(background);
        } else {
            super.setBackgroundDrawable(background);
        }
    }

}
