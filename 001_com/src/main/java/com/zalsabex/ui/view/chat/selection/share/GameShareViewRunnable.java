/*
 * Posted by the game image and link callbacks to refresh the host once their item is stored.
 */
package com.zalsabex.ui.view.chat.selection.share;

final class GameShareViewRunnable implements Runnable
{
    final GameShareHandler owner;

    GameShareViewRunnable(GameShareHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        owner.host.refresh();
    }
}
