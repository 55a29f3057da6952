/*
 * Runnable that calls the posts view's hideKeyboard when run, so the call can be queued.
 */
package com.zalsabex.bars.ui.posts;

class BTBarPostsView$HideKeyboardRunnable implements Runnable
{
    final BTBarPostsView outer;

    BTBarPostsView$HideKeyboardRunnable(final BTBarPostsView postsView) {
        super();
        this.outer = postsView;
    }
    
    @Override
    public void run() {
        this.outer.hideKeyboard();
    }
}
