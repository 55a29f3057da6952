/*
 * Hides the on-screen keyboard of the post view's message input whenever the attached view is
 * clicked, and does nothing else.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.veltenex.ui.control.InputMethodUtil;

final class AttachmentClickListener implements View.OnClickListener {
    final BBBuzzPostView postView;

    AttachmentClickListener(BBBuzzPostView view) {
        postView = view;
    }

    @Override
    public final void onClick(View v) {
        InputMethodUtil.hideSoftInput(postView.messageInput);
    }
}
