/*
 * Finishes the game image path started by GameShareHandler.handleImage. When the thumbnail and
 * image URLs are ready, it builds a GameImageItem from them plus the game id, open id, media tag
 * and message extras, stores it, and posts GameShareViewRunnable to refresh the host. When no
 * bitmap is produced, it shows a toast, sets a result intent and closes the host.
 */
package com.zalsabex.ui.view.chat.selection.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.app.mm.R;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.media.ThumbnailCallback;
import com.veltenex.data.chat.ToastManager;

final class GameShareImageCallback implements ThumbnailCallback
{
    final GameShareHandler owner;

    GameShareImageCallback(GameShareHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onThumbnailReady(String thumbUrl, String imageUrl)
    {
        Bundle bundle = owner.intent.getExtras();
        // GameId defaults to 0; each string extra is passed as read, so an absent one arrives as
        // null.
        GameImageItem item = new GameImageItem(bundle.getInt("com.ixtefen.msdk.share.GameId", 0), thumbUrl,
                imageUrl, bundle.getString("com.ixtefen.msdk.share.OpenId"),
                bundle.getString("com.ixtefen.msdk.share.MediaTagName"),
                bundle.getString("com.ixtefen.msdk.share.MessageExt"));
        ClipboardHelper.getInstance().setCopiedTransferableAndPersist(item);
        MainThread.getInstance().post(new GameShareViewRunnable(owner));
    }

    @Override
    public final void onBitmapNull()
    {
        ToastManager.getInstance().showToastWithLogRes(R.string.image_load_fail);

        final Intent intent = new Intent();
        // The result carries Result 0 and Error 2 under RESULT_OK, the same values
        // GameShareLinkCallback sends.
        intent.putExtra("Result", 0);
        intent.putExtra("Error", 2);
        owner.host.setResult(Activity.RESULT_OK, intent);

        owner.host.finish();
    }
}
