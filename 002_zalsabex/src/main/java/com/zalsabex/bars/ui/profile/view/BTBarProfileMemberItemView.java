/*
 * Displays a label and a horizontal row of member avatars sized to fit the screen width.
 * setMemberIds copies the given ids and calls updateView. updateView clears the container and adds
 * avatar controls again for cached, non-banned users, reusing controls from the avatars list by
 * position. Tapping an avatar opens a chat with that user.
 */
package com.zalsabex.bars.ui.profile.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.profile.cell.view.BBProfileMultiLineItemView;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class BTBarProfileMemberItemView extends BBProfileMultiLineItemView
{
    private TextView mLabelView;
    private LinearLayout mContainerView;
    private List<Integer> memberIds;

    /**
     * Avatar controls are kept across updates and reused by position, so repeated setMemberIds
     * calls create no new control for a slot that already has one.
     */
    private List<BBAvatarControl2> avatars = new ArrayList<BBAvatarControl2>();

    public BTBarProfileMemberItemView(Context context)
    {
        super(context);
    }

    @Override
    protected void onCreate(Context context)
    {
        LayoutParams params = this.initLayoutParams();

        View footerView = inflate(context, R.layout.bt_bar_profile_member_item_view, null);

        addView(footerView, params);

        mLabelView = (TextView)findViewById(R.id.label);
        mContainerView = (LinearLayout)findViewById(R.id.bar_member_container);
    }

    /**
     * Releases the kept avatar controls along with the base view's own teardown.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        avatars.clear();
        avatars = null;
    }

    public void setMemberIds(List<Integer> memberIds)
    {
        // Copying means later changes to the caller's list do not alter what is drawn; null
        // becomes an empty list.
        if(memberIds == null)
        {
            memberIds = new ArrayList<Integer>(0);
        }
        else
        {
            memberIds = new ArrayList<Integer>(memberIds);
        }

        this.memberIds = memberIds;

        updateView();
    }

    private void updateView()
    {
        int avatarSize = DimenValues.avatarUnit * 3;
        int avatarMargin = DimenValues.itemSpacing;

        int containerWidth = ResourceHelper.getScreenWidth() - DimenValues.horizontalInset;
        // Counts how many avatars fit across the row, e.g. a 1000-pixel container with 90-pixel
        // avatars and 10-pixel spacing fits 1000 / 100 = 10.
        int maxAvatarCount = containerWidth / (avatarSize + avatarMargin);

        mContainerView.removeAllViews();

        if(this.memberIds == null)
        {
            return;
        }

        // Capped by the list size, so the limit never exceeds the number of ids.
        maxAvatarCount = Math.min(maxAvatarCount, this.memberIds.size());

        int index = 0;

        // index counts only avatars actually added, so a skipped user (not cached or banned) uses
        // no slot and a later id can fill it.
        for(Integer memberId : this.memberIds)
        {
            if(index < maxAvatarCount)
            {
                BBUserInfo userInfo = UserInfoManager.getInstance().getCachedUserInfo(memberId);

                if(userInfo == null)
                {
                    continue;
                }

                if(userInfo.isUserBanned())
                {
                    continue;
                }

                BBAvatarControl2 view;

                if(index < avatars.size())
                {
                    view = avatars.get(index);
                }
                else
                {
                    view = new BBAvatarControl2(getContext());
                    avatars.add(view);
                }

                view.setAvatarId(userInfo.getAvatar());

                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // userInfo is captured separately for each avatar, so each click opens the
                        // chat for that avatar's own user.
                        BTChatActivity.startBuddyChat(v.getContext(), userInfo.getUserId());
                    }
                });

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(avatarSize, avatarSize);
                params.rightMargin = avatarMargin;

                mContainerView.addView(view, params);

                index++;
            }
            else
            {
                break;
            }
        }
    }

    public void setLabel(CharSequence s)
    {
        mLabelView.setText(s);
    }
}
