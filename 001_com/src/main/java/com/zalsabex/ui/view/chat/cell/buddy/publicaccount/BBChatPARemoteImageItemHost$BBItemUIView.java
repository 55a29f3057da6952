/*
 * Image item view for remote images: it replaces the base thumbnail with a network thumb view and
 * forwards URLs and dimensions to it. createThumbView must have run before setImageInfo or
 * setImageDimensions, because both use the field it sets.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.view.BBImageItemUIView;
import com.veltenex.ui.control.BBNetworkImageThumbView;

public class BBChatPARemoteImageItemHost$BBItemUIView extends BBImageItemUIView
{
    private BBNetworkImageThumbView thumbView;

    @Override
    protected final View createThumbView(Context context)
    {
        thumbView = new BBNetworkImageThumbView(context);
        return thumbView;
    }

    @Override
    public void setImageInfo(String thumbUrl, String imageUrl, String localPath, long timestamp)
    {
        // Only the two URLs are used; this view ignores localPath and timestamp.
        thumbView.setImageUrl(imageUrl);
        thumbView.setThumbUrl(thumbUrl);
    }

    @Override
    public View getThumbView()
    {
        return thumbView;
    }

    public BBChatPARemoteImageItemHost$BBItemUIView(Context context)
    {
        // Passes a fixed left gravity to the base image view.
        super(context, Gravity.LEFT);
    }

    public void setImageDimensions(int width, int height)
    {
        thumbView.setImageDimensions(width, height);
    }
}
