/*
 * Immutable Wire message carrying a repeated list of VsSet messages (tag 1) plus unsigned 32-bit
 * Hoster and Timer values (tags 2 and 3), all optional. The builder constructor forwards the
 * builder's three fields to the full constructor. That constructor stores the list through
 * immutableCopyOf and the two numbers as given.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class StartVS extends Message {

    public static final List<VsSet> DEFAULT_SETS = Collections.emptyList();
    public static final Integer DEFAULT_HOSTER = 0;
    public static final Integer DEFAULT_TIMER = 0;

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, label = Label.REPEATED)
    public final List<VsSet> Sets;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer Hoster;

    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer Timer;

    public StartVS(List<VsSet> list, Integer hoster, Integer timer) {
        this(new StartVS$Builder(), list, hoster, timer);
    }

    StartVS(StartVS$Builder builder, List<VsSet> list, Integer hoster, Integer timer) {
        super(builder);
        this.Sets = immutableCopyOf(list);
        this.Hoster = hoster;
        this.Timer = timer;
    }

    StartVS(StartVS$Builder builder) {
        this(builder, builder.Sets, builder.Hoster, builder.Timer);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StartVS)) {
            return false;
        }
        StartVS other = (StartVS) obj;
        // All three fields must match. Sets compares by list equality, so the same VsSet entries
        // in a different order are unequal.
        if (!equals(this.Sets, other.Sets) || !equals(this.Hoster, other.Hoster) || !equals(this.Timer, other.Timer)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Sets contributes 1 when null, matching an empty list's hash, and each later field is
        // folded in with multiplier 37, counting null as 0. Sets null, Hoster 2 and Timer 3 give
        // (1*37+2)*37+3 = 1446.
        int setsHash = (this.Sets != null ? this.Sets.hashCode() : 1) * 37;
        int hosterHash = this.Hoster != null ? this.Hoster.hashCode() : 0;
        int timerHash = this.Timer != null ? this.Timer.hashCode() : 0;
        this.hashCode = timerHash + ((setsHash + hosterHash) * 37);
        return timerHash + ((setsHash + hosterHash) * 37);
    }
}
