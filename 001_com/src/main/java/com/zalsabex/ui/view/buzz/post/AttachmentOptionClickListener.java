/*
 * Hides the soft keyboard of the post view's message input on each click, the same behaviour as
 * the attachment click listener.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.veltenex.ui.control.InputMethodUtil;

final class AttachmentOptionClickListener implements View.OnClickListener {
    final BBBuzzPostView postView;

    AttachmentOptionClickListener(BBBuzzPostView view) {
        postView = view;
    }

    @Override
    public final void onClick(View v) {
        InputMethodUtil.hideSoftInput(postView.messageInput);
    }
}
