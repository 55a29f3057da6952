/*
 * Holds one regular-user row for the VIP and user adapter, looking up the row's container, name,
 * avatar, user-type icon and mute icon once so that binding can reuse them when the row is
 * recycled.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ixtefen.android.talktalk.plugin.IdRes;

public class TTMobileUserView$UserVIPAdapter$UserNameHolder extends RecyclerView.ViewHolder{
    final TTMobileUserView$UserVIPAdapter adapter;

    View container;
    TTTextView nameText;
    ImageView avatar;
    ImageView userTypeIcon;
    ImageView muteIcon;

    public TTMobileUserView$UserVIPAdapter$UserNameHolder(TTMobileUserView$UserVIPAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Every lookup assumes the mobile_user_item layout contains these ids; a missing id leaves
        // the field null and binding would then fail.
        container = view.findViewById(IdRes.ttContainer);
        userTypeIcon = (ImageView) view.findViewById(IdRes.ttUserTypeIcon);
        nameText = (TTTextView) view.findViewById(IdRes.ttName);
        avatar = (ImageView) view.findViewById(IdRes.ttUserAvatar);
        muteIcon = (ImageView) view.findViewById(IdRes.imgMute);
    }
}
