/*
 * List row for a game message-center chat, showing the game icon, the message title, the date and
 * the sender's name. Binding parses the chat content, fills the text at once, and then starts two
 * asynchronous fetches: game info for the icon and game name, and user info for the sender name.
 * Each bind stores a fresh token in the view's holder. Callbacks reach the row only through a weak
 * reference and write to it only if the token is unchanged. A recycled row that has since been
 * rebound to another message is therefore not overwritten.
 */
package com.zalsabex.game.ui.messagecenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.game.R;
import com.zalsabex.game.ui.widget.GameAvatarView;
import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.gameapi.GameAPI;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.TimeUtils;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.BaseViewHost;

import java.lang.ref.WeakReference;

public class BTGameMessageListItemHost extends BaseViewHost<BBBuddyChat> {
    /**
     * Set by each onBindData. updateUI reads its time from this field when the game-info callback
     * arrives.
     */
    BTGameMessageContentParser.BTGameMessageCenterMessage mGameCenterMessage;

    class UIViewHolder {
        public GameAvatarView mGameAvatarView;
        public TextView mGameMessageTitle;
        public TextView mGameMessageContent;
        public TextView mGameMessageDateName;
        /**
         * Compared by identity: a callback may write to the row only while this is still the token
         * created by its own bind.
         */
        public Object mBindToken;
    }

    private BTGameMessageContentParser.BTGameMessageCenterMessage parse() {
        return BTGameMessageContentParser.parse(m_data);
    }

    @Override
    protected int _getViewResId() {
        return R.layout.bt_game_message_list_item;
    }

    @Override
    public View createUI(Context context) {
        View view = super.createUI(context);
        UIViewHolder holder = new UIViewHolder();
        holder.mGameAvatarView = (GameAvatarView) view.findViewById(R.id.game_icon);
        holder.mGameMessageTitle = (TextView) view.findViewById(R.id.game_message_title);
        holder.mGameMessageContent = (TextView) view.findViewById(R.id.game_message_content);
        holder.mGameMessageDateName = (TextView) view.findViewById(R.id.game_message_date_name);
        // The holder is kept in the view's tag, so that bindings and callbacks can reach the child
        // views without looking them up again.
        view.setTag(holder);
        return view;
    }

    @Override
    public void onBindData(View convertView) {
        UIViewHolder holder = (UIViewHolder) convertView.getTag();
        // Held weakly so that a pending fetch does not keep a discarded row in memory. A collected
        // view makes the callbacks do nothing.
        final WeakReference<View> weakView = new WeakReference<View>(convertView);
        final Object bindToken = new Object();
        holder.mBindToken = bindToken;
        mGameCenterMessage = parse();
        // A null result means the content was not valid JSON. The icon, date and content fields
        // are then left unchanged, and only the sender name is set below.
        if (mGameCenterMessage != null) {
            GameAPI mGameApi = new GameAPI();
            // The message time is in seconds and is multiplied by 1000 to get milliseconds. For
            // example, 1500 becomes 1,500,000 ms.
            String date = TimeUtils.formatTime(mGameCenterMessage.getTime() * 1000);
            holder.mGameMessageContent.setText(mGameCenterMessage.getTitle());
            holder.mGameMessageDateName.setText(date);
            mGameApi.getGameInfo(mGameCenterMessage.getAppId(), new DataCallback<GameData>() {
                @Override
                public void onFinish(GameData gameInfo, ResponseCode responseCode) {
                    // A failed response or null game data leaves the icon and date line as they
                    // are.
                    if (responseCode == ResponseCode.SUCCESS && gameInfo != null) {
                        String title = gameInfo.getName();
                        View view = weakView.get();
                        if (view != null) {
                            UIViewHolder holder = (UIViewHolder) view.getTag();
                            // Skips the update when the row has been rebound since this fetch
                            // began.
                            if (holder.mBindToken == bindToken) {
                                updateUI(holder, gameInfo.getIconUri(), title, view);
                            }
                        }
                    }
                }
            });
        }

        // set user name
        final int buddyId = m_data.getFromId();
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(buddyId);
        // A valid version shows the display name. An invalid version with a version number above 0
        // still shows the stored name. Version 0 or below shows the default account name. Both
        // invalid cases then fetch fresh info.
        if (userInfo.isValidVersion()) {
            holder.mGameMessageTitle.setText(userInfo.getDisplayName());
        } else {
            if (userInfo.getVersion() > 0){
                holder.mGameMessageTitle.setText(userInfo.getDisplayName());
            }
            else {
                holder.mGameMessageTitle.setText(ResourceUtil.getString(R.string.bt_game_default_zalsabex_game_account_name));
            }
            // The refresher gets the same weak view and token as this bind, so it follows the same
            // rule about rebound rows.
            UserInfoManager.getInstance().fetchUserInfo(buddyId, new UserInfoRefresher(buddyId, weakView, bindToken));
        }
    }

    /**
     * Sets the name after a fetch only if the info is now valid and the row still shows this message.
     */
    class UserInfoRefresher implements Runnable {

        final int gameAccountId;
        final WeakReference viewWeakReference;
        final Object bindToken;

        UserInfoRefresher(int id, WeakReference reference, Object token) {
            gameAccountId = id;
            viewWeakReference = reference;
            bindToken = token;
        }

        @Override
        public void run() {
            // Re-reads the cached info from the manager instead of receiving it from the fetch.
            BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(gameAccountId);
            View view = (View) viewWeakReference.get();
            // If the info is still not valid after the fetch, the placeholder or older name stays.
            if (userInfo.isValidVersion()) {
                if (view != null) {
                    UIViewHolder holder = (UIViewHolder) view.getTag();
                    if (holder.mBindToken == bindToken) {
                        holder.mGameMessageTitle.setText(userInfo.getDisplayName());
                    }
                }
            }
        }
    }
    ;

    final void updateUI(UIViewHolder holder, String imageUrl, String title, View view) {
        // Rebuilds the date line with the game name added after two spaces, for example "date
        // GameName".
        String date = TimeUtils.formatTime(mGameCenterMessage.getTime() * 1000);
        holder.mGameAvatarView.setImageUrl(imageUrl);
        holder.mGameMessageDateName.setText(date + "  " + title);
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        });
    }
}
