package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire request for the contact list, where version is required and provider is optional.
 */
public final class RequestContactList extends Message {

    public static final Integer DEFAULT_VERSION = 0;
    /**
     * provider defaults to the empty string, whereas ContactUpdateRequest defaults to "mobile".
     */
    public static final String DEFAULT_PROVIDER = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer version;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String provider;

    /**
     * Reached only through the builder's build(), after the required-field check.
     */
    RequestContactList(RequestContactList$Builder RequestContactList$Builder) {
        super(RequestContactList$Builder);
        this.version = RequestContactList$Builder.version;
        this.provider = RequestContactList$Builder.provider;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof RequestContactList))
            return false;
        RequestContactList i = (RequestContactList) o;
        return equals(version, i.version)
            && equals(provider, i.provider);
    }

    @Override
    public final int hashCode() {
        // 0 marks the hash as uncomputed; version and provider are combined with the multiplier
        // 37.
        int result = hashCode;
        if (result == 0) {
            result = version != null ? version.hashCode() : 0;
            result = result * 37 + (provider != null ? provider.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
