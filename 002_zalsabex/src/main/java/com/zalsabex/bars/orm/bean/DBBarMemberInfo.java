package com.zalsabex.bars.orm.bean;

import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite-mapped row for one user's membership of one bar, keyed by composeId(barId, userId).
 * role: 1 owner, 2 admin, -1 not a member, other values plain members; status: 0 active, 1 left,
 * 2 kicked, 3 banned.
 */
@DatabaseTable(tableName = "bb_bar_member_info")
public class DBBarMemberInfo {
    public static final int ROLE_OWNER = 1;
    public static final int ROLE_ADMIN = 2;
    public static final int ROLE_NONE = -1;

    @DatabaseField(columnName = "id", id = true)
    private long id;

    @DatabaseField(columnName = "bar_id", index = true)
    private int barId;

    @DatabaseField(columnName = "user_id", index = true)
    private int userId;

    @DatabaseField(columnName = "role")
    private int role;

    @DatabaseField(columnName = "status")
    private int status;

    @DatabaseField(columnName = "add_time")
    private int addTime;

    @DatabaseField(columnName = "update_time")
    private int updateTime;

    @DatabaseField(columnName = "score")
    private int score;

    @DatabaseField(columnName = "check_in_count")
    private int checkInCount;

    @DatabaseField(columnName = "level")
    private int level;

    @DatabaseField(columnName = "next_level_score")
    private int nextLevelScore;

    @DatabaseField(columnName = "recovery_time")
    private int recoveryTime;

    @DatabaseField(columnName = "check_in_score")
    private int checkInScore;

    @DatabaseField(columnName = "add_check_in_score")
    private int addCheckInScore;

    @DatabaseField(columnName = "check_in_date")
    private int checkInDate;

    public DBBarMemberInfo() {
    }

    public DBBarMemberInfo(int barId, int userId) {
        this.id = composeId(barId, userId);
        this.barId = barId;
        this.userId = userId;
    }

    /** One id for a (bar, user) pair: the bar id in the high 32 bits, the user id in the low. */
    public static long composeId(int barId, int userId) {
        return ((long) barId << 32) | (userId & 0xFFFFFFFFL);
    }

    /** Copies every field the server sent; absent fields keep their stored values. */
    public void update(MemberInfo m) {
        if (m.barid != null) barId = m.barid;
        if (m.userid != null) userId = m.userid;
        id = composeId(barId, userId);
        if (m.role != null) role = m.role;
        if (m.status != null) status = m.status;
        if (m.addtime != null) addTime = m.addtime;
        if (m.updatetime != null) updateTime = m.updatetime;
        if (m.score != null) score = m.score;
        if (m.checkincount != null) checkInCount = m.checkincount;
        if (m.level != null) level = m.level;
        if (m.nextlevelscore != null) nextLevelScore = m.nextlevelscore;
        if (m.recoverytime != null) recoveryTime = m.recoverytime;
        if (m.checkinscore != null) checkInScore = m.checkinscore;
        if (m.addcheckinscore != null) addCheckInScore = m.addcheckinscore;
        if (m.checkindate != null) checkInDate = m.checkindate;
    }

    public boolean isOwner() {
        return status == 0 && role == ROLE_OWNER;
    }

    public boolean isAdmin() {
        return status == 0 && role == ROLE_ADMIN;
    }

    public boolean isMember() {
        return status == 0 && role != ROLE_NONE;
    }

    public int getBarId() {
        return barId;
    }

    public int getUserId() {
        return userId;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getScore() {
        return score;
    }

    public int getCheckInCount() {
        return checkInCount;
    }

    public int getLevel() {
        return level;
    }

    public int getNextLevelScore() {
        return nextLevelScore;
    }

    public int getRecoveryTime() {
        return recoveryTime;
    }

    public void setRecoveryTime(int recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public int getCheckInScore() {
        return checkInScore;
    }

    /** The part of the score earned by liked threads: all that check-ins did not give. */
    public int getLikeThreadScore() {
        return score - checkInScore;
    }
}
