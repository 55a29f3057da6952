/*
 * Immutable Wire message holding a module url (tag 1, required) and an optional token (tag 2).
 * Instances come either from the public two-argument constructor or from a builder. Equality and
 * hashing both use url first, then token.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DynamicModuleList$DynamicModule extends Message {

    public static final String DEFAULT_URL = "";
    public static final String DEFAULT_TOKEN = "";
    private static final long serialVersionUID = 0;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String token;
    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String url;

    /**
     * This path skips the builder's required-field check, so a null url can reach the message
     * here.
     */
    public DynamicModuleList$DynamicModule(String url, String token) {
        this(new DynamicModuleList$DynamicModule$Builder(), url, token);
    }

    DynamicModuleList$DynamicModule(DynamicModuleList$DynamicModule$Builder builder, String url, String token) {
        super(builder);
        this.url = url;
        this.token = token;
    }

    DynamicModuleList$DynamicModule(DynamicModuleList$DynamicModule$Builder builder) {
        this(builder, builder.url, builder.token);
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DynamicModuleList$DynamicModule)) {
            return false;
        } else {
            DynamicModuleList$DynamicModule module = (DynamicModuleList$DynamicModule) o;
            return this.equals(this.url, module.url) && this.equals(this.token, module.token);
        }
    }

    /**
     * Caches the result in the hashCode field inherited from Message, where 0 means not yet
     * computed, so a message whose hash really is 0 is recomputed on every call. Example: url "a"
     * (hash 97) and a null token give 97 * 37 + 0 = 3589.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = 0;
            int urlHash;
            if (this.url != null) {
                urlHash = this.url.hashCode();
            } else {
                urlHash = 0;
            }

            if (this.token != null) {
                hashCode = this.token.hashCode();
            }

            hashCode = (urlHash * 37) + hashCode;
            this.hashCode = hashCode;
        }

        return hashCode;
    }

}
