/*
 * Collects the six fields of a poll notification one at a time and turns them into an immutable
 * CreatePollRatingNotify. Each setter returns the builder so calls can chain. build() checks that
 * the required Question, UserId and RequestId are set, then passes the builder to the message's
 * package-private constructor, which reads these public fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class CreatePollRatingNotify$Builder extends Message.Builder<CreatePollRatingNotify> {

    public String Question;

    public List<String> Options;

    public Integer RemainingTime;

    public Integer UserId;

    public Boolean IsVoted;

    public Integer RequestId;

    public CreatePollRatingNotify$Builder() {
    }

    /**
     * A null source leaves every field null. Otherwise the values are copied, and super hands the
     * source to Wire's base builder so its unknown fields carry over.
     */
    public CreatePollRatingNotify$Builder(CreatePollRatingNotify notify) {
        super(notify);
        if (notify != null) {
            this.Question = notify.Question;
            // Copied into a new ArrayList so the builder gets a mutable list of its own.
            this.Options = (notify.Options == null ? null : new java.util.ArrayList<>(notify.Options));
            this.RemainingTime = notify.RemainingTime;
            this.UserId = notify.UserId;
            this.IsVoted = notify.IsVoted;
            this.RequestId = notify.RequestId;
        }
    }

    public final CreatePollRatingNotify$Builder Question(String str) {
        this.Question = str;
        return this;
    }

    public final CreatePollRatingNotify$Builder Options(List<String> list) {
        // checkForNulls throws if the list holds a null element; the list it returns is stored as
        // is.
        this.Options = checkForNulls(list);
        return this;
    }

    public final CreatePollRatingNotify$Builder RemainingTime(Integer num) {
        this.RemainingTime = num;
        return this;
    }

    public final CreatePollRatingNotify$Builder UserId(Integer num) {
        this.UserId = num;
        return this;
    }

    public final CreatePollRatingNotify$Builder IsVoted(Boolean bool) {
        this.IsVoted = bool;
        return this;
    }

    public final CreatePollRatingNotify$Builder RequestId(Integer num) {
        this.RequestId = num;
        return this;
    }

    @Override
    public final CreatePollRatingNotify build() {
        // Throws IllegalStateException if Question, UserId or RequestId, the fields marked
        // REQUIRED on the message, is still null.
        checkRequiredFields();
        return new CreatePollRatingNotify(this);
    }
}
