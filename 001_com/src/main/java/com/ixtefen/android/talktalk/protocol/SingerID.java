/*
 * Immutable Wire message holding a required unsigned 32-bit uid (tag 1) and an optional nested
 * Plus message (tag 2). Instances come from the public constructor, which passes a fresh empty
 * builder to the base class, or from SingerID$Builder.build(). Both routes end in the same
 * field-assigning constructor. equals and hashCode work over these same two fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SingerID extends Message {

    public static final Integer DEFAULT_UID = 0;

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer uid;

    @ProtoField(tag = 2)
    public final Plus im;

    public SingerID(Integer uid, Plus im) {
        this(new SingerID$Builder(), uid, im);
    }

    SingerID(SingerID$Builder builder, Integer uid, Plus im) {
        super(builder);
        this.uid = uid;
        this.im = im;
    }

    SingerID(SingerID$Builder builder) {
        this(builder, builder.uid, builder.im);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SingerID)) {
            return false;
        }
        SingerID other = (SingerID) obj;
        if (!equals(this.uid, other.uid) || !equals(this.im, other.im)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int i = 0;
        // The hash is uid*37 plus im's hash, with null counting as 0: uid 5 with im null gives
        // 185. A result of 0 is recomputed on every call, because 0 in the cached field means "not
        // yet computed".
        int uidHash = (this.uid != null ? this.uid.hashCode() : 0) * 37;
        if (this.im != null) {
            i = this.im.hashCode();
        }
        int i2 = uidHash + i;
        this.hashCode = i2;
        return i2;
    }
}
