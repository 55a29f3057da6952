/*
 * A profile cell that shows the bar owner's avatar and display name and opens a chat with the
 * owner when tapped. The name and avatar come from the user cache when present; otherwise a
 * user-info request is sent and its callback fills them in.
 */
package com.zalsabex.bars.ui.profile.cell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.profile.view.BTBarProfileOwnerView;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;
import com.zalsabex.ui.view.chat.BTChatActivity;

public class BTBarProfileOwnerItemHost extends ProfileCellItem
{
    BTBarProfileOwnerView view;

    int userId;

    public BTBarProfileOwnerItemHost(int userId)
    {
        super(1);

        this.userId = userId;
    }

    @NonNull
    @Override
    public View getItemView(Context context)
    {
        view = new BTBarProfileOwnerView(context);

        view.setLabel(R.string.bt_bar_owner);

        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A non-positive id means there is no usable owner, so the tap is ignored instead
                // of starting a chat.
                if(userId <= 0)
                {
                    return;
                }

                BTChatActivity.startBuddyChat(v.getContext(), userId);
            }
        });

        BBUserInfo userInfo = UserInfoManager.getInstance().getCachedUserInfo(this.userId);

        if(userInfo != null)
        {
            view.setAvatarId(userInfo.getAvatar());
            view.setValue(userInfo.getDisplayName());
        }
        else
        {
            // On a cache miss the view shows only its label at first; the callback reads the cache
            // again and fills avatar and name only when the entry exists and its version is
            // non-zero.
            UserInfoManager.getInstance().requestUserInfo(userId, new Runnable()
            {
                @Override
                public void run()
                {
                    // The callback reads the view field when it runs, so it fills whichever view
                    // this cell built most recently.
                    BBUserInfo userInfo = UserInfoManager.getInstance().getCachedUserInfo(userId);

                    if (userInfo != null && userInfo.getVersion() != 0)
                    {
                        view.setAvatarId(userInfo.getAvatar());
                        view.setValue(userInfo.getDisplayName());
                    }
                }
            });
        }

        return view;
    }
}
