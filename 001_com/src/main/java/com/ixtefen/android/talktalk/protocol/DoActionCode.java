/*
 * Immutable Wire message pairing a required user id (tag 1) and action name (tag 2) with optional
 * raw bytes (tag 3). The public constructor takes its arguments in that tag order, UserId, Action,
 * Parameter, not in the order the fields are declared. equals compares all three fields, and
 * hashCode caches its result in Message's hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DoActionCode extends Message {
    public static final String DEFAULT_ACTION = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_USERID = 0;
    public static final ByteString DEFAULT_PARAMETER = ByteString.EMPTY;
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 2)
    public final String Action;
    @ProtoField(type = Message.Datatype.BYTES, tag = 3)
    public final ByteString Parameter;
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
    public final Integer UserId;

    public DoActionCode(Integer num, String str, ByteString byteString) {
        this(new DoActionCode$Builder(), num, str, byteString);
    }

    private DoActionCode(DoActionCode$Builder builder, Integer num, String str, ByteString byteString) {
        super(builder);
        this.UserId = num;
        this.Action = str;
        this.Parameter = byteString;
    }

    DoActionCode(DoActionCode$Builder doActionCode$Builder) {
        this( doActionCode$Builder, doActionCode$Builder.UserId, doActionCode$Builder.Action, doActionCode$Builder.Parameter);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DoActionCode)) {
            return false;
        }
        DoActionCode doActionCode = (DoActionCode) obj;
        return equals(this.UserId, doActionCode.UserId) && equals(this.Action, doActionCode.Action) && equals(this.Parameter, doActionCode.Parameter);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The local i is reused for Action's hash. It still holds the cached 0 here, so a null
        // Action adds 0 without a separate branch.
        int hashCode = (this.UserId != null ? this.UserId.hashCode() : 0) * 37;
        if (this.Action != null) {
            i = this.Action.hashCode();
        }
        int i2 = (hashCode + i) * 37;
        // The sum runs as ((UserId*37 + Action)*37) + Parameter. With all three null it is 0, so
        // the cache never fills and the hash is rebuilt on each call.
        i = (this.Parameter != null ? this.Parameter.hashCode() : 0) + i2;
        this.hashCode = i;
        return i;
    }
}
