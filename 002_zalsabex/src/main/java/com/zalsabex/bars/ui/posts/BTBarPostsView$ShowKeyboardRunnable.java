/*
 * Runnable that focuses the comment box and opens the soft keyboard on it; it does nothing while
 * the box is null.
 */
package com.zalsabex.bars.ui.posts;

import com.veltenex.ui.control.KeyboardHelper;

class BTBarPostsView$ShowKeyboardRunnable implements Runnable
{
    final BTBarPostsView outer;

    BTBarPostsView$ShowKeyboardRunnable(final BTBarPostsView postsView) {
        super();
        this.outer = postsView;
    }
    
    @Override
    public void run() {
        if (this.outer.mCommentEditText != null) {
            this.outer.mCommentEditText.requestFocus();
            KeyboardHelper.showKeyboard(this.outer.mCommentEditText);
        }
    }
}
