/*
 * Redraws the Buzz post host after text, an image or a link preview has been stored, and does
 * nothing if the host is null.
 */
package com.zalsabex.ui.view.chat.selection.share;

final class PostRefreshRunnable implements  Runnable
{
    final ExternalPostToBuzzHandler owner;

    PostRefreshRunnable(ExternalPostToBuzzHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        if (owner.host != null)
        {
            owner.host.refresh();
        }
    }
}
