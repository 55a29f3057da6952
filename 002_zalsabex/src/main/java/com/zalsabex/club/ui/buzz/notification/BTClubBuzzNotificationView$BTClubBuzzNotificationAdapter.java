/*
 * Feeds the notification list from the outer view's mMyMessages, reading that field on every call,
 * so a reassigned list shows after notifyDataSetChanged. Each row shows cached user info at once.
 * When that info is out of date, the row also requests a refresh, and a task rewrites the row
 * later if it still belongs to the same user.
 */
package com.zalsabex.club.ui.buzz.notification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsabex.club.data.buzz.BTClubBuzzMyMessageItem;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;

class BTClubBuzzNotificationView$BTClubBuzzNotificationAdapter extends BaseAdapter
{
    final BTClubBuzzNotificationView notificationView;

    BTClubBuzzNotificationView$BTClubBuzzNotificationAdapter(BTClubBuzzNotificationView view)
    {
        super();
        notificationView = view;
    }

    @Override
    public int getCount()
    {
        return notificationView.mMyMessages.size();
    }

    @Override
    public BTClubBuzzMyMessageItem getItem(int position)
    {
        return notificationView.mMyMessages.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids change whenever the list contents shift.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        BTClubBuzzNotificationItemView itemView = null;
        // Reuses a row the list hands back, which is cast to a notification item view.
        if(view != null)
        {
            itemView = (BTClubBuzzNotificationItemView) view;
        }
        else
        {
            itemView = new BTClubBuzzNotificationItemView(notificationView.getContext());
        }
        final BTClubBuzzMyMessageItem item = getItem(position);
        // The tag records which user this row now shows; the loaded-info task checks it before
        // writing.
        itemView.setTag(item.getUserId());
        final BBUserInfo u = UserInfoManager.getInstance().getUserInfo(item.getUserId());
        if(!u.isValidVersion())
        {
            UserInfoManager.getInstance().requestUserInfo(u.getUserId(), new BTClubBuzzNotificationView$BTClubBuzzNotificationAdapter$UserInfoLoadedTask(this, itemView, u, item));
        }
        // Cached values are shown even while a refresh is pending, and the task replaces them when
        // it runs.
        itemView.setAvatar(u.getAvatar());
        itemView.setUserName(u.getDisplayName());
        itemView.setTime(item.getTimestamp());
        if(item.isItemTypePicture())
        {
            itemView.setPreviewImage(item.getPhotoInfo());
        }
        else
        {
            itemView.setPreviewText(item.getPreviewText());
        }

        // Comments that are not text show their comment type instead of the message body.
        if(item.isBuzzComment() && !item.isCommentText())
        {
            itemView.setContent(item.getCommentType());
        }
        else
        {
            itemView.setContent(item.getMessage());
        }

        // New listeners are set on every bind, so a recycled row acts on its current item.
        itemView.setOnClickListener(new BTClubBuzzNotificationView$BTClubBuzzNotificationAdapter$ItemClickListener(this, item));

        itemView.setOnLongClickListener(new BTClubBuzzNotificationView$BTClubBuzzNotificationAdapter$ItemLongClickListener(this, item));

        return (View) itemView;
    }
}
