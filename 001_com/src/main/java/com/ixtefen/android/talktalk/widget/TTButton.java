/*
 * A Button subclass whose three constructors only pass their arguments on to Button, so it behaves
 * like a plain Button.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class TTButton extends Button {
    public TTButton(Context context) {
        super(context);
    }

    public TTButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
