/*
 * Holds two REQUIRED strings, Md5 and ThumbURL, as an immutable Wire protobuf message, which
 * LocalDrawInfo uses as its Draw field. Instances come from LocalDrawRawInfo$Builder, which checks
 * that both fields are set before calling the package-private constructor. equals() compares both
 * strings, and hashCode() combines them and caches the result in the inherited hashCode field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalDrawRawInfo extends Message {
    public static final String DEFAULT_MD5 = "";
    public static final String DEFAULT_THUMBURL = "";
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String Md5;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String ThumbURL;

    LocalDrawRawInfo(LocalDrawRawInfo$Builder builder) {
        super(builder);
        this.Md5 = builder.Md5;
        this.ThumbURL = builder.ThumbURL;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LocalDrawRawInfo)) {
            return false;
        }
        LocalDrawRawInfo o = (LocalDrawRawInfo) other;
        if (equals(this.Md5, o.Md5) && equals(this.ThumbURL, o.ThumbURL)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A cached nonzero value is returned directly; a result of 0 is recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        if (this.Md5 != null) {
            hashCode = this.Md5.hashCode();
        } else {
            hashCode = 0;
        }
        // Md5's hash is weighted by 37 and ThumbURL's hash is added: Md5 "a" (97) and ThumbURL "b"
        // (98) give 97*37+98 = 3687.
        int i = hashCode * 37;
        if (this.ThumbURL != null) {
            result = this.ThumbURL.hashCode();
        } else {
            result = 0;
        }
        result += i;
        this.hashCode = result;
        return result;
    }
}
