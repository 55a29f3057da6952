/*
 * Binds one chat record to a message-center row. createUI inflates the row and caches its child
 * views in a holder kept as the view's tag. onBindData parses the chat and fills in the content
 * and time. It then asks GameAPI for the game's icon and name and sets the sender's name from
 * UserInfoManager, requesting fresher user info when the cached version is not valid. Both async
 * callbacks reach the row through a WeakReference and read the holder back from its tag.
 */
package com.zalsabex.game.ui.messagecenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.game.R;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.ui.messagecenter.BTGameMessageContentParser.BTGameMessageCenterMessage;
import com.zalsabex.game.ui.widget.GameAvatarView;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.gameapi.GetGameInfoCallback;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.base.ListItemHost;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;

import java.lang.ref.WeakReference;

public class BTGameMessageListItemHost extends ListItemHost<BBBuddyChat> {
    /**
     * Replaced on every bind; the game info callback compares against it, and updateUI reads its
     * time.
     */
    BTGameMessageCenterMessage mGameCenterMessage;
    @Override
    protected int _getViewResId() {
        return R.layout.bt_game_message_list_item;
    }

    @Override
    public View createUI(Context context) {
        View v = super.createUI(context);
        UIViewHolder holder = new UIViewHolder(this);
        holder.mGameAvatarView = (GameAvatarView)v.findViewById(R.id.game_icon);
        holder.mGameMessageTitle= (TextView) v.findViewById(R.id.game_message_title);
        holder.mGameMessageContent= (TextView) v.findViewById(R.id.game_message_content);
        holder.mGameMessageDateName = (TextView) v.findViewById(R.id.game_message_date_name);
        // Keeping the holder as the tag lets onBindData and the callbacks reach the child views
        // without another lookup.
        v.setTag(holder);
        return v;
    }

    @Override
    public void onBindData(final View v) {
        Object tag = v.getTag();
        // A weak reference, so pending callbacks do not keep the row alive; once it is collected
        // they do nothing.
        final WeakReference<View> reference = new WeakReference<View>(v);
        UIViewHolder holder = (UIViewHolder) tag;
        // Null on bad JSON skips the message fields, but the sender title below is still set.
        mGameCenterMessage = parse();
        if(mGameCenterMessage != null)
        {
            final String dateName = TimeUtil.formatTime(mGameCenterMessage.getTime());
            // The message's title goes into the content view, and the date view later gets the
            // game name appended.
            holder.mGameMessageContent.setText(mGameCenterMessage.getTitle());
            holder.mGameMessageDateName.setText(dateName);
            GameAPI service = new GameAPI();
            // Kept for an identity check: if the row is bound again before the reply,
            // mGameCenterMessage is a new object and the old reply is dropped.
            final BTGameMessageCenterMessage boundMessage = mGameCenterMessage;
            service.getGameInfo(mGameCenterMessage.getAppId(), new GetGameInfoCallback() {
                @Override
                public void onReceive(GameInfo gameInfo) {
                    View targetView = reference.get();
                    if (targetView != null && boundMessage == mGameCenterMessage) {
                        UIViewHolder holder = (UIViewHolder)targetView.getTag();
                        updateUI(holder, gameInfo.getIcon(), gameInfo.getName(), targetView);
                    }
                }
            });
        }

        // m_data is the bound chat, and its sender id drives the title.
        final int fromId = ((BBBuddyChat)m_data).getFromId();
        BBUserInfo user = UserInfoManager.getInstance().getUserInfo(fromId);
        if (user.isValidVersion()) {
            holder.mGameMessageTitle.setText(user.getDisplayName());
        } else {
            // A stale record with version above 0 still shows its old name; version 0 or below
            // falls back to the default account string.
            if(user.getVersion() > 0)
            {
                holder.mGameMessageTitle.setText(user.getDisplayName());
            }
            else
            {
                holder.mGameMessageTitle.setText(ResourceHelper.getString(R.string.bt_game_default_zalsabex_game_account_name));
            }
            // The callback reads the user info again and updates the title only if it is now valid
            // and the row still exists.
            UserInfoManager.getInstance().requestUserInfo(fromId, new Runnable() {
                @Override
                public void run() {
                    BBUserInfo info = UserInfoManager.getInstance().getUserInfo(fromId);

                    View targetView = reference.get();
                    if (info.isValidVersion() && targetView!=null) {
                        UIViewHolder holder = (UIViewHolder)targetView.getTag();
                        holder.mGameMessageTitle.setText(info.getDisplayName());
                    }
                }
            });
        }
    }

    final void updateUI(final UIViewHolder holder, final String iconUrl, final String gameName, final View view)
    {
        // Reads the time from mGameCenterMessage, which the caller has just matched to the bound
        // message; the result looks like "date  name", with two spaces.
        final String dateName = TimeUtil.formatTime(mGameCenterMessage.getTime());
        holder.mGameAvatarView.setImageUrl(iconUrl);
        holder.mGameMessageDateName.setText(dateName + "  " + gameName);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private BTGameMessageCenterMessage parse()
    {
        return BTGameMessageContentParser.parse((BBBuddyChat) m_data);
    }
}
