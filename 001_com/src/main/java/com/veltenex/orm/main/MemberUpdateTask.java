/*
 * Runs as the Callable that DiscussionMemberStore hands to ORMLite's batch call, updating each
 * listed member row through the DAO by its id.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBDiscussionMemberInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

final class MemberUpdateTask implements Callable<Object> {

    final DiscussionMemberStore owner;
    final List members;
    final Dao dao;

    MemberUpdateTask(DiscussionMemberStore owner, List members, Dao dao) {
        this.owner = owner;
        this.members = members;
        this.dao = dao;
    }

    @Override
    public final Object call() throws SQLException {
        for (Object obj : members) {
            final BBDiscussionMemberInfo member = (BBDiscussionMemberInfo) obj;
            // update only changes existing rows; a member with no stored row is not inserted.
            dao.update(member);
        }
        return null;
    }
}
