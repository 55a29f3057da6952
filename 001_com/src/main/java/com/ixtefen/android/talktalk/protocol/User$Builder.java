/*
 * Mutable builder for User that collects the id, the byte-string name, the icon number, the
 * byte-string signature and an optional version, with each setter returning the builder for
 * chaining. build() checks the four required fields and then passes the builder to User's
 * package-private constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class User$Builder extends Message.Builder<User> {

    public Integer uid;
    public ByteString name;
    public Integer icon;
    public ByteString signature;
    public Integer version;

    public User$Builder() {
    }

    /**
     * Copies all five fields from an existing user so a modified copy can be built; a null
     * argument gives an empty builder.
     */
    public User$Builder(User user) {
        super(user);
        if(user != null) {
            this.uid = user.uid;
            this.name = user.name;
            this.icon = user.icon;
            this.signature = user.signature;
            this.version = user.version;
        }
    }

    public final User$Builder uid(Integer uid) {
        this.uid = uid;
        return this;
    }

    public final User$Builder name(ByteString name) {
        this.name = name;
        return this;
    }

    public final User$Builder icon(Integer icon) {
        this.icon = icon;
        return this;
    }

    public final User$Builder signature(ByteString signature) {
        this.signature = signature;
        return this;
    }

    public final User$Builder version(Integer version) {
        this.version = version;
        return this;
    }

    @Override  // com.squareup.wire.Message.Builder
    public final User build() {
        this.checkRequiredFields();
        return new User(this);
    }
}
