/*
 * Image cell for remote images whose message content is a JSON object with img, an optional
 * thumbnail, width and height fields. createUI and isRightView both choose between a whisper image
 * view and the remote image view according to the message's whisper flag. bindImage parses the
 * content and fills whichever view was made, and the cell data is a MediaItem over the same
 * message info.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.content.ImageCell;
import com.zalsabex.ui.view.chat.cell.view.BBWhisperImageItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.MediaItem;
import com.veltenex.chat3.MessageCodec;

import org.json.JSONException;
import org.json.JSONObject;

public class BBChatPARemoteImageItemHost extends ImageCell
{

    @Override
    protected final void bindImage(View view)
    {
        // The content bytes are decoded as UTF-8 and parsed on each bind; a parse failure or a
        // missing img, width or height field is caught as JSONException and its stack trace
        // printed, leaving the view unbound.
        String content = MessageCodec.toUtf8String(((BBChatMsgInfo)m_data).getContent());
        try
        {
            JSONObject jsonObject = new JSONObject(content);
            String imageUrl = jsonObject.getString("img");
            String thumbUrl;
            // Without a thumbnail field, the full image URL also serves as the thumbnail.
            if (jsonObject.has("thumbnail"))
                thumbUrl = jsonObject.getString("thumbnail");
            else
                thumbUrl = imageUrl;
            // Width and height are read as strings and, on the normal path, go through
            // Integer.parseInt, so "120" gives 120; a NumberFormatException from a non-numeric
            // value is not caught by the JSONException handler.
            String width = jsonObject.getString("width");
            String height = jsonObject.getString("height");
            // Whisper messages get the sub meta tag and the two URLs; size and timestamp apply to
            // the normal view.
            if (((BBChatMsgInfo)m_data).isWhisperType())
            {
                ((BBWhisperImageItemUIView)view).setTag(((BBChatMsgInfo)m_data).getSubMetaTag());
                ((BBWhisperImageItemUIView)view).setImageUrl(thumbUrl, imageUrl);
            } else
            {
                BBChatPARemoteImageItemHost$BBItemUIView itemView = (BBChatPARemoteImageItemHost$BBItemUIView)view;
                // The local path is passed empty, and the remote view ignores it anyway.
                itemView.setImageInfo(thumbUrl, imageUrl, "", ((BBChatMsgInfo)m_data).getTimestamp());
                itemView.setImageDimensions(Integer.parseInt(width), Integer.parseInt(height));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public View createUI(Context context)
    {
        View view;
        // This whisper check must agree with the ones in isRightView and bindImage, or the casts
        // in bindImage fail.
        if (((BBChatMsgInfo)m_data).isWhisperType())
        {
            String i = ((BBChatMsgInfo)m_data).getSubMetaTag();
            view = new BBWhisperImageItemUIView(context, Gravity.LEFT, i);
        } else
        {
            view = new BBChatPARemoteImageItemHost$BBItemUIView(context);
        }
        return view;
    }

    @Override
    public boolean isRightView(View view)
    {
        if (((BBChatMsgInfo)m_data).isWhisperType())
            return view instanceof BBWhisperImageItemUIView;
        return view instanceof BBChatPARemoteImageItemHost$BBItemUIView;
    }

    @Override
    protected final ChatItem createCellData()
    {
        return new MediaItem((BBChatMsgInfo)m_data);
    }
}
