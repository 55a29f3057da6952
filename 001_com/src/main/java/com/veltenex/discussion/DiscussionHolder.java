/*
 * Keeps the in-memory state of one group: its info record plus a map of members keyed by user id,
 * filled from the record's member list on construction. syncMembers reconciles that map with a
 * server member list: it saves new members and position changes, deletes departed ones and
 * requests profiles for changed users. Options, title and votes are read from and written to the
 * info record. Depending on the method, changes are sent through the discussion sender or saved to
 * the user database. Member-map methods are synchronized on the holder, and synced stays false
 * until applyMyOption runs.
 */
package com.veltenex.discussion;

import android.text.TextUtils;

import com.zalsabex.StringResources;
import com.veltenex.bean.BBDiscussionInfo;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.callsignal.DiscussionSender;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.sellevel.discussion.S2C.DiscussionMemberInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *    此类对于一个discussion (群）, 保存其内存数据库.
 */
public final class DiscussionHolder {

    /**
     * Reads the record from the user database. The constructor reads the record's member list at
     * once, so a group with no stored record fails here.
     */
    public static DiscussionHolder loadById(long discussionId) {
        BBDiscussionInfo info = UserDatabase.getInstance().getDiscussionInfo(discussionId);
        return new DiscussionHolder(info);
    }

    ////////////////////////////////////////////////////////////////////////////////////////

    private boolean synced;
    /** 1 while the user is in the group, 0 once the user left it or it was dismissed. */
    private int state = 1;
    private BBDiscussionInfo discussionInfo;
    /**
     * Member cache keyed by member user id; if the record's list holds one id twice, the last
     * entry wins on reload.
     */
    private Map<Integer, BBDiscussionMemberInfo> members = new HashMap<Integer, BBDiscussionMemberInfo>();

    public DiscussionHolder(BBDiscussionInfo info) {
        this.discussionInfo = info;
        this.reloadMembers();
    }

    public final Long getDiscussionId() {
        return discussionInfo.getDiscussionId();
    }

    /**
     * Primitive form of getDiscussionId, with the same value.
     */
    public final long getDiscussionIdValue() {
        return discussionInfo.getDiscussionId();
    }

    public final BBDiscussionInfo getDiscussionInfo() {
        return this.discussionInfo;

    }

    public final String getTopic() {
        return discussionInfo.getTopic();
    }

    public final int getTopicIcon() {
        return discussionInfo.getTopicIcon();
    }

    ///--------------------------------------------------------------------------------------

    private synchronized void reloadMembers() {
        // Cleared first so members no longer in the record do not linger.
        this.members.clear();
        List<BBDiscussionMemberInfo> discussionMemberList = this.discussionInfo.getReadonlyMemberList();
        for (BBDiscussionMemberInfo member : discussionMemberList) {
            this.members.put(member.getMemberid(), member);
        }
    }

    public final synchronized void syncMembers(List<DiscussionMemberInfo> newMembers) {
        // A null or empty list returns at once, so this method never empties the group.
        if (newMembers == null || newMembers.size() <= 0)
            return;

        long discussionId = this.discussionInfo.getDiscussionId();
        List<BBDiscussionMemberInfo> changeOne = new ArrayList<BBDiscussionMemberInfo>();
        List<Integer> userIds = new ArrayList<Integer>();
        Map<Integer, BBDiscussionMemberInfo> oldCache = new HashMap<Integer, BBDiscussionMemberInfo>();

        // oldCache starts as all current members, and each id seen below is removed from it,
        // leaving only those absent from the new list. E.g. members {1, 2} and new list [2 with a
        // new position, 3]: 3 is created and 2 updated, both are saved and requested, and 1 is
        // left to delete.
        oldCache.putAll(this.members);
        for (DiscussionMemberInfo info : newMembers) {
            int userId = info.UserId;

            oldCache.remove(userId);

            BBDiscussionMemberInfo mm = this.members.get(userId);
            if (mm == null) {
                BBDiscussionMemberInfo newMember = UserDatabase.getInstance().lifeItemOps.getOrCreateMember(discussionId, userId);
                // A missing position falls back to the default before it is stored.
                Integer option = info.Position;
                if (option == null) {
                    option = DiscussionMemberInfo.DEFAULT_POSITION;
                }

                newMember.setOption(option);
                changeOne.add(newMember);
                userIds.add(userId);

                this.members.put(userId, newMember);

            } else {
                Integer option = info.Position;
                if (option == null) {
                    option = DiscussionMemberInfo.DEFAULT_POSITION;
                }

                // Unchanged members are neither saved nor re-requested.
                if (mm.getOption() != option)  {
                    // 职务变更，需要保存新的职务到数据库
                    mm.setOption(option);
                    changeOne.add(mm);
                    userIds.add(userId);
                }
            }
        }

        // One save and one profile request cover every added or changed member.
        if (!changeOne.isEmpty()) {
            UserDatabase.getInstance().lifeItemOps.saveMembers(changeOne);
            UserInfoManager.getInstance().sendUserInfoRequest(new RequestId(), userIds);
        }

        // 剩下的oldCache里面的都是需要移除的用户
        if (!oldCache.isEmpty()) {

            // Leftovers are removed from the map before the single database delete.
            for (Integer userId : oldCache.keySet()) {
                this.members.remove(userId);
            }

            UserDatabase.getInstance().lifeItemOps.deleteMembers(oldCache.values());
        }

        AppLog.debug("Member:%d", this.members.size());
    }

    /**
     * An id not in the map only logs a null entry; nothing is deleted.
     */
    public final synchronized void removeMember(int userId) {
        // 从群里移除某个用户
        BBDiscussionMemberInfo mm = this.members.get(userId);
        AppLog.debug("%s leave discussion.", mm);

        if (mm != null) {
            this.members.remove(userId);
            UserDatabase.getInstance().lifeItemOps.deleteMember(mm);
        }
    }

    public final long getIcon() {
        return this.discussionInfo.getIcon();
    }

    /**
     * Adds the member only when absent, without the save or profile request that syncMembers
     * makes.
     */
    public final synchronized void ensureMember(int userId) {

        long discusionId = this.discussionInfo.getDiscussionId();
        BBDiscussionMemberInfo member = this.members.get(userId);
        if (member == null) {
            member = UserDatabase.getInstance().lifeItemOps.getOrCreateMember(discusionId, userId);
            members.put(userId, member);
        }
    }

    /**
     * Returns the map's live values view, so later member changes show through it.
     */
    public final synchronized Collection<BBDiscussionMemberInfo> getMembers() {
        return this.members.values();
    }

    public final boolean isValid() {
        return discussionInfo.isValid();
    }

    /**
     * Scans the members for the current user's id; returns false when that user is not in the map.
     */
    public final boolean isOwner() {
        int myUserId = MyUserInfoManager.getInstance().getUserId();

        for (BBDiscussionMemberInfo user : this.members.values()) {
            if (user.getMemberid() == myUserId) {
                return user.isOwner();
            }
        }

        return false;
    }

    /**
     * Tests bit value 4 of my option; e.g. option 6 gives true here and in hasOptionBit2, while
     * option 1 gives false in both.
     */
    public final boolean hasOptionBit4() {
        return (discussionInfo.getMyOption() & 4) > 0 ? true : false;
    }

    public final boolean hasOptionBit2() {
        return (discussionInfo.getMyOption() & 2) > 0 ? true : false;
    }

    /**
     * A custom name is used unless it is empty, "GROUP" or the default group name. Otherwise
     * member names are joined with commas, and members whose profile version is 0 are requested
     * and skipped. So a loaded member Ann plus one unloaded member gives "Ann". If no member is
     * loaded, the default name is returned.
     */
    public final synchronized String getDisplayTitle() {
        String title = "";
        if (TextUtils.isEmpty(discussionInfo.getDisplayName())
                || discussionInfo.getDisplayName().equals("GROUP")
                || discussionInfo.getDisplayName().equals(ResourceHelper.getString(StringResources.default_group_name))) {

            Collection<BBDiscussionMemberInfo> users = this.getMembers();
            for (BBDiscussionMemberInfo u : users) {
                BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(u.getMemberid());
                if (userInfo.getVersion() == 0) {
                    UserInfoManager.getInstance().requestUserInfo(
                            userInfo.getUserId(), null);
                } else {
                    if (title.isEmpty()) {
                        title = userInfo.getDisplayName();
                    } else {
                        title = title + "," + userInfo.getDisplayName();
                    }
                }
            }

            if (TextUtils.isEmpty(title)) {
                title = ResourceHelper.getString(StringResources.default_group_name);
            }
        } else {
            title = discussionInfo.getDisplayName();
        }
        return title;
    }

    public final boolean isMuted() {
        // Muted means the group's notification mode in settings is 3.
        return BBSettingsConfigManager.getInstance().getGroupConfig(this.discussionInfo.getDiscussionId()).notificationMode == 3;
    }

    @Override
    public final String toString() {
        return "BBOneDiscussion{" +
                "m_info=" + discussionInfo +
                ", m_members=" + members +
                '}';
    }

    /**
     * Until applyMyOption runs, each call sends another request for my option and returns false.
     */
    public final boolean isLoaded() {
        if (!this.synced) {
            DiscussionSender.getInstance().requestMyOption(this.discussionInfo.getDiscussionId());
        }
        return this.synced;
    }

    public final int getMyOption() {
        return discussionInfo.getMyOption();
    }

    /**
     * Sends the change and updates the record in memory only; unlike saveMyOption, it does not
     * write the database.
     */
    public final void setMyOption(int option, RequestId id) {
        AppLog.debug("updateMyOption %d", option);
        DiscussionSender.getInstance().changeMyOption(this.discussionInfo.getDiscussionId(), option, id);
        this.discussionInfo.setMyOption(option);
    }

    /**
     * Local only: updates and saves the record without telling the server.
     */
    public final void saveMyOption(int option) {
        this.discussionInfo.setMyOption(option);
        UserDatabase.getInstance().saveDiscussion(this.discussionInfo);
    }

    public final boolean setTitle(String topic, RequestId id) {
        // Compares with the stored display name, so topic must be non-null; an equal topic sends
        // nothing and returns false. Otherwise the new title is sent with the whole record but not
        // saved locally.
        if (topic.equals(discussionInfo.getDisplayName())) {
            return false;
        }

        discussionInfo.setTitle(topic);
        DiscussionSender.getInstance().changeDiscussionInfo(id, discussionInfo);
        return true;
    }

    /**
     * Takes the server's option value and marks the holder synced so isLoaded stops requesting.
     * The value is not saved to the database.
     */
    public final void applyMyOption(int option) {
        this.synced = true;
        this.discussionInfo.setMyOption(option);
    }

    /**
     * Always returns true once the request is sent; the active vote is set only when onVoteStarted
     * later reports it.
     */
    public final boolean startVote(BBVoteInfo voteInfo, RequestId id) {
        DiscussionSender.getInstance().createVote(this.discussionInfo.getDiscussionId(), voteInfo, id);
        return true;
    }

    public final void onVoteStarted(BBVoteInfo voteInfo) {
        // Only a vote reported with status 0 becomes the active one and is saved.
        if (voteInfo.getStatus() == 0) {
            this.discussionInfo.setActiveVoteId(voteInfo.getVoteId());
            UserDatabase.getInstance().saveDiscussion(this.discussionInfo);
        }
    }

    public final void onVoteEnded(int voteId) {
        // Clears only when the ended vote is the active one, so ending an older vote leaves a
        // newer one in place; 0 marks no active vote.
        if (this.discussionInfo.getActiveVoteId() == voteId) {
            this.discussionInfo.setActiveVoteId(0);
            UserDatabase.getInstance().saveDiscussion(this.discussionInfo);
        }
    }

    public final int getActiveVoteId() {
        return this.discussionInfo.getActiveVoteId();
    }

    public final BBVoteInfo getActiveVote() {
        BBVoteInfo voteInfo = null;
        // Returns null while the active vote id is 0.
        if (this.discussionInfo.getActiveVoteId() != 0) {
            voteInfo = UserDatabase.getInstance().voteDao.getVote(this.discussionInfo.getActiveVoteId());
        }

        return voteInfo;
    }

    /**
     * State lives only in memory; any nonzero value counts as active, and only 0 counts as
     * dismissed.
     */
    public final int getState() {
        return state;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final boolean isActive() {
        return state != 0;
    }

    public final boolean isDismissed() {
        return state == 0;
    }

    // The names the chat, notification and group screens call these by.
    public final long getId() {
        return getDiscussionIdValue();
    }

    public final long getGroupId() {
        return getDiscussionIdValue();
    }

    public final String getTitle() {
        return getDisplayTitle();
    }

    public final String getName() {
        return getDisplayTitle();
    }

    public final long getAvatarId() {
        return getIcon();
    }

    /**
     * Both notification names map to the same group mute check.
     */
    public final boolean isNotificationOff() {
        return isMuted();
    }

    public final boolean isInSilentMode() {
        return isMuted();
    }

    public final BBVoteInfo getCurrentVote() {
        return getActiveVote();
    }

    public final BBVoteInfo getVoteInfo() {
        return getActiveVote();
    }

    public final int getFlags() {
        return getMyOption();
    }

    /**
     * setFlags sends the option to the server, while setOptions only saves it locally.
     */
    public final void setFlags(int option, RequestId id) {
        setMyOption(option, id);
    }

    public final void setOptions(int option) {
        saveMyOption(option);
    }
}
