/*
 * Keeps the send button in step with the comment input by asking the view to update it after every
 * text change.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.text.Editable;
import android.text.TextWatcher;

final class CommentTextWatcher implements TextWatcher {

    CommentTextWatcher(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only this callback does any work; TextWatcher requires the other two, and they are left
        // empty.
        view.updateSendButton(view.sendButton);
    }

    final BTBuzzDetailView view;
}
