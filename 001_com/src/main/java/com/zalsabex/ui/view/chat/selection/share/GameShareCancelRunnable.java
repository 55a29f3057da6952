/*
 * Runs after GameShareMetadataCallback succeeds or fails. It first cancels the pending timeout
 * task so that task does not store a second item later. It then stores a GameUrlShareItem built
 * from the preview fields, the game id and the open id, and refreshes the host only for Buzz
 * shares (ShareTo 1 or absent).
 */
package com.zalsabex.ui.view.chat.selection.share;

import com.veltenex.model.GameExtraInfo;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ClipboardHelper;

final class GameShareCancelRunnable implements Runnable
{
    final GameShareHandler owner;

    GameShareCancelRunnable(GameShareHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        if (owner.timeoutTask != null)
        {
            owner.timeoutTask.cancelRunnable();
        }

        GameExtraInfo gameExtraInfo = new GameExtraInfo(owner.gameId, owner.openId);
        ClipboardHelper.getInstance().setCopiedTransferableAndPersist(new GameUrlShareItem(owner.title,
                owner.imageUrl, owner.description, owner.url, -1, gameExtraInfo));
        if (owner.intent.getIntExtra("com.ixtefen.msdk.share.ShareTo", 1) == 1)
        {
            MainThread.getInstance().post(new GameShareRefreshRunnable(owner));
        }
    }
}
