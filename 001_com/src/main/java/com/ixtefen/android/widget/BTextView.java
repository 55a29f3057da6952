/*
 * A TextView that keeps FontHelper's shared typeface in place while fonts are enabled. The
 * constructors apply it, and both text appearance changes and typeface calls apply it again
 * afterwards. The background setter is chosen by API level.
 */
package com.ixtefen.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class BTextView extends TextView {

    public BTextView(Context context) {
        super(context);
        initFont();
    }

    public BTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }

    public BTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont();
    }

    private void initFont(){
        if (FontHelper.fontEnabled)
            this.setTypeface(FontHelper.getTypeface());
    }

    @Override
    public void setTextAppearance(int resId) {
        // Uses the one-argument setTextAppearance from API 23 and the context overload on older
        // levels; the font is applied again afterwards because an appearance can carry its own
        // typeface.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1){
            super.setTextAppearance(resId);
        } else {
            super.setTextAppearance(getContext(), resId);
        }
        initFont();
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // When fonts are enabled, the typeface just set is replaced at once by the shared one.
        super.setTypeface(tf, style);
        if (FontHelper.fontEnabled)
            initFont();
    }

    @Override
    public void setBackground(Drawable background) {
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1){
            super.setBackground(background);
        } else {
            super.setBackgroundDrawable(background);
        }
    }
}
