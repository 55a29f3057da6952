package com.zalsabex.bars.ui.posts;

import com.veltenex.ui.control.KeyboardHelper;

class BTBarPostsView$18 implements Runnable
{
    final BTBarPostsView outer;

    BTBarPostsView$18(final BTBarPostsView this$0) {
        super();
        this.outer = this$0;
    }
    
    @Override
    public void run() {
        // The edit text may be null if the view is not built yet or was torn down when this runs.
        if (this.outer.mCommentEditText != null) {
            this.outer.mCommentEditText.requestFocus();
            // Focus is requested first so the keyboard attaches to the comment box.
            KeyboardHelper.showKeyboard(this.outer.mCommentEditText);
        }
    }
}
