/*
 * Finishes the game link path started by GameShareHandler.handleText. The compressed ImgData
 * becomes the thumbnail of a GameShareItem, whose game id, title, description, URL, open id, media
 * tag and message extras are read straight from the intent. The item is stored and the host
 * refreshed through GameShareViewRunnable, and this path makes no metadata download. If no bitmap
 * results, it shows the failure toast, sets the same error result as GameShareImageCallback and
 * closes the host.
 */
package com.zalsabex.ui.view.chat.selection.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.app.mm.R;
import com.veltenex.chat.item.GameShareItem;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.media.ThumbnailCallback;
import com.veltenex.data.chat.ToastManager;

final class GameShareLinkCallback implements ThumbnailCallback
{
    final GameShareHandler owner;

    GameShareLinkCallback(GameShareHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onThumbnailReady(String thumbUrl, String imageUrl)
    {
        Bundle bundle = owner.intent.getExtras();
        GameShareItem item = new GameShareItem(bundle.getInt("com.ixtefen.msdk.share.GameId", 0),
                bundle.getString("com.ixtefen.msdk.share.Title"),
                bundle.getString("com.ixtefen.msdk.share.Description"),
                bundle.getString("com.ixtefen.msdk.share.Url"), thumbUrl,
                bundle.getString("com.ixtefen.msdk.share.OpenId"),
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
        intent.putExtra("Result", 0);
        intent.putExtra("Error", 2);
        owner.host.setResult(Activity.RESULT_OK, intent);

        owner.host.finish();
    }
}
