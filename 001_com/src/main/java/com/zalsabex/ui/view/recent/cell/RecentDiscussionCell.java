/*
 * Recent-list cell for a group discussion. setData parses the numeric session id, looks up the
 * discussion and caches its muted state, member count, title, unread count and formatted time.
 * onBindData tags the view with the session id and may start an asynchronous info request whose
 * DiscussionRefreshTask recomputes the same cached fields. It then calls bindView, which copies
 * the cached fields onto the view only while the view's tag still matches, so a late refresh never
 * draws over a view already reused for another row. Clicking opens the discussion chat.
 */
package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.media.UnreadManager;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

public class RecentDiscussionCell extends RecentItem {

    /**
     * Package-visible, like the next three fields, so DiscussionRefreshTask can rewrite them after
     * a refresh.
     */
    DiscussionHolder discussion;
    String name;
    int memberCount;
    boolean muted;
    private String timeLabel;
    /**
     * -1 until setData fetches the unread count.
     */
    private int badgeCount = -1;
    private boolean alwaysOnTop;
    private long sessionId;

    @Override
    public void setData(BBRecentInfo data) {
        BBRecentInfo info = data;
        super.setData(info);

        alwaysOnTop = info.isAlwaysOnTop();
        // Long.parseLong throws NumberFormatException if the session id is not numeric.
        sessionId = Long.parseLong(m_data.getNumericSessionId());


        discussion = DiscussionInfoManager.getInstance().getItem(sessionId);

        // Either flag counts as muted; bindView chooses the mute icon from this.
        muted = discussion.hasOptionBit2() || discussion.isMuted();
        memberCount = discussion.getMembers().size();
        name = discussion.getDisplayTitle();
        // Unread counts for discussions are keyed by UnreadManager.groupPrefix joined with the
        // session id.
        badgeCount = UnreadManager.getInstance().getCountBySession(UnreadManager.groupPrefix + sessionId);

        // The timestamp is divided by 1000 and narrowed to int before formatting, e.g. 5000
        // becomes 5.
        timeLabel = TimeUtils.formatTimeOrDay((int) (m_data.getTimestamp() / 1000));
    }

    @Override
    public boolean isRightView(View v) {
        return (v instanceof BTRecentDiscussionUIView);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    final void bindView(BTRecentDiscussionUIView groupChatView) {
        // The tag is compared with the boxed Long sessionId, so it matches only the Long set in
        // onBindData for the same session.
        if (groupChatView.getTag() != null && groupChatView.getTag().equals(sessionId)) {
            if (discussion != null) {
                
                // Muted and pinned gives the yellow icon, muted alone the gray one, otherwise -1
                // is passed.
                if (muted && alwaysOnTop) {
                    groupChatView.setMutedIcon(R.drawable.mute_icon_yellow);
                } else if (muted) {
                    groupChatView.setMutedIcon(R.drawable.mute_icon_gray);
                } else {
                    groupChatView.setMutedIcon(-1);
                }

                groupChatView.setMemberNumber(memberCount);
                groupChatView.setName(name);
                groupChatView.setTimeLabel(timeLabel);
                groupChatView.setSignature(m_data.getTitle());
                
                groupChatView.setGroupAvatar(discussion.getDiscussionIdValue());
                groupChatView.setBadgeCount(badgeCount);

                // Pinned discussions get the always-on-top background; all others the normal cell
                // background.
                if (this.alwaysOnTop) {
                    groupChatView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_chat_always_on_top_background));
                } else {
                    groupChatView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_list_recent_cell_bg));
                }
            }
        }
    }

    @Override
    public void onBindData(View view) {
        BTRecentDiscussionUIView groupChatView = (BTRecentDiscussionUIView) view;
        // Set before bindView and before any refresh callback so their tag check passes for this
        // row.
        groupChatView.setTag(sessionId);

        long groupId = sessionId;
        // A refresh is requested only when the manager knows the discussion and its info is
        // flagged as needing refresh; the view is still bound at once with the current cached
        // values.
        if (DiscussionInfoManager.getInstance().containsDiscussion(Long.valueOf(groupId))
                && discussion.getDiscussionInfo().needRefresh()) {
            AppLog.debug("invalid discussion,proceed to request info %d", groupId);
            DiscussionInfoManager.getInstance().requestDiscussionInfo(groupId, new DiscussionRefreshTask(this, groupChatView));
        }
        bindView(groupChatView);
    }

    @Override
    public View createUI(Context context) {
        return new BTRecentDiscussionUIView(context);
    }

    @Override
    public void onReuse(View view) {
        super.onReuse(view);
        ((BTRecentDiscussionUIView) view).reloadAvatar();
    }

    @Override
    public void onClick(Context context) {

        // Parses the session id again instead of reading the cached sessionId field.
        Long groupid = Long.parseLong(m_data.getNumericSessionId());
        BTChatActivity.openDiscussionChat(context, groupid);
    }
}
