/*
 * Supplies the post button as a Badge: its drawable is the post button image, and pressing it asks
 * the post view to prepare the post.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;

final class PostButtonAction extends Badge {
    final BBBuzzPostView postView;

    PostButtonAction(BBBuzzPostView view) {
        postView = view;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.post_btn;
    }

    @Override
    public final void doAction(View v) {
        postView.onPreparePost();
    }
}
