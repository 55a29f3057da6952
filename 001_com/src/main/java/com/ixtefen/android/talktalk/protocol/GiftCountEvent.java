/*
 * Defines the protobuf message for a gift event as an immutable Wire message, with two nested
 * messages: GiftCount pairs a gift id with a count and Mission pairs a title with a list of target
 * counts. Each message is built either through its public all-fields constructor or through its
 * mutable Builder, and both paths end in the private constructor that calls super(builder) and
 * assigns the final fields. equals and hashCode look only at the declared fields, and hashCode
 * caches its result in the inherited hashCode field. None of the fields is REQUIRED, so build()
 * does no required-field check.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class GiftCountEvent extends Message {

    /**
     * No constructor applies these defaults: a field that was never set stays null, and code that
     * reads it must fall back to the matching DEFAULT_ constant itself.
     */
    public static final List<GiftCount> DEFAULT_GIFTCOUNTLIST = Collections.emptyList();
    public static final List<Mission> DEFAULT_MISSIONLIST = Collections.emptyList();
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_TIMEDISPEND = "";
    public static final String DEFAULT_TIMESTART = "";
    public static final String DEFAULT_TIMEDISPSTART = "";
    public static final String DEFAULT_TIMENOW = "";
    public static final String DEFAULT_TIMEEND = "";
    public static final String DEFAULT_URL = "";
    public static final String DEFAULT_LINKTEXT = "";
    public static final String DEFAULT_DESC = "";
    private static final long serialVersionUID = 0L;
    /**
     * The tag numbers and datatypes in these annotations fix how each field is encoded. Field
     * names can change freely, but changing a tag or type breaks decoding of data encoded with the
     * old layout. The time fields are plain strings, and this class never parses them.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String Title;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String TimeNow;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String TimeStart;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String TimeEnd;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String TimeDispStart;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String TimeDispEnd;
    /**
     * The repeated entries have no datatype attribute, so they are encoded as the nested message
     * type named by the list's element type. The list keeps the order it was given.
     */
    @ProtoField(tag = 7, label = REPEATED)
    public final List<GiftCount> GiftCountList;
    @ProtoField(tag = 8, label = REPEATED)
    public final List<Mission> MissionList;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public final String Url;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public final String LinkText;
    @ProtoField(tag = 11, type = Datatype.STRING)
    public final String Desc;

    /**
     * Passing a fresh Builder means the message carries no unknown fields. The Builder path is
     * skipped entirely, so the list elements do not go through checkForNulls.
     */
    public GiftCountEvent(String Title, String TimeNow, String TimeStart, String TimeEnd, String TimeDispStart, String TimeDispEnd, List<GiftCountEvent.GiftCount> GiftCountList, List<GiftCountEvent.Mission> MissionList, String Url, String LinkText, String Desc) {
        this(new Builder(), Title, TimeNow, TimeStart, TimeEnd, TimeDispStart, TimeDispEnd, GiftCountList, MissionList, Url, LinkText, Desc);
    }

    /**
     * Both public entry points end here. Only the two list fields are routed through
     * immutableCopyOf; the string fields are assigned exactly as given.
     */
    private GiftCountEvent(Builder builder, String Title, String TimeNow, String TimeStart, String TimeEnd, String TimeDispStart, String TimeDispEnd, List<GiftCountEvent.GiftCount> GiftCountList, List<GiftCountEvent.Mission> MissionList, String Url, String LinkText, String Desc) {
        super(builder);
        this.Title = Title;
        this.TimeNow = TimeNow;
        this.TimeStart = TimeStart;
        this.TimeEnd = TimeEnd;
        this.TimeDispStart = TimeDispStart;
        this.TimeDispEnd = TimeDispEnd;
        this.GiftCountList = immutableCopyOf(GiftCountList);
        this.MissionList = immutableCopyOf(MissionList);
        this.Url = Url;
        this.LinkText = LinkText;
        this.Desc = Desc;
    }

    /**
     * Builder fields are read once here; super(builder) keeps any unknown fields the builder carried
     * so they survive re-encoding.
     */
    GiftCountEvent(Builder builder) {
        this(builder, builder.Title, builder.TimeNow, builder.TimeStart, builder.TimeEnd, builder.TimeDispStart, builder.TimeDispEnd, builder.GiftCountList, builder.MissionList, builder.Url, builder.LinkText, builder.Desc);
    }

    /**
     * Mission is encoded inside tag 8 of the outer message. TargetCount is repeated uint32, so one
     * Mission can hold any number of targets, including none.
     */
    public static final class Mission extends Message {

        public static final String DEFAULT_MISSIONTITLE = "";
        public static final List<Integer> DEFAULT_TARGETCOUNT = Collections.emptyList();
        private static final long serialVersionUID = 0L;
        @ProtoField(tag = 1, type = Datatype.STRING)
        public final String MissionTitle;
        @ProtoField(tag = 2, type = Datatype.UINT32, label = REPEATED)
        public final List<Integer> TargetCount;

        public Mission(String MissionTitle, List<Integer> TargetCount) {
            this(new Builder(), MissionTitle, TargetCount);
        }

        private Mission(Builder builder, String MissionTitle, List<Integer> TargetCount) {
            super(builder);
            this.MissionTitle = MissionTitle;
            this.TargetCount = immutableCopyOf(TargetCount);
        }

        Mission(Builder builder) {
            this(builder, builder.MissionTitle, builder.TargetCount);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Mission)) {
                return false;
            }
            Mission o = (Mission) other;
            // Only MissionTitle and TargetCount are compared. Unknown fields the builder carried
            // do not affect equality.
            return equals(MissionTitle, o.MissionTitle)
                    && equals(TargetCount, o.TargetCount);
        }

        @Override
        public int hashCode() {
            // The hashCode field from Message is 0 until first computed. A value that really
            // hashes to 0 is therefore recomputed on every call instead of cached.
            int result = hashCode;
            if (result == 0) {
                result = MissionTitle != null ? MissionTitle.hashCode() : 0;
                // A null list adds 1, unlike a null string, which adds 0. With both fields null
                // the result is 0*37+1 = 1.
                result = result * 37 + (TargetCount != null ? TargetCount.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Mission> {

            public String MissionTitle;
            public List<Integer> TargetCount;

            public Builder() {
            }

            /**
             * Passing null gives an empty builder, because super(message) runs before the early
             * return and no field is copied.
             */
            public Builder(Mission message) {
                super(message);
                if (message == null) return;
                this.MissionTitle = message.MissionTitle;
                this.TargetCount = copyOf(message.TargetCount);
            }

            public Builder MissionTitle(String MissionTitle) {
                this.MissionTitle = MissionTitle;
                return this;
            }

            public Builder TargetCount(List<Integer> TargetCount) {
                // checkForNulls is applied only through this setter. Assigning the public
                // TargetCount field directly skips it.
                this.TargetCount = checkForNulls(TargetCount);
                return this;
            }

            @Override
            public Mission build() {
                return new Mission(this);
            }
        }
    }

    /**
     * GiftCount is encoded inside tag 7 of the outer message. Both fields are unsigned 32-bit
     * values held in Integer.
     */
    public static final class GiftCount extends Message {

        public static final Integer DEFAULT_GIFTID = 0;
        public static final Integer DEFAULT_COUNT = 0;
        private static final long serialVersionUID = 0L;
        @ProtoField(tag = 1, type = Datatype.UINT32)
        public final Integer GiftId;
        @ProtoField(tag = 2, type = Datatype.UINT32)
        public final Integer Count;

        public GiftCount(Integer GiftId, Integer Count) {
            this(new Builder(), GiftId, Count);
        }

        private GiftCount(Builder builder, Integer GiftId, Integer Count) {
            super(builder);
            this.GiftId = GiftId;
            this.Count = Count;
        }

        GiftCount(Builder builder) {
            this(builder, builder.GiftId, builder.Count);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof GiftCount)) {
                return false;
            }
            GiftCount o = (GiftCount) other;
            return equals(GiftId, o.GiftId)
                    && equals(Count, o.Count);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Worked example: GiftId 5 and Count 2 give 5*37+2 = 187, which is cached. GiftId
                // 0 and Count 0 give 0, which is never cached.
                result = GiftId != null ? GiftId.hashCode() : 0;
                result = result * 37 + (Count != null ? Count.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<GiftCount> {

            public Integer GiftId;
            public Integer Count;

            public Builder() {
            }

            /**
             * Copies both values into the builder, so changing the builder leaves the source
             * message untouched. A null message leaves both values null.
             */
            public Builder(GiftCount message) {
                super(message);
                if (message == null) return;
                this.GiftId = message.GiftId;
                this.Count = message.Count;
            }

            /**
             * Gift entity
             */
            public Builder GiftId(Integer GiftId) {
                this.GiftId = GiftId;
                return this;
            }

            public Builder Count(Integer Count) {
                this.Count = Count;
                return this;
            }

            @Override
            public GiftCount build() {
                return new GiftCount(this);
            }
        }
    }

    /**
     * All eleven declared fields are compared, lists included. Two events that differ only in
     * unknown fields are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GiftCountEvent)) {
            return false;
        }
        GiftCountEvent o = (GiftCountEvent) other;
        return equals(Title, o.Title)
                && equals(TimeNow, o.TimeNow)
                && equals(TimeStart, o.TimeStart)
                && equals(TimeEnd, o.TimeEnd)
                && equals(TimeDispStart, o.TimeDispStart)
                && equals(TimeDispEnd, o.TimeDispEnd)
                && equals(GiftCountList, o.GiftCountList)
                && equals(MissionList, o.MissionList)
                && equals(Url, o.Url)
                && equals(LinkText, o.LinkText)
                && equals(Desc, o.Desc);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 37, so changing the order of these
        // lines changes every hash value. The int arithmetic silently wraps on overflow.
        int result = hashCode;
        if (result == 0) {
            result = Title != null ? Title.hashCode() : 0;
            result = result * 37 + (TimeNow != null ? TimeNow.hashCode() : 0);
            result = result * 37 + (TimeStart != null ? TimeStart.hashCode() : 0);
            result = result * 37 + (TimeEnd != null ? TimeEnd.hashCode() : 0);
            result = result * 37 + (TimeDispStart != null ? TimeDispStart.hashCode() : 0);
            result = result * 37 + (TimeDispEnd != null ? TimeDispEnd.hashCode() : 0);
            // A null list contributes 1, while each null string field contributes 0.
            result = result * 37 + (GiftCountList != null ? GiftCountList.hashCode() : 1);
            result = result * 37 + (MissionList != null ? MissionList.hashCode() : 1);
            result = result * 37 + (Url != null ? Url.hashCode() : 0);
            result = result * 37 + (LinkText != null ? LinkText.hashCode() : 0);
            result = result * 37 + (Desc != null ? Desc.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * The builder is mutable and its fields are public. Code can assign them directly, skipping
     * the null-element checks in the list setters.
     */
    public static final class Builder extends Message.Builder<GiftCountEvent> {

        public String Title;
        public String TimeNow;
        public String TimeStart;
        public String TimeEnd;
        public String TimeDispStart;
        public String TimeDispEnd;
        public List<GiftCountEvent.GiftCount> GiftCountList;
        public List<GiftCountEvent.Mission> MissionList;
        public String Url;
        public String LinkText;
        public String Desc;

        public Builder() {
        }

        /**
         * Lists are taken through copyOf, so editing the builder's lists does not reach into the
         * source message. Scalar fields are plain reference copies.
         */
        public Builder(GiftCountEvent message) {
            super(message);
            if (message == null) return;
            this.Title = message.Title;
            this.TimeNow = message.TimeNow;
            this.TimeStart = message.TimeStart;
            this.TimeEnd = message.TimeEnd;
            this.TimeDispStart = message.TimeDispStart;
            this.TimeDispEnd = message.TimeDispEnd;
            this.GiftCountList = copyOf(message.GiftCountList);
            this.MissionList = copyOf(message.MissionList);
            this.Url = message.Url;
            this.LinkText = message.LinkText;
            this.Desc = message.Desc;
        }

        public Builder Title(String Title) {
            this.Title = Title;
            return this;
        }

        public Builder TimeNow(String TimeNow) {
            this.TimeNow = TimeNow;
            return this;
        }

        public Builder TimeStart(String TimeStart) {
            this.TimeStart = TimeStart;
            return this;
        }

        public Builder TimeEnd(String TimeEnd) {
            this.TimeEnd = TimeEnd;
            return this;
        }

        public Builder TimeDispStart(String TimeDispStart) {
            this.TimeDispStart = TimeDispStart;
            return this;
        }

        public Builder TimeDispEnd(String TimeDispEnd) {
            this.TimeDispEnd = TimeDispEnd;
            return this;
        }

        /**
         * checkForNulls runs when the list is set, not at build(), so a null element is caught at
         * this call.
         */
        public Builder GiftCountList(List<GiftCountEvent.GiftCount> GiftCountList) {
            this.GiftCountList = checkForNulls(GiftCountList);
            return this;
        }

        public Builder MissionList(List<GiftCountEvent.Mission> MissionList) {
            this.MissionList = checkForNulls(MissionList);
            return this;
        }

        public Builder Url(String Url) {
            this.Url = Url;
            return this;
        }

        public Builder LinkText(String LinkText) {
            this.LinkText = LinkText;
            return this;
        }

        public Builder Desc(String Desc) {
            this.Desc = Desc;
            return this;
        }

        /**
         * There is no checkRequiredFields call because no field is REQUIRED. An empty builder
         * therefore builds an event whose fields are all null.
         */
        @Override
        public GiftCountEvent build() {
            return new GiftCountEvent(this);
        }
    }
}
