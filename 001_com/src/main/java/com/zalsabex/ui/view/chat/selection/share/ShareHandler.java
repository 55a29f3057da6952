/*
 * Base for the share handlers: it keeps the incoming intent, its MIME type and the host, and
 * dispatchShare decides which subclass hook runs. Image MIME types go to handleImage. Otherwise
 * the text extra is searched for the first web URL, falling back to the whole text. A result that
 * UrlUtils.isWebUrl accepts goes to handleUrl, and anything else, including empty or missing text,
 * goes to handleText. Subclasses supply their view through createView.
 */
package com.zalsabex.ui.view.chat.selection.share;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.zalsabex.ui.view.chat.selection.ChatSelectionHost;
import com.veltenex.util.UrlUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ShareHandler
{
    protected Intent intent;
    protected String mimeType;
    private String action;

    protected ChatSelectionHost host;

    public ShareHandler(Intent intent, ChatSelectionHost host)
    {
        this.intent = intent;
        this.mimeType = intent.getType();
        this.action = intent.getAction();
        this.host = host;
    }

    public abstract View createView();

    protected abstract void handleText();

    protected abstract void handleUrl(String url);

    protected abstract void handleImage();

    public void dispatchShare()
    {
        // The intent must carry a MIME type, because startsWith is called on it directly.
        if (mimeType.startsWith("image/"))
        {
            handleImage();
        }
        else
        {
            String textContent = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (!TextUtils.isEmpty(textContent))
            {
                String url = null;
                Pattern pattern = Patterns.WEB_URL;
                Matcher matcher = pattern.matcher(textContent);
                if (matcher.find())
                {
                    // Only the first match is kept, so text containing several links shares just
                    // the earliest one.
                    url = matcher.group();
                }
                else
                {
                    url = textContent;
                }
                if (UrlUtils.isWebUrl(url))
                {
                    handleUrl(url);
                }
                else
                {
                    handleText();
                }
            }
            else
            {
                handleText();
            }
        }
    }
}
