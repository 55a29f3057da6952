/*
 * Turns an incoming share intent into a clipboard item for the chat picker, and builds the chat
 * selection view. ShareHandler.dispatchShare routes each share to one of the three handlers here.
 * Images load through ClipboardHelper and report back to ChatSelectionResultCallback. Links start
 * a metadata download; its callback fills the preview fields and posts timeoutRunnable. If that
 * callback has not run first, the delayed timeoutTask stores a preview from whatever fields are
 * set, and timeoutRunnable cancels it otherwise.
 */
package com.zalsabex.ui.view.chat.selection.share;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.selection.BTChatSelectionView;
import com.zalsabex.ui.view.chat.selection.ChatSelectionHost;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.UrlUtils;

public final class ChatSelectionHandler extends ShareHandler
{
    /**
     * ChatSelectionMetadataCallback fills these preview fields and both preview writers read them,
     * so a timeout before metadata arrives stores these empty defaults.
     */
    String title = "";
    String url = "";
    String imageUrl = "";
    String description = "";
    boolean isVideo = false;

    /**
     * A single instance per handler: handleUrl posts it with a delay and timeoutRunnable cancels
     * it.
     */
    CancelableRunnable timeoutTask = new ChatSelectionTimeoutTask(this);
    Runnable timeoutRunnable = new ChatSelectionRunnable(this);

    public ChatSelectionHandler(Intent intent, ChatSelectionHost t)
    {
        super(intent, t);
    }

    @Override
    public final View createView()
    {
        BTChatSelectionView view = new BTChatSelectionView(host.getContext());
        view.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
        // Both flags default to false when their extra is absent.
        view.setFetchOnlyDiscussion(intent.getBooleanExtra("only_discussion", false));
        view.setIsBackToBrowser(intent.getBooleanExtra("back_to_browser", false));
        return view;
    }

    @Override
    protected final void handleImage()
    {
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        String appKey = intent.hasExtra("APP_KEY") ? intent.getStringExtra("APP_KEY") : "";
        // check gallery
        if (imageUri != null && (imageUri.toString().startsWith("content://com.android.gallery3d.provider") ||
                        imageUri.toString().startsWith("content://com.google.android.gallery3d.provider")))
        {
            // Gallery provider URIs are refused: a toast is shown and the host closes without
            // loading anything. A null stream URI matches neither branch, so nothing happens and
            // no loading indicator appears.
            ToastManager.getInstance().showToastRes(R.string.label_image_type_unsupported);
            host.finish();
        }
        else if (imageUri != null)
        {
            host.showLoading(ResourceHelper.getString(R.string.loading), false);
            // The result callback hides the loading indicator shown just above, whatever the
            // outcome.
            ClipboardHelper.getInstance().loadImageFromUri(imageUri, appKey, new ChatSelectionResultCallback(this), 1);
        }
    }

    @Override
    protected final void handleUrl(String urlString)
    {
        url = urlString;
        host.showLoading(ResourceHelper.getString(R.string.loading), false);
        String metadataUrlRequest = UrlUtils.buildExtractUrl(this.url);
        final ChatSelectionMetadataCallback callback = new ChatSelectionMetadataCallback(this, metadataUrlRequest);
        AvatarDownloader.getInstance().download(metadataUrlRequest, "urlRequest" + TimeUtils.getCurrentMillis(), callback);

        // share without metadata if it does not arrive in time
        if (NetworkUtils.isFastConnection(host.getContext()))
        {
            // The fallback fires 10 seconds after the download starts on a fast connection, and 15
            // seconds otherwise.
            MainThread.getInstance().postDelayed(timeoutTask, 10 * 1000);
        }
        else
        {
            MainThread.getInstance().postDelayed(timeoutTask, 15 * 1000);
        }
    }

    @Override
    protected final void handleText()
    {
        String textContent = intent.getStringExtra(Intent.EXTRA_TEXT);
        String subject = intent.getStringExtra(Intent.EXTRA_SUBJECT);
        if (textContent != null)
        {
            // Example: subject News and text hello give News: hello. With no subject only the text
            // is copied; with no text nothing is stored.
            subject = subject == null ? "" : subject + ": ";
            ClipboardHelper.getInstance().setCopiedText(subject + textContent);
        }
    }
}
