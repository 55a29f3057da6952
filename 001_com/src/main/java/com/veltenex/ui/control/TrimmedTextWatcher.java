/*
 * A text watcher that sets the view's fullText to null on every text change; its before-change and
 * after-change hooks do nothing.
 */
package com.veltenex.ui.control;

import android.text.Editable;
import android.text.TextWatcher;

final class TrimmedTextWatcher implements TextWatcher {
    final BBTrimmedTextView view;

    TrimmedTextWatcher(BBTrimmedTextView view) {
        this.view = view;
    }

    @Override
    public final void afterTextChanged (Editable s) {

    }

    @Override
    public final void beforeTextChanged (CharSequence s, int start,
                                         int count, int after) {

    }

    @Override
    public final void onTextChanged (CharSequence s, int start,
                                     int before, int count) {
        // Any change to the text discards the stored full text.
        view.fullText = null;
    }
}
