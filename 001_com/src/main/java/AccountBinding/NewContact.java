/*
 * Immutable protobuf message pairing an old and a new version number with a single Buddy contact,
 * and all three fields are REQUIRED. The constructor reads the NewContact$Builder fields as they
 * are. equals compares the fields pairwise, and hashCode folds them with multiplier 37 and caches
 * the result.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NewContact extends Message {

    /**
     * The constructor never falls back to these values; because every field is required, build()
     * fails instead of using them.
     */
    public static final Integer DEFAULT_OLDVERSION = 0;
    public static final Integer DEFAULT_VERSION = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer OldVersion;

    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer Version;

    @ProtoField(tag = 3, label = Message.Label.REQUIRED)
    public final Buddy Contact;

    NewContact(NewContact$Builder newconf$Builder) {
        super(newconf$Builder);
        OldVersion = newconf$Builder.OldVersion;
        Version = newconf$Builder.Version;
        Contact = newconf$Builder.Contact;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof NewContact))
            return false;
        NewContact m = (NewContact) o;
        return equals(OldVersion, m.OldVersion)
            && equals(Version, m.Version)
            && equals(Contact, m.Contact);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For example, OldVersion 3, Version 4 and a null Contact give (3*37+4)*37 = 4255,
            // which is stored so later calls skip the arithmetic.
            result = OldVersion != null ? OldVersion.hashCode() : 0;
            result = result * 37 + (Version != null ? Version.hashCode() : 0);
            result = result * 37 + (Contact != null ? Contact.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
