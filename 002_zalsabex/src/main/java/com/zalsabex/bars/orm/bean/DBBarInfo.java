package com.zalsabex.bars.orm.bean;

import com.veltenex.util.TextUtil;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo2;
import com.zalsabex.bars.protocol.cmd.BarInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.veltenex.util.TimeUtils;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.squareup.wire.Wire;

/**
 * ORMLite-mapped row for one bar, keyed by bar_id; the bar's extra payload and its sticky threads
 * are kept as raw protobuf bytes in proto_info and proto_info2.
 */
@DatabaseTable(tableName = "bb_bar_info")
public class DBBarInfo {
    private static final Wire wire = new Wire();

    @DatabaseField(columnName = "bar_id", id = true)
    private int barId;

    @DatabaseField(columnName = "user_id")
    private int userId;

    @DatabaseField(columnName = "cate_id")
    private int cateId;

    @DatabaseField(columnName = "category")
    private String category;

    @DatabaseField(columnName = "name", index = true)
    private String name;

    @DatabaseField(columnName = "proto_info", dataType = DataType.BYTE_ARRAY)
    private byte[] protoInfo;

    @DatabaseField(columnName = "proto_info2", dataType = DataType.BYTE_ARRAY)
    private byte[] protoInfo2;

    @DatabaseField(columnName = "country")
    private int country;

    @DatabaseField(columnName = "type")
    private int type;

    @DatabaseField(columnName = "add_time")
    private int addTime;

    @DatabaseField(columnName = "update_time")
    private int updateTime;

    @DatabaseField(columnName = "stat_time")
    private int statTime;

    @DatabaseField(columnName = "active_time")
    private int activeTime;

    @DatabaseField(columnName = "thread_count")
    private int threadCount;

    @DatabaseField(columnName = "member_count")
    private int memberCount;

    @DatabaseField(columnName = "status")         // 1 -deleted
    private int status;

    /** Seconds the server lets this row be used before it is fetched again. */
    @DatabaseField(columnName = "cache_time")
    private int cacheTime;

    /** When the row was last filled or marked, in seconds. */
    @DatabaseField(columnName = "refresh_time")
    private int refreshTime;

    /** The user's chosen thread order in the bar's thread list (0, 1 or 2). */
    @DatabaseField(columnName = "thread_order")
    private int threadOrder;

    public DBBarInfo() {
    }

    /**
     * Copies every field the server sent; absent fields keep their stored values.
     */
    public void init(BarInfo bar) {
        if (bar.barid != null) barId = bar.barid;
        if (bar.userid != null) userId = bar.userid;
        if (bar.cateid != null) cateId = bar.cateid;
        if (bar.category != null) category = bar.category;
        if (bar.name != null) name = bar.name;
        if (bar.protoinfo != null) protoInfo = bar.protoinfo.toByteArray();
        if (bar.protoinfo2 != null) protoInfo2 = bar.protoinfo2.toByteArray();
        if (bar.country != null) country = bar.country;
        if (bar.type != null) type = bar.type;
        if (bar.addtime != null) addTime = bar.addtime;
        if (bar.updatetime != null) updateTime = bar.updatetime;
        if (bar.stattime != null) statTime = bar.stattime;
        if (bar.activetime != null) activeTime = bar.activetime;
        if (bar.threadcount != null) threadCount = bar.threadcount;
        if (bar.membercount != null) memberCount = bar.membercount;
        if (bar.status != null) status = bar.status;
        if (bar.cachetime != null) cacheTime = bar.cachetime;
        refreshTime = TimeUtils.getCurrentSeconds();
    }

    /**
     * The cached times the server compares to tell whether the bar changed.
     */
    public ObjectInfo toObjectInfo() {
        return new ObjectInfo.Builder().objid(Long.valueOf(barId)).stattime(Integer.valueOf(statTime))
                .updatetime(Integer.valueOf(updateTime)).build();
    }

    /** A row is valid once the server has sent both its update and its stat time. */
    public boolean isValid() {
        return updateTime > 0 && statTime > 0;
    }

    public boolean isDeleted() {
        return status == 1;
    }

    public void setStatusDeleted() {
        status = 1;
    }

    /** Expired once its cache time has passed since the last refresh. */
    public boolean isExpired() {
        return getNextUpdateTime() <= 0;
    }

    /** Seconds left until the row expires, never below zero. */
    public int getNextUpdateTime() {
        return Math.max(0, refreshTime + cacheTime - TimeUtils.getCurrentSeconds());
    }

    public BarExtraInfo getExtraInfo() {
        return parse(protoInfo, BarExtraInfo.class);
    }

    public BarExtraInfo2 getStickyInfo() {
        return parse(protoInfo2, BarExtraInfo2.class);
    }

    public void setStickyInfo(BarExtraInfo2 stickyInfo) {
        protoInfo2 = stickyInfo == null ? null : stickyInfo.toByteArray();
    }

    private static <M extends com.squareup.wire.Message> M parse(byte[] bytes, Class<M> cls) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            return wire.parseFrom(bytes, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public int getBarId() {
        return barId;
    }

    public void setBarId(int barId) {
        this.barId = barId;
    }

    public String getName() {
        return name;
    }

    public int getCateId() {
        return cateId;
    }

    public int getStatus() {
        return status;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    /** Orders bars by member count, fewest first. */
    public static class MemberComparator implements java.util.Comparator<DBBarInfo> {
        @Override
        public int compare(DBBarInfo a, DBBarInfo b) {
            return a.memberCount < b.memberCount ? -1 : (a.memberCount == b.memberCount ? 0 : 1);
        }
    }

    /** How long a bar counts as new after it was added: seven days, in seconds. */
    private static final int NEW_BAR_SECONDS = 7 * 24 * 3600;

    /** A bar added within the last NEW_BAR_SECONDS; the lists badge it and rank it after the bars of interest. */
    public boolean isNew() {
        return addTime > 0 && TimeUtils.getCurrentSeconds() - addTime < NEW_BAR_SECONDS;
    }

    public int getActiveTime() {
        return activeTime;
    }

    /** The member count as the lists show it, in the form TextUtil.formatCount gives. */
    public String getMemberCountHumanReadable() {
        return TextUtil.formatCount(memberCount);
    }

    public String getThreadCountHumanReadable() {
        return TextUtil.formatCount(threadCount);
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

    public void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }

    public int getThreadOrder() {
        return threadOrder;
    }

    public void setThreadOrder(int threadOrder) {
        this.threadOrder = threadOrder;
    }
}
