/*
 * An EditText whose three constructors each replace the typeface with FontHelper's shared one when
 * FontHelper.fontEnabled is true; otherwise it keeps the font from its style.
 */
package com.ixtefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class BEditText extends EditText {

    public BEditText(Context context) {
        super(context);
        initFont();
    }

    public BEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }

    public BEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont();
    }

    private void initFont(){
        if (FontHelper.fontEnabled)
            this.setTypeface(FontHelper.getTypeface());
    }

}
