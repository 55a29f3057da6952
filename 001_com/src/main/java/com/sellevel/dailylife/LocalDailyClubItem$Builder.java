package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Mutable builder; no field is required, so build() never rejects an empty builder.
 */
public final class LocalDailyClubItem$Builder extends Message.Builder<LocalDailyClubItem> {
    public DailyBasicInfo basic_info;
    public List<Integer> mention_user_ids;
    public String memo;
    public List<PhotoInfo> photo_info;

    public LocalDailyClubItem$Builder() {
    }

    /**
     * A null message leaves every field null. List fields get their own copies, so editing the
     * builder's lists does not touch the source message.
     */
    public LocalDailyClubItem$Builder(LocalDailyClubItem message) {
        super(message);
        if (message != null) {
            this.memo = message.memo;
            this.photo_info = (message.photo_info == null ? null : new java.util.ArrayList<>(message.photo_info));
            this.basic_info = message.basic_info;
            this.mention_user_ids = (message.mention_user_ids == null ? null : new java.util.ArrayList<>(message.mention_user_ids));
        }
    }

    public final LocalDailyClubItem$Builder memo(String memo) {
        this.memo = memo;
        return this;
    }

    public final LocalDailyClubItem$Builder photo_info(List<PhotoInfo> photo_info) {
        // The list is stored as given; the message takes its immutable copy only in build().
        this.photo_info = photo_info;
        return this;
    }

    public final LocalDailyClubItem$Builder basic_info(DailyBasicInfo basic_info) {
        this.basic_info = basic_info;
        return this;
    }

    public final LocalDailyClubItem$Builder mention_user_ids(List<Integer> mention_user_ids) {
        this.mention_user_ids = mention_user_ids;
        return this;
    }

    /**
     * Nothing is checked here, because no field of this message is marked REQUIRED.
     */
    public final LocalDailyClubItem build() {
        return new LocalDailyClubItem(this);
    }
}
