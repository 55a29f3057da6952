/*
 * Runnable that refreshes the post-circle view's circle list and does nothing while that view has
 * no circleAdapter.
 */
package com.zalsabex.ui.view.buzz.circle;

final class PostCircleRefreshTask implements Runnable
{
    final BTBuzzPostCircleView view;
    
    PostCircleRefreshTask(final BTBuzzPostCircleView view) {
        super();
        this.view = view;
    }
    
    @Override
    public final void run() {
        if (this.view.circleAdapter != null) {
            this.view.circleAdapter.refreshList();
        }
    }
}
