/*
 * Refreshes the game share host after a link preview is stored, and skips the call when the
 * handler has no host.
 */
package com.zalsabex.ui.view.chat.selection.share;

final class GameShareRefreshRunnable implements Runnable
{
    final GameShareHandler owner;

    GameShareRefreshRunnable(GameShareHandler owner)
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
