/*
 * Chat cell for a public account highlight message whose content is a JSON array of link objects.
 * On the first bind it parses the array into PublicAccountLink items and caches them in the cell.
 * Each bind sets the time stamp, passes the list to the highlight view, which shows the first link
 * as a cover and the rest as rows, and wires long-click. The menu has a single delete entry that
 * removes the message and fires a chat-changed event for that user.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PublicAccountHighlightCell extends WhisperCell
{
    /**
     * A shared boxed action id; onMenuItemSelected compares it with equals, so any Integer equal
     * to 2 matches.
     */
    private static final Integer deleteAction = Integer.valueOf(2);
    /**
     * Parsed once and reused on later binds; null until the first bind.
     */
    private List<PublicAccountLink> highlightItems;

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    public void onBindData(View view)
    {
        PublicAccountHighlightView publicAccountHighlightView = (PublicAccountHighlightView)view;
        publicAccountHighlightView.setTimeStamp(TimeUtils.formatTimeOnly(((BBChatMsgInfo)m_data).getTimestamp()));
        if (highlightItems == null)
        {
            highlightItems = new ArrayList<PublicAccountLink>();
            String s = MessageCodec.toUtf8String(((BBChatMsgInfo)m_data).getContent());
            // A malformed array has its stack trace printed and leaves the list empty, which
            // setItems treats as nothing to show.
            JSONArray jsonArray = null;
            try
            {
                jsonArray = new JSONArray(s);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            if (jsonArray != null)
            {
                int length = jsonArray.length();
                for (int i = 0; i < length; i++)
                {
                    try
                    {
                        // Parsing stops at the first bad element: links before it are kept and
                        // later ones dropped, so five elements with a bad third one yield two
                        // links.
                        PublicAccountLink publicAccountLink = new PublicAccountLink(jsonArray.getJSONObject(i));
                        highlightItems.add(publicAccountLink);
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        AppLog.error("parse ex.li.r json error");
                        break;
                    }
                }
            }
        }
        publicAccountHighlightView.setItems(highlightItems);
        // Long-click is wired on both the item list and the cover, each paired with the content
        // box.
        setupLongClick(publicAccountHighlightView.itemContainer, publicAccountHighlightView.getContentLayout());
        setupLongClick(publicAccountHighlightView.coverImage, publicAccountHighlightView.getContentLayout());
    }

    @Override
    protected final void onMenuItemSelected(Object obj)
    {
        if (deleteAction.equals(obj))
        {
            long msgId = ((BBChatMsgInfo)m_data).getMsgid();
            int userId = ((BBChatMsgInfo)m_data).getUserId();
            // The message is removed first, and then chat-changed fires with the user id, so
            // listeners see the removal.
            ChatMessageManager.getInstance().removeMessage(msgId, userId);
            ChatEvents.getInstance().getChatChanged().fire(Integer.valueOf(userId));
        }
    }

    @Override
    public void onReuse(View view)
    {
        // Clearing linkUrl on reuse stops a recycled view from opening the previous message's
        // cover link; it stays null if the next bind has no links.
        super.onReuse(view);
        ((PublicAccountHighlightView)view).linkUrl = null;
    }

    @Override
    protected final void addMenuItems(PopupMenu popupMenu)
    {
        popupMenu.addItem(R.string.label_delete, R.drawable.default_ptr_drawable, deleteAction);
    }

    @Override
    public int getItemViewType()
    {
        return 15;
    }

    @Override
    public View createUI(Context context)
    {
        return new PublicAccountHighlightView(context);
    }

    @Override
    public boolean isRightView(View view)
    {
        return view instanceof PublicAccountHighlightView;
    }
}
