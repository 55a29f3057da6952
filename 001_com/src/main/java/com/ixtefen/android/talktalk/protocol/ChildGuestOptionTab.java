/*
 * Immutable wire message with five required int32 settings and a required FromDb boolean. It is
 * built either through its builder, whose build() enforces the required fields, or through the
 * public six-argument constructor, which stores values as given. equals and hashCode cover all six
 * fields in declaration order. The hash is cached lazily in the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChildGuestOptionTab extends Message {

    /**
     * Nothing in this class substitutes these defaults for null fields; a null passed in stays
     * null.
     */
    public static final Integer DEFAULT_CHATLENGTH = Integer.valueOf(20);
    public static final Integer DEFAULT_CHATINTERVAL = Integer.valueOf(5);
    public static final Integer DEFAULT_WAITTIME = Integer.valueOf(60);
    public static final Integer DEFAULT_OPTION = Integer.valueOf(0);
    public static final Integer DEFAULT_VOICEOPTION = Integer.valueOf(0);
    public static final Boolean DEFAULT_FROMDB = Boolean.valueOf(false);
    private static final long serialVersionUID = 0l;
    @ProtoField(
        label = Message.Label.REQUIRED,
        tag = 1,
        type = Message.Datatype.INT32
    )
    public final Integer ChatLength;
    @ProtoField(
        label = Message.Label.REQUIRED,
        tag = 2,
        type = Message.Datatype.INT32
    )
    public final Integer ChatInterval;
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 3,
            type = Message.Datatype.INT32
        )
    public final Integer WaitTime;
    @ProtoField(
        label = Message.Label.REQUIRED,
        tag = 4,
        type = Message.Datatype.INT32
    )
    public final Integer Option;
    @ProtoField(
        label = Message.Label.REQUIRED,
        tag = 5,
        type = Message.Datatype.INT32
    )
    public final Integer VoiceOption;
    
    @ProtoField(
        label = Message.Label.REQUIRED,
        tag = 6,
        type = Message.Datatype.BOOL
    )
    public final Boolean FromDb;

 
    /**
     * Uses a new empty builder, so no unknown fields are carried and checkRequiredFields is never
     * run. Null arguments are accepted.
     */
    public ChildGuestOptionTab(Integer chatLength, Integer chatInterval, Integer waitTime, Integer option, Integer voiceOption, Boolean fromDb) {
        this(new ChildGuestOptionTab$Builder(), chatLength, chatInterval, waitTime, option, voiceOption, fromDb);
    }

    /**
     * Both other constructors funnel here, so a new field must be added to this signature and to
     * both callers.
     */
    ChildGuestOptionTab(ChildGuestOptionTab$Builder builder, Integer chatLength, Integer chatInterval, Integer waitTime, Integer option, Integer voiceOption, Boolean fromDb) {
        super(builder);
        this.ChatLength = chatLength;
        this.ChatInterval = chatInterval;
        this.WaitTime = waitTime;
        this.Option = option;
        this.VoiceOption = voiceOption;
        this.FromDb = fromDb;
    }


    /**
     * Passes the builder's values through unchanged and keeps its unknown fields via super(builder).
     */
    ChildGuestOptionTab(ChildGuestOptionTab$Builder builder) {
        this(builder, builder.ChatLength, builder.ChatInterval, builder.WaitTime, builder.Option, builder.VoiceOption, builder.FromDb);
    }


    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof ChildGuestOptionTab)) {
                result = false;
            } else {
            	ChildGuestOptionTab tab = (ChildGuestOptionTab) o;
                // Compares field by field through the inherited null-tolerant equals helper. The
                // first mismatch short-circuits to false.
                if (!equals(ChatLength, tab.ChatLength) || !equals(ChatInterval, tab.ChatInterval) || !equals(WaitTime, tab.WaitTime) ||!equals(Option, tab.Option) || !equals(VoiceOption, tab.VoiceOption) || !equals(FromDb, tab.FromDb)) {
                    result = false;
                }
            }
        }
        return result;
    }

    public final int hashCode() {
        int cached = this.hashCode;
        // A computed hash of 0 cannot be told apart from "not computed", so such a hash is
        // recomputed on every call.
        if (cached == 0) {
            int  h1 = this.ChatLength != null ? this.ChatLength.hashCode() : 0;
            // Example: ChatLength 20, ChatInterval 5 and WaitTime 60 give h1 = 20 and h2 =
            // (37*20+5)*37+60 = 27625.
            int  h2 = (37 * h1 + (this.ChatInterval != null ? this.ChatInterval.hashCode() : 0)) * 37+ (this.WaitTime != null ? this.WaitTime.hashCode() : 0);
            // Continuing with Option 0 and VoiceOption 0: h3 = (37*27625+0)*37+0 = 37818625.
            // Larger values wrap silently on int overflow.
            int  h3 =  (37 * h2 + (this.Option != null ? this.Option.hashCode() : 0)) * 37 + (this.VoiceOption != null ? this.VoiceOption.hashCode() : 0); 
            // Boolean.hashCode is 1231 for true and 1237 for false. With FromDb false the example
            // finishes at 37818625*37+1237 = 1399290362.
            h3 = h3 * 37+ (this.FromDb != null ? this.FromDb.hashCode() : 0);
            this.hashCode = h3;
            cached = h3;
        }

        return cached;
    }
}
