/*
 * EditText that stores a KeyboardListener given through setKeyboardListener and overrides
 * onKeyPreIme, which reads the event's key code and then returns EditText's own handling of the
 * key unchanged.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class TTEditText extends EditText {

    private KeyboardListener keyboardListener;

    public TTEditText(Context context) {
        super(context);
    }

    public TTEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        event.getKeyCode();
        return super.onKeyPreIme(keyCode, event);
    }
}
