/*
 * Mutable builder for ChangeInfo2 that holds its two bytes fields, returns itself from each setter
 * for chaining, and builds without checking any field, so both may remain null.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ChangeInfo2$Builder extends Message.Builder<ChangeInfo2> {

    public ByteString IconList;
    public ByteString ExtraInfo;

    public ChangeInfo2$Builder() {
    }

    /**
     * A null message yields an empty builder rather than an exception.
     */
    public ChangeInfo2$Builder(ChangeInfo2 message) {
        super(message);
        if (message == null) return;
        this.IconList = message.IconList;
        this.ExtraInfo = message.ExtraInfo;
    }

    public final ChangeInfo2$Builder IconList(ByteString IconList) {
        this.IconList = IconList;
        return this;
    }

    public final ChangeInfo2$Builder ExtraInfo(ByteString ExtraInfo) {
        this.ExtraInfo = ExtraInfo;
        return this;
    }

    @Override
    public final ChangeInfo2 build() {
        return new ChangeInfo2(this);
    }
}
