/*
 * Holds one VIP row for the VIP and user adapter, caching the container, VIP name text, avatar and
 * user-type icon looked up from the vip_item layout. Unlike the user row, it has no mute icon.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ixtefen.android.talktalk.plugin.IdRes;

public class TTMobileUserView$UserVIPAdapter$VIPNameHolder extends RecyclerView.ViewHolder{
    final TTMobileUserView$UserVIPAdapter adapter;

    View container;
    TTTextView vipNameText;
    ImageView avatar;
    ImageView userTypeIcon;

    public TTMobileUserView$UserVIPAdapter$VIPNameHolder(TTMobileUserView$UserVIPAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        container = view.findViewById(IdRes.ttContainer);
        vipNameText = (TTTextView) view.findViewById(IdRes.ttVIPName);
        avatar = (ImageView) view.findViewById(IdRes.ttUserAvatar);
        userTypeIcon = (ImageView) view.findViewById(IdRes.ttUserTypeIcon);
    }


}
