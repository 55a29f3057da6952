/*
 * Immutable protobuf message with a REQUIRED INT32 version and an optional provider string. Its
 * nested Builder gathers the two values, and build() checks that version is set before passing the
 * builder to the package-private constructor. equals and hashCode compare and combine both fields.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestContactList extends Message {

    /**
     * The constructor does not apply these constants, so a provider left unset remains null.
     */
    public static final Integer DEFAULT_VERSION = 0;
    public static final String DEFAULT_PROVIDER = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer version;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String provider;

    RequestContactList(Builder Builder) {
        super(Builder);
        this.version = Builder.version;
        this.provider = Builder.provider;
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
        int result = hashCode;
        if (result == 0) {
            // For example, version 7 with a null provider gives 7*37+0 = 259. A computed 0 is
            // never treated as cached, so it is recomputed on each call.
            result = version != null ? version.hashCode() : 0;
            result = result * 37 + (provider != null ? provider.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RequestContactList> {

      public Integer version;
      public String provider;

      public Builder() {
      }

      public Builder(RequestContactList message) {
        super(message);
        if (message == null) {
          return;
        }
        this.version = message.version;
        this.provider = message.provider;
      }

      public final Builder version(Integer version) {
        this.version = version;
        return this;
      }

      public final Builder provider(String provider) {
        this.provider = provider;
        return this;
      }

      @Override
      public final RequestContactList build() {
        // Only version is checked here, so provider may remain null.
        checkRequiredFields();
        return new RequestContactList(this);
      }
    }
}
