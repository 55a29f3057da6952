/*
 * Holds a poll notification as an immutable Wire protocol message with a required question,
 * repeated option strings, an optional remaining time and voted flag, and required UserId and
 * RequestId. Instances come from CreatePollRatingNotify$Builder.build(), which checks the required
 * fields first, or from the public all-field constructor, which does not. equals compares all six
 * fields, and hashCode caches its result in Message's inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CreatePollRatingNotify extends Message {

    /**
     * Default values for each field; no constructor here applies them, so an unset field stays
     * null.
     */
    public static final String DEFAULT_QUESTION = "";
    private static final long serialVersionUID = 0L;
    public static final List<String> DEFAULT_OPTIONS = Collections.emptyList();
    public static final Integer DEFAULT_REMAININGTIME = 0;
    public static final Integer DEFAULT_USERID = 0;
    public static final Boolean DEFAULT_ISVOTED = false;
    public static final Integer DEFAULT_REQUESTID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String Question;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public final List<String> Options;

    /**
     * UINT32 values are held in a signed Integer, so wire values above Integer.MAX_VALUE appear
     * negative.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer RemainingTime;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer UserId;

    @ProtoField(tag = 5, type = Message.Datatype.BOOL)
    public final Boolean IsVoted;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer RequestId;

    /**
     * The fresh empty builder only satisfies the base constructor; required fields are not checked
     * on this path and may be null.
     */
    public CreatePollRatingNotify(String Question, List<String> Options, Integer RemainingTime, Integer UserId, Boolean IsVoted, Integer RequestId) {
        this(new CreatePollRatingNotify$Builder(), Question, Options, RemainingTime, UserId, IsVoted, RequestId);
    }

    private CreatePollRatingNotify(CreatePollRatingNotify$Builder builder, String Question, List<String> Options, Integer RemainingTime, Integer UserId, Boolean IsVoted, Integer RequestId) {
        super(builder);
        this.Question = Question;
        // immutableCopyOf keeps an unmodifiable copy of the list, so later edits to the caller's
        // or builder's list don't reach the message.
        this.Options = immutableCopyOf(Options);
        this.RemainingTime = RemainingTime;
        this.UserId = UserId;
        this.IsVoted = IsVoted;
        this.RequestId = RequestId;
    }

    CreatePollRatingNotify(CreatePollRatingNotify$Builder builder) {
        this(builder, builder.Question, builder.Options, builder.RemainingTime, builder.UserId, builder.IsVoted, builder.RequestId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof CreatePollRatingNotify)) {
            return false;
        } else {
            CreatePollRatingNotify notify = (CreatePollRatingNotify) obj;
            return equals(Question, notify.Question) && equals(Options, notify.Options) && equals(RemainingTime, notify.RemainingTime) && equals(UserId, notify.UserId) && equals(IsVoted, notify.IsVoted) && equals(RequestId, notify.RequestId);
        }
    }

    @Override
    public final int hashCode() {
        // A cached 0 means the hash has not been computed, so a hash that works out to 0 is
        // recomputed on every call.
        int i = hashCode;
        if (i != 0) {
            return i;
        }
        int i2 = (Question != null ? Question.hashCode() : 0) * 37;
        // Adds each field's hash in declaration order and multiplies by 37. A null Options adds 1,
        // the same as an empty list's hash, while other nulls add 0; with every field null the
        // result is 37^4 = 1874161.
        int hashCode2 = ((((i2 + (Options != null ? Options.hashCode() : 1)) * 37 + (RemainingTime != null ? RemainingTime.hashCode() : 0)) * 37 + (UserId != null ? UserId.hashCode() : 0)) * 37 + (IsVoted != null ? IsVoted.hashCode() : 0)) * 37 + (RequestId != null ? RequestId.hashCode() : 0);
        hashCode = hashCode2;
        return hashCode2;
    }
}
