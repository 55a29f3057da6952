/*
 * Fallback armed by GameShareHandler for link shares. After 10 or 15 seconds it stores a
 * GameUrlShareItem from the current preview fields (empty if metadata never came) plus the game id
 * and open id. For Buzz shares (ShareTo 1 or absent) it also posts a host refresh.
 * GameShareCancelRunnable cancels it once metadata arrives.
 */
package com.zalsabex.ui.view.chat.selection.share;

import com.veltenex.model.GameExtraInfo;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.util.CancelableRunnable;

final class GameShareTimeoutTask extends CancelableRunnable
{
    final GameShareHandler owner;

    GameShareTimeoutTask(GameShareHandler owner)
    {
        this.owner = owner;
    }

    @Override
    protected final void start()
    {
        GameExtraInfo gameExtraInfo = new GameExtraInfo(owner.gameId, owner.openId);
        ClipboardHelper.getInstance().setCopiedTransferableAndPersist(new GameUrlShareItem(owner.title,
                owner.imageUrl, owner.description, owner.url, -1, gameExtraInfo));
        if (owner.intent.getIntExtra("com.ixtefen.msdk.share.ShareTo", 1) == 1)
        {
            MainThread.getInstance().post(new GameShareRefreshRunnable(owner));
        }
    }
}
