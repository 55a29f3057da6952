/*
 * Immutable report of why joining a sub-channel failed: a required channel id, sub-channel id and
 * error kind, plus optional info, applicant, owner and remaining-time values. Both constructor
 * paths end in the full constructor, which hands the builder to the base class and then assigns
 * all seven fields. Equality compares the seven fields in declaration order, and the hash folds
 * the same fields, so equal reports hash alike.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class JoinSubChannelErrorInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_CHANNELID = 0;
    public static final Integer DEFAULT_SUBCHANNELID = 0;
    /**
     * UnknownError is the enum's zero value. Like the other defaults, the constructors here do not
     * apply it to null fields.
     */
    public static final JoinSubChannelErrorInfo$JoinErrorType DEFAULT_ERROR = JoinSubChannelErrorInfo$JoinErrorType.UnknownError;
    public static final Integer DEFAULT_INFO = 0;
    public static final Integer DEFAULT_APPLICANTID = 0;
    public static final Integer DEFAULT_OWNERID = 0;
    public static final Integer DEFAULT_TIMEREMAINING = 0;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer ChannelId;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer SubChannelId;

    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.ENUM)
    public final JoinSubChannelErrorInfo$JoinErrorType Error;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer Info;

    /**
     * The three uint32 fields are held in signed Integers, so values above 2147483647 appear
     * negative in Java.
     */
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer ApplicantId;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer OwnerId;

    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer TimeRemaining;

    public JoinSubChannelErrorInfo(Integer channelId, Integer subChannelId, JoinSubChannelErrorInfo$JoinErrorType error, Integer info, Integer applicantId, Integer ownerId, Integer timeRemaining) {
        this(new JoinSubChannelErrorInfo$Builder(), channelId, subChannelId, error, info, applicantId, ownerId, timeRemaining);
    }

    JoinSubChannelErrorInfo(JoinSubChannelErrorInfo$Builder builder, Integer channelId, Integer subChannelId, JoinSubChannelErrorInfo$JoinErrorType error, Integer info, Integer applicantId, Integer ownerId, Integer timeRemaining) {
        super(builder);
        this.ChannelId = channelId;
        this.SubChannelId = subChannelId;
        this.Error = error;
        this.Info = info;
        this.ApplicantId = applicantId;
        this.OwnerId = ownerId;
        this.TimeRemaining = timeRemaining;
    }

    /**
     * Copies builder fields in declaration order; super(builder) runs after assignment so the base
     * class sees the built fields.
     */
    JoinSubChannelErrorInfo(JoinSubChannelErrorInfo$Builder builder) {
        // Reads the builder's fields without checking them; validation happens in the builder's
        // build before this runs.
        this(builder, builder.ChannelId, builder.SubChannelId, builder.Error, builder.Info, builder.ApplicantId, builder.OwnerId, builder.TimeRemaining);
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else {
            if(obj instanceof JoinSubChannelErrorInfo) {
                JoinSubChannelErrorInfo other = (JoinSubChannelErrorInfo)obj;
                // Stops at the first field that differs. The error kinds are enum constants, so
                // two reports match on Error only when they hold the same constant.
                return this.equals(this.ChannelId, other.ChannelId) && this.equals(this.SubChannelId, other.SubChannelId) && this.equals(this.Error, other.Error) && this.equals(this.Info, other.Info) && this.equals(this.ApplicantId, other.ApplicantId) && this.equals(this.OwnerId, other.OwnerId) && this.equals(this.TimeRemaining, other.TimeRemaining);
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Example with ChannelId 1, SubChannelId 2 and every other field null: 1, 39, 1443, 53391,
        // 1975467, 73092279, then 2704414323, which overflows int and wraps to -1590552973, the
        // value that is cached. A non-null Error adds the enum's identity hash, which its wire
        // value does not fix.
        if(result == 0) {
            int i = this.ChannelId != null?this.ChannelId.hashCode():0;
            i = i * 37 + (this.SubChannelId != null?this.SubChannelId.hashCode():0);
            i = i * 37 + (this.Error != null?this.Error.hashCode():0);
            i = i * 37 + (this.Info != null?this.Info.hashCode():0);
            i = i * 37 + (this.ApplicantId != null?this.ApplicantId.hashCode():0);
            i = i * 37 + (this.OwnerId != null?this.OwnerId.hashCode():0);
            i = i * 37 + (this.TimeRemaining != null?this.TimeRemaining.hashCode():0);
            this.hashCode = i;
            return i;
        } else {
            return result;
        }
    }
}
