/*
 * Prepares an incoming share for a Buzz post and shows the post view. It follows the same routing
 * as ChatSelectionHandler, but every path that stores content also posts PostRefreshRunnable so
 * the host redraws. Links trigger a metadata download handled by PostMetadataCallback, with
 * PostTimeoutTask as a 10 or 15 second fallback that PostTimeoutRunnable cancels. Text goes
 * through sendText, which subclasses can replace.
 */
package com.zalsabex.ui.view.chat.selection.share;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.selection.BTExternalPostToBuzzShareView;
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

public class ExternalPostToBuzzHandler extends ShareHandler
{
    /**
     * PostMetadataCallback fills these and both preview writers read them; until metadata arrives
     * they hold their empty defaults.
     */
    String title = "";
    String url = "";
    String imageUrl = "";
    String description = "";
    boolean isVideo = false;

    CancelableRunnable timeoutTask = new PostTimeoutTask(this);
    Runnable timeoutRunnable = new PostTimeoutRunnable(this);

    public ExternalPostToBuzzHandler(Intent it, ChatSelectionHost host)
    {
        super(it, host);
    }

    @Override
    public View createView()
    {
        return new BTExternalPostToBuzzShareView(host.getContext());
    }

    @Override
    protected void handleImage()
    {
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        String appKey = intent.hasExtra("APP_KEY") ? intent.getStringExtra("APP_KEY") : "";
        // check gallery
        if (imageUri != null && (imageUri.toString().startsWith("content://com.android.gallery3d.provider") ||
                imageUri.toString().startsWith("content://com.google.android.gallery3d.provider")))
        {
            // Gallery provider URIs are refused with a toast and the host closes; a null URI does
            // nothing at all.
            ToastManager.getInstance().showToastRes(R.string.label_image_type_unsupported);
            host.finish();
        }
        else if (imageUri != null)
        {
            host.showLoading(ResourceHelper.getString(R.string.loading), false);
            // PostResultCallback hides the loading indicator shown above and refreshes the view
            // unless it gets request code 1.
            ClipboardHelper.getInstance().loadImageFromUri(imageUri, appKey, new PostResultCallback(this), 2);
        }
    }

    /**
     * Share url to Buzz post.
     *
     * @param urlString url for sharing
     */
    @Override
    protected void handleUrl(String urlString)
    {
        url = urlString;
        host.showLoading(ResourceHelper.getString(R.string.loading), false);
        String metadataUrlRequest = UrlUtils.buildExtractUrl(this.url);
        PostMetadataCallback callback = new PostMetadataCallback(this, metadataUrlRequest);
        AvatarDownloader.getInstance().download(metadataUrlRequest, "urlRequest" + TimeUtils.getCurrentMillis(), callback);

        // share without metadata if it does not arrive in time
        if (NetworkUtils.isFastConnection(host.getContext()))
        {
            // Fallback delay: 10 seconds on a fast connection, 15 seconds otherwise.
            MainThread.getInstance().postDelayed(timeoutTask, 10 * 1000);
        }
        else
        {
            MainThread.getInstance().postDelayed(timeoutTask, 15 * 1000);
        }
    }

    /**
     * Share text to Buzz post.
     */
    @Override
    protected void handleText()
    {
        sendText();
        // The refresh is posted after sendText, so it runs only once the clipboard write call has
        // returned.
        MainThread.getInstance().post(new PostRefreshRunnable(this));
    }

    /**
     * Builds subject: text the same way as ChatSelectionHandler and stores it as copied text.
     * TransferableShareHandler replaces this step to store a parsed item instead.
     */
    protected void sendText()
    {
        String textContent = intent.getStringExtra(Intent.EXTRA_TEXT);
        String subject = intent.getStringExtra(Intent.EXTRA_SUBJECT);
        if (textContent != null)
        {
            subject = subject == null ? "" : subject + ": ";
            ClipboardHelper.getInstance().setCopiedText(subject + textContent);
        }
    }

}
