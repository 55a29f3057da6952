/*
 * Manages discussion member records. It batch-updates existing rows, finds or adds a member in a
 * discussion's in-memory member list, and deletes one or several rows. Database errors are logged
 * rather than thrown.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBDiscussionInfo;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.util.AppLog;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DiscussionMemberStore {

    final UserDatabase database;

    public DiscussionMemberStore(UserDatabase database) {
        this.database = database;
    }

    public final void saveMembers(final List<BBDiscussionMemberInfo> members) {
        try {
            Dao<BBDiscussionMemberInfo, Integer> dao = database.helper.getDiscussionMemberInfoDao();
            // MemberUpdateTask updates each member inside ORMLite's batch call; an exception from
            // any update stops the rest and is logged here.
            dao.callBatchTasks(new MemberUpdateTask(this, members, dao));
        }
        catch (SQLException e) {
            AppLog.logException(e);
        }
        catch (Exception e) {
            AppLog.logException(e);
        }
    }

    public final BBDiscussionMemberInfo getOrCreateMember(long duid, int userId) {
        BBDiscussionInfo discussion = database.getDiscussionInfo(duid);
        Iterator<BBDiscussionMemberInfo> it = discussion.getReadonlyMemberList().iterator();
        BBDiscussionMemberInfo member = null;
        // Scans the discussion's read-only member list and returns the first member whose id
        // equals userId.
        while (it.hasNext()) {
            member = it.next();

            if (member.getMemberid() == userId) {
                return member;
            }
        }

        // When nothing matches, a new member linked to the discussion is added through addMember;
        // this method makes no DAO call of its own.
        member = new BBDiscussionMemberInfo();
        member.setMemberid(userId);
        member.setDiscussion(discussion);
        discussion.addMember(member);
        return member;
    }

    public final void deleteMembers(final Collection<BBDiscussionMemberInfo> members) {
        try {
            database.helper.getDiscussionMemberInfoDao().delete(members);
        }
        catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    public final void deleteMember(BBDiscussionMemberInfo member) {
        try {
            database.helper.getDiscussionMemberInfoDao().delete(member);
        }
        catch (SQLException e) {
            AppLog.logException(e);
        }
    }

}
