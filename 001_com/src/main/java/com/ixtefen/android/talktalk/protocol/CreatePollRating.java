/*
 * Immutable protobuf message that creates a poll. It holds a required question string (tag 1), a
 * repeated list of option strings (tag 2) and a required UINT32 request id (tag 3). Both the
 * builder and the public constructor reach the four-argument constructor, which stores the options
 * through immutableCopyOf. equals compares all three fields, and hashCode folds them with
 * multiplier 37, caching the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CreatePollRating extends Message {
    
    private static final long serialVersionUID = 0L;
    
    public static final String DEFAULT_QUESTION = "";
    public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);
    public static final List<String> DEFAULT_OPTIONS = Collections.emptyList();
    
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String Question;
    @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.STRING)
    public final List<String> Options;
    /**
     * Held in a signed Integer though encoded as UINT32, so ids above 2147483647 read as negative.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.UINT32)
    public final Integer RequestId;
    
    /**
     * Bypasses the required-field check, so a null Question or RequestId is accepted.
     */
    public CreatePollRating(String s, List<String> list, Integer integer) {
        this(new CreatePollRating$Builder(), s, list, integer);
    }

    CreatePollRating(CreatePollRating$Builder builder, String s, List<String> list, Integer integer) {
        super(builder);
        this.Question = s;
        this.Options = immutableCopyOf(list);
        this.RequestId = integer;
    }
    
    CreatePollRating(CreatePollRating$Builder createpollratingbuilder) {
        this(createpollratingbuilder, createpollratingbuilder.Question, createpollratingbuilder.Options, createpollratingbuilder.RequestId);
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CreatePollRating)) {
            return false;
        } else {
            CreatePollRating createPollRating = (CreatePollRating)obj;
            return equals(Question, createPollRating.Question) && equals(Options, createPollRating.Options) && equals(RequestId, createPollRating.RequestId);
        }
    }
    
    @Override
    public final int hashCode() {
        // cached in the Message's hashCode field; 0 means not computed yet
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = Question != null ? Question.hashCode() : 0;
            // A null list contributes 1, the hashCode of an empty List, so null and empty options
            // hash alike. Example: Question "", no options and RequestId 4 give (0*37+1)*37+4 =
            // 41.
            hashCode = hashCode * 37 + (Options != null ? Options.hashCode() : 1);
            hashCode = hashCode * 37 + (RequestId != null ? RequestId.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
