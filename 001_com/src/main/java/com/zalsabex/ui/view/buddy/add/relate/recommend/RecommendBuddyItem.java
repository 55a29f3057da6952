package com.zalsabex.ui.view.buddy.add.relate.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.ui.view.buddy.add.relate.RelateItem;
import com.zalsabex.ui.view.buddy.add.relate.RelateViewHolder;
import com.veltenex.bean.BBAccountInfo;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.imageloader.buddy.BuddyRequestLimiter;
import com.veltenex.imageloader.buddy.BuddyUtil;
import com.veltenex.media.BuddyManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.media.UnreadCounter;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.ui.util.BTButtonTextView;
import com.veltenex.ui.util.BTButtonView;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.UserDisplayHelper;

import java.util.ArrayList;

public final class RecommendBuddyItem extends RelateItem
{
    GreetingMessageCallback greetingMessageCallback;
    
    InvitationMessageCallback invitationMessageCallback;
    
    View itemView;

    private final int typeId = 1;

    public RecommendBuddyItem(BBExtraBuddyInfo buddyInfo)
    {
        super();

        this.extraInfo = buddyInfo;
        this.userInfo = UserInfoManager.getInstance().getUserInfo(buddyInfo.getUserId());
    }

    final void refreshView()
    {
        if (this.itemView != null)
        {
            RelateViewHolder viewHolder = (RelateViewHolder)this.itemView.getTag();
            // the view may have been reused for another user in the meantime
            if (viewHolder.state == this.userInfo.getUserId().intValue())
            {
                TextView nameView = viewHolder.nameView;
                String userName = this.userInfo.getName();
                nameView.setText(TextUtils.isEmpty(userName)? ResourceHelper.getString(R.string.label_zalsabex_user): userName);

                viewHolder.avatarView.setAvatarId(this.userInfo.getAvatar());
            }
        }
    }

    @Override
    public final View createView(LayoutInflater inflater, Context context)
    {
        View view = inflater.inflate(R.layout.buddy_list_item_recommend_view, new LinearLayout(context), true);
        view.setTag(this.typeId);

        new RelateViewHolder().bindView(view);

        return view;
    }

    @Override
    public final int getViewType()
    {
        return this.typeId;
    }

    @Override
    public final void bindView(View view)
    {
        this.itemView = view;
        this.itemView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_list_recent_cell_bg));

        if (!this.userInfo.isValidVersion())
        {
            UserInfoManager.getInstance().requestUserInfo(this.extraInfo.getUserId(), new UserInfoRefreshTask(this));
        }

        RelateViewHolder viewHolder = (RelateViewHolder)view.getTag();
        viewHolder.state = this.userInfo.getUserId();

        this.refreshView();

        BTButtonView acceptButton = viewHolder.acceptButton;
        BTButtonView declineButton = viewHolder.declineButton;
        BTButtonTextView addButton = viewHolder.actionTextButton;
        if (viewHolder.messageView != null)
        {
            viewHolder.messageView.setText("");
        }

        int userId = this.extraInfo.getUserId();
        viewHolder.sourceView.setVisibility(View.GONE);
        if (this.extraInfo.isInvited() && !this.userInfo.isUserBanned())
        {
            this.updateSourceLabel(viewHolder);
            acceptButton.setImageDrawable(ResourceHelper.getDrawable(R.drawable.icon_accept));
            acceptButton.setVisibility(View.VISIBLE);
            declineButton.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.GONE);
            acceptButton.setEnabled(true);
            acceptButton.setOnClickListener(new AcceptClickListener(this));
            declineButton.setEnabled(true);
            declineButton.setOnClickListener(new RejectClickListener(this));

            if (viewHolder.messageView != null)
            {
                boolean hasMessage = (this.extraInfo.getRequestMessage() != null) && ((this.extraInfo.getRequestMessage() == null) || !this.extraInfo.getRequestMessage().isEmpty());
                if (hasMessage)
                {
                    viewHolder.messageView.setText(this.extraInfo.getRequestMessage());
                }
                else
                {
                    viewHolder.messageView.setText(R.string.text_want_to_add_you_as_friend);
                }
            }

            if (UnreadCounter.getInstance().hasSession(UnreadCounter.nonBuddyMsgPrefix + userId))
            {
                this.highlightView();
            }
            else if (UnreadCounter.getInstance().hasSession(UnreadCounter.buddyReqKey + userId))
            {
                this.highlightView();
            }
        }
        else if (this.userInfo.isUserBanned())
        {
            acceptButton.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
            declineButton.setVisibility(View.GONE);
        }
        else if (this.extraInfo.getRemoteState() == 2 || this.extraInfo.getRemoteState() == 4 || this.extraInfo.getRemoteState() == 5)
        {
            if (this.extraInfo.getRemoteState() != 5)
            {
                this.updateSourceLabel(viewHolder);
            }

            acceptButton.setImageDrawable(ResourceHelper.getDrawable(R.drawable.icon_accepted));
            acceptButton.setVisibility(View.VISIBLE);
            declineButton.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
            acceptButton.setEnabled(false);

            if (viewHolder.messageView != null)
            {
                String str = this.getRequestText(false);
                viewHolder.messageView.setText(str);
            }
        }
        else if (this.extraInfo.getState() == 5)
        {
            addButton.setImageAndText(ResourceHelper.getDrawable(R.drawable.icon_reply), ResourceHelper.getString(R.string.bt_reply));
            addButton.setVisibility(View.VISIBLE);
            acceptButton.setVisibility(View.GONE);
            declineButton.setVisibility(View.GONE);
            addButton.setEnabled(true);
            addButton.setOnClickListener(new GreetingClickListener(this));

            if (viewHolder.messageView != null)
            {
                viewHolder.messageView.setText(this.getRequestText(true));
            }

            if (UnreadCounter.getInstance().hasSession(UnreadCounter.nonBuddyMsgPrefix + userId))
            {
                this.highlightView();
            }
        }
        else if (this.extraInfo.getState() == 3)
        {
            if (viewHolder.messageView != null)
            {
                viewHolder.messageView.setText(this.getRequestText(false));
            }

            this.setupAddButtons(addButton, acceptButton, declineButton);

            if (UnreadCounter.getInstance().hasSession(UnreadCounter.buddyRecommendKey + userId))
            {
                this.highlightView();
            }
        }
    }

    private void highlightView()
    {
        this.itemView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_chat_always_on_top_background));
    }

    final void setupAddButtons(BTButtonTextView addButton, BTButtonView acceptButton, BTButtonView declineButton)
    {
        boolean isAllowed = BuddyRequestLimiter.getInstance().isAllowed(this.extraInfo.getUserId());
        if (isAllowed)
        {
            addButton.setVisibility(View.VISIBLE);
            acceptButton.setVisibility(View.GONE);
            declineButton.setVisibility(View.GONE);
            addButton.setEnabled(true);
            addButton.setImageAndText(null, ResourceHelper.getString(R.string.bt_add).toUpperCase());
            addButton.setOnClickListener(new SendInviteClickListener(this));
        }
        else
        {
            acceptButton.setImageDrawable(ResourceHelper.getDrawable(R.drawable.icon_accepted));
            acceptButton.setVisibility(View.VISIBLE);
            declineButton.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
            acceptButton.setEnabled(false);
        }
    }

    private String getRequestText(boolean isInvitation)
    {
        String bbNameStr = "";
        int labelId = 0;
        String requestText;
        if (isInvitation)
        {
            requestText = (TextUtils.isEmpty(this.extraInfo.getRequestMessage()) ? ResourceHelper.getString(R.string.text_want_to_add_you_as_friend) : this.extraInfo.getRequestMessage());
        }
        else
        {
            BuddyUtil.getInstance();
            int userId = this.extraInfo.getUserId();
            BBAccountInfo accountInfo = UserDatabase.getInstance().accountInfoDao.findByUserId(userId);
            if (accountInfo != null)
            {
                if (accountInfo.getAccountType() == BBAccountInfo.ACCOUNT_TYPE_FB.intValue())
                {
                    labelId = R.string.recommended_fb_name;
                    UserDatabase.getInstance();
                    bbNameStr = UserDatabase.getFacebookName(accountInfo.getAccountName());
                }
                else if (accountInfo.getAccountType() == BBAccountInfo.ACCOUNT_TYPE_MOBILE.intValue())
                {
                    labelId = R.string.recommended_contact_name;
                    UserDatabase.getInstance();
                    bbNameStr = UserDatabase.getContactName(accountInfo.getAccountName());
                }
            }

            requestText = (accountInfo != null && !TextUtils.isEmpty(bbNameStr)) ? ResourceHelper.getString(labelId) + bbNameStr : "";
        }

        return requestText;
    }

    private void updateSourceLabel(RelateViewHolder viewHolder)
    {
        if (viewHolder != null && viewHolder.sourceView != null && this.extraInfo != null)
        {
            if (ResourceHelper.getScreenWidth() < DimensionConstants.sizeTen * 30)
            {
                viewHolder.sourceView.setVisibility(View.GONE);
            }
            else if (this.extraInfo.getSource() == 8)
            {
                viewHolder.sourceView.setVisibility(View.GONE);
            }
            else
            {
                viewHolder.sourceView.setVisibility(View.VISIBLE);
                StringBuilder text = new StringBuilder(ResourceHelper.getString(BuddyManager.getSourceLabel(this.extraInfo.getSource())));
                if (this.extraInfo.getSource() == 2 || this.extraInfo.getSource() == 6 ||
                this.extraInfo.getSource() == 11)
                {
                    float distance = this.extraInfo.getDistance();
                    String distanceStr = UserDisplayHelper.formatDistance(distance);
                    if (distance < 0.0F)
                    {
                        String cityName = DeviceLocator.getInstance().getLocationName(this.extraInfo.getUserId());
                        if (TextUtils.isEmpty(cityName))
                        {
                            if (this.extraInfo.getRemoteState() == 2 || this.extraInfo.getRemoteState() == 4)
                            {
                                ArrayList<Integer> userIds = new ArrayList<Integer>();
                                userIds.add(this.extraInfo.getUserId());
                                RequestSender.getInstance();
                                RequestSender.sendLocationRequest(userIds, new RequestId());
                            }

                            viewHolder.sourceView.setText(text.toString());
                            return;
                        }

                        text.append(" | ");
                        text.append(cityName);
                    }
                    else
                    {
                        text.append(" | ");
                        text.append(distanceStr);
                    }

                    viewHolder.sourceView.setText(text.toString());
                }
                else
                {
                    viewHolder.sourceView.setText(text.toString());
                }
            }
        }
    }
}
