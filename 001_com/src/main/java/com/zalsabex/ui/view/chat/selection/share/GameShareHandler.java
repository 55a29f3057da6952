/*
 * Handles shares coming from a game, whose data arrives in extras under the com.ixtefen.msdk.share
 * prefix. It replaces the base routing with its own dispatchShare, which picks a path from the
 * ItemType extra. Link items fetch metadata and arm GameShareTimeoutTask. The other two types
 * compress the ImgData bytes and let GameShareImageCallback or GameShareLinkCallback build the
 * item. The ShareTo extra, read by getShareTarget and by the preview writers, chooses between the
 * Buzz and chat views and decides whether the host refreshes after a link preview.
 */
package com.zalsabex.ui.view.chat.selection.share;

import android.content.Intent;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.selection.BTChatSelectionView;
import com.zalsabex.ui.view.chat.selection.BTExternalGameToBuzzShareView;
import com.zalsabex.ui.view.chat.selection.ChatSelectionHost;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ImageCompressDispatcher;
import com.veltenex.media.ShareTarget;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.UrlUtils;

public final class GameShareHandler extends ShareHandler
{
    /**
     * Set to 1 in the constructor and never reassigned.
     */
    public final int shareMode;

    /**
     * GameShareMetadataCallback supplies title, description and imageUrl, while url, gameId and
     * openId are read from the intent.
     */
    String title = "";
    String url = "";
    String imageUrl = "";
    String description = "";
    int gameId = 0;
    String openId = "";

    /**
     * Posted with a delay after the metadata request; GameShareCancelRunnable cancels it.
     */
    CancelableRunnable timeoutTask = new GameShareTimeoutTask(this);
    Runnable timeoutRunnable = new GameShareCancelRunnable(this);

    public GameShareHandler(Intent it, ChatSelectionHost host)
    {
        super(it, host);
        this.shareMode = 1;
    }

    @Override
    public final View createView()
    {
        BBBaseActionView view;
        // ShareTo 1 or absent selects the Buzz view. Any other value builds the chat view, with a
        // white background and flags from extras that default to false.
        if (getShareTarget() == ShareTarget.SHARE_TO_BUZZ)
        {
            view = new BTExternalGameToBuzzShareView(host.getContext());
        }
        else
        {
            BTChatSelectionView cview = new BTChatSelectionView(host.getContext());
            cview.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
            cview.setFetchOnlyDiscussion(intent.getBooleanExtra("only_discussion", false));
            cview.setIsBackToBrowser(intent.getBooleanExtra("back_to_browser", false));
            view = cview;
        }

        return view;
    }

    @Override
    protected final void handleImage()
    {
        byte[] byteList = intent.getByteArrayExtra("com.ixtefen.msdk.share.ImgData");
        // Compresses and uploads the ImgData bytes for the chosen target; GameShareImageCallback
        // then stores a game image item.
        ImageCompressDispatcher.compressAndUpload(byteList, getShareTarget(), new GameShareImageCallback(this));
    }

    @Override
    protected final void handleUrl(String url)
    {
        // gameId defaults to 0 and openId to null when their extras are missing.
        gameId = intent.getIntExtra("com.ixtefen.msdk.share.GameId", 0);
        this.url = url;
        openId = intent.getStringExtra("com.ixtefen.msdk.share.OpenId");

        host.showLoading(ResourceHelper.getString(R.string.loading), false);
        requestMetadata(this.url);

        // share without metadata if it does not arrive in time
        if (NetworkUtils.isFastConnection(host.getContext()))
        {
            MainThread.getInstance().postDelayed(timeoutTask, 10 * 1000);
        }
        else
        {
            MainThread.getInstance().postDelayed(timeoutTask, 15 * 1000);
        }
    }

    @Override
    public final void dispatchShare()
    {
        // ItemType defaults to 1, so an intent without it is handled as an image. Values other
        // than 0, 1 and 2 match no case and do nothing.
        int type = intent.getIntExtra("com.ixtefen.msdk.share.ItemType", 1);
        switch(type)
        {
            case 2:
                // Same steps as handleUrl, except that the link is read from the Url extra.
                gameId = intent.getIntExtra("com.ixtefen.msdk.share.GameId", 0);
                url = intent.getStringExtra("com.ixtefen.msdk.share.Url");
                openId = intent.getStringExtra("com.ixtefen.msdk.share.OpenId");

                host.showLoading(ResourceHelper.getString(R.string.loading), false);
                requestMetadata(url);

                if (NetworkUtils.isFastConnection(host.getContext()))
                {
                    MainThread.getInstance().postDelayed(timeoutTask, 10 * 1000);
                }
                else
                {
                    MainThread.getInstance().postDelayed(timeoutTask, 15 * 1000);
                }
                break;
            case 0:
                // Type 0 goes to handleText, which also sends the ImgData bytes, here as the
                // thumbnail of a link item built by GameShareLinkCallback.
                handleText();
                break;
            case 1:
                handleImage();
                break;
        }

    }

    @Override
    protected final void handleText()
    {
        byte[] byteList = intent.getByteArrayExtra("com.ixtefen.msdk.share.ImgData");
        // The compressed bytes become the thumbnail of a GameShareItem, which
        // GameShareLinkCallback builds from the title, description and URL extras.
        ImageCompressDispatcher.compressAndSend(byteList, false, new GameShareLinkCallback(this));
    }

    private ShareTarget getShareTarget()
    {
        return intent.getIntExtra("com.ixtefen.msdk.share.ShareTo", 1) == 1 ? ShareTarget.SHARE_TO_BUZZ : ShareTarget.SHARE_TO_CHAT;
    }

    private void requestMetadata(String url)
    {
        String metadataUrlRequest = UrlUtils.buildExtractUrl(url);
        GameShareMetadataCallback callback = new GameShareMetadataCallback(this, metadataUrlRequest);
        AvatarDownloader.getInstance().download(metadataUrlRequest, "urlRequest" + TimeUtils.getCurrentMillis(), callback);
    }
}
