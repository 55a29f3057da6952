/*
 * Holds one pending share entry: its kind, content, id and an optional extra value. For images,
 * DailyLifeShareManager stores a local file path as content and the memo as option; for links, the
 * memo is content and the link option is option.
 */
package com.zalsabex.dailylife.share;

public final class DailyLifeShareItem {
    private ItemType type;
    private String content;
    private String option;
    private long id;

    public DailyLifeShareItem(ItemType type, String content, long id) {
        this.type = type;
        this.content = content;
        this.id = id;
    }

    public final long getId() {
        return id;
    }

    public final ItemType getType() {
        return type;
    }

    public final String getContent() {
        return content;
    }

    public final void setOption(String option) {
        this.option = option;
    }

    public final String getOption() {
        return option;
    }
}
