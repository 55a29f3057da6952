/*
 * Immutable Wire message wrapping a repeated list of SingerInfo messages under tag 1. Both
 * construction paths store the list through immutableCopyOf. Equality is list equality, so the
 * order of the entries and each element's own equals both matter.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SingerInfoList extends Message {

    public static final List<SingerInfo> DEFAULT_SINGERS = Collections.emptyList();

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, label = Label.REPEATED)
    public final List<SingerInfo> Singers;

    public SingerInfoList(List<SingerInfo> list) {
        this(new SingerInfoList$Builder(), list);
    }

    SingerInfoList(SingerInfoList$Builder builder, List<SingerInfo> list) {
        super(builder);
        // Every construction path stores the list via immutableCopyOf; keep that call when adding
        // constructors so that all instances hold the same kind of list.
        this.Singers = immutableCopyOf(list);
    }

    SingerInfoList(SingerInfoList$Builder builder) {
        this(builder, builder.Singers);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SingerInfoList)) {
            return false;
        }
        return equals(this.Singers, ((SingerInfoList) obj).Singers);
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // A null list hashes as 1, the same value List.hashCode gives an empty list, so a null
        // list and an empty list produce equal hashes.
        int result = this.Singers != null ? this.Singers.hashCode() : 1;
        this.hashCode = result;
        return result;
    }
}
