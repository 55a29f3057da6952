/*
 * Switches the sharing view's paste button between two roles as the address text changes. Empty
 * text makes it a paste button; non-empty text gives it the clear label and the preview click
 * listener. The linkEnabled flag records the current role, so the listener and label are swapped
 * once per transition rather than on every keystroke.
 */
package com.zalsabex.ui.view.buzz.post;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalsabex.app.mm.R;
import com.veltenex.util.ResourceHelper;

final class ClipboardTextWatcher implements TextWatcher {
    final BTBuzzPostContentSharingView sharingView;

    ClipboardTextWatcher(BTBuzzPostContentSharingView view) {
        sharingView = view;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            sharingView.pasteButton.setOnClickListener(sharingView.pasteClickListener);
            sharingView.pasteButton.setText(ResourceHelper.getString(R.string.label_paste));
            sharingView.linkEnabled = true;
        } else if (sharingView.linkEnabled) {
            sharingView.pasteButton.setOnClickListener(sharingView.previewClickListener);
            sharingView.pasteButton.setText(ResourceHelper.getString(R.string.bt_clear));
            sharingView.linkEnabled = false;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void afterTextChanged(Editable s) {}
}
