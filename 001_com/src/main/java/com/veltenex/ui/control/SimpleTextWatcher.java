package com.veltenex.ui.control;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that does nothing until a subclass overrides the step it needs.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
