package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.data.BTClubSession;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.SessionManager;
import com.veltenex.data.chat.Router;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

/**
 * Recent-list cell for a club session; it caches display fields in setData so binding only copies
 * them into the view.
 */
public class RecentClubCell extends RecentItem {

    private ChatSession club;
    private String timeLabel;
    private String name;
    private boolean muted;
    private int unread;
    private long sessionId;
    private boolean alwaysOnTop;

    @Override
    public void setData(BBRecentInfo data) {
        BBRecentInfo info = data;
        super.setData(info);

        alwaysOnTop = info.isAlwaysOnTop();
        // The numeric session id is parsed as an int here, so it must fit in int range or parsing
        // throws NumberFormatException.
        sessionId = Integer.parseInt(m_data.getNumericSessionId());

        club = SessionManager.getInstance().getClubSession(sessionId);
        ((BTClubSession) club).reload();
        // A club counts as muted if either the mute flag or silent mode is set.
        muted = club.isMuted() || club.isInSilentMode();
        name = club.getName();
        unread = club.getUnread();
        // The timestamp is divided by 1000 before formatting, so it is taken to be in
        // milliseconds, e.g. 1500000000000 becomes 1500000000.
        timeLabel = TimeUtils.formatTimeOrDay((int) (m_data.getTimestamp() / 1000));
    }

    @Override
    public boolean isRightView(View v) {
        return (v instanceof BTRecentNormalItemUIView);
    }

    @Override
    public int getItemViewType() {
        // View type 5 is shared with any cell that also uses BTRecentNormalItemUIView.
        return 5;
    }

    @Override
    public void onBindData(View view) {
        BTRecentNormalItemUIView chatView = (BTRecentNormalItemUIView) view;
        // Tagging the view with the session id lets later binds check that the view still belongs
        // to this cell.
        chatView.setTag(sessionId);

        if (chatView.getTag() != null && chatView.getTag().equals(sessionId)) {
            if (club != null) {
                // A yellow icon marks a muted session pinned on top, a gray icon marks a muted one
                // that is not pinned, and -1 shows no icon.
                if (muted && alwaysOnTop) {
                    chatView.setMutedIcon(R.drawable.mute_icon_yellow);
                } else if (muted) {
                    chatView.setMutedIcon(R.drawable.mute_icon_gray);
                } else {
                    chatView.setMutedIcon(-1);
                }
                chatView.setName(name);
                chatView.setTimeLabel(timeLabel);
                chatView.setSignature(m_data.getTitle());
                chatView.setAvatar(club.getAvatarId(), false);
                chatView.setTypeClub();
                chatView.setBadgeCount(unread);

                if (this.alwaysOnTop) {
                    chatView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_chat_always_on_top_background));
                } else {
                    chatView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_list_recent_cell_bg));
                }
            }
        }
    }

    @Override
    public View createUI(Context context) {
        return new BTRecentNormalItemUIView(context);
    }

    @Override
    public void onReuse(View view) {
        super.onReuse(view);
    }

    @Override
    public void onClick(Context context) {
        // Parsed as a long here, unlike setData, and passed to the chat screen as "userid" with
        // chat type 4.
        Long chatId = Long.parseLong(m_data.getNumericSessionId());
        Class<?> cls = Router.getInstance().getActivityClass("BTClubChatActivity");

        Intent intent = new Intent(context, cls);
        Bundle bundle = new Bundle();
        bundle.putLong("userid", chatId);
        bundle.putInt("chat_type", 4);
        bundle.putInt("is_forwarding", 0);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
