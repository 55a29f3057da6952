package com.zalsabex.bars.ui.posts;

class BTBarPostsView$17 implements Runnable
{
    final BTBarPostsView outer;

    BTBarPostsView$17(final BTBarPostsView this$0) {
        super();
        this.outer = this$0;
    }
    
    @Override
    public void run() {
        // Kept as a Runnable so the keyboard can be hidden after a delay or on another thread's
        // post.
        this.outer.hideKeyboard();
    }
}
