/*
 * Immutable protobuf record for one user: a required uid, a name and signature as raw bytes, a
 * required icon number and an optional version. User$Builder.build() enforces the four required
 * fields, while the public constructor takes values as given. equals checks all five fields
 * null-safely, and hashCode folds them together with factor 37 and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class User extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_UID = 0;

    /**
     * Default for the byte fields; ByteString.EMPTY is used as it stands here.
     */
    public static final ByteString DEFAULT_NAME = ByteString.EMPTY;

    public static final Integer DEFAULT_ICON = 0;

    public static final ByteString DEFAULT_SIGNATURE = ByteString.EMPTY;

    /**
     * The default version is 1, unlike the other numeric defaults here, which are 0; the field
     * itself stays null when it is not set.
     */
    public static final Integer DEFAULT_VERSION = 1;

    /**
     * Sent as uint32 but held in a signed Integer, so values above 2147483647 appear negative; the
     * same applies to icon and version.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer uid;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BYTES)
    public final ByteString name;

    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.UINT32)
    public final Integer icon;

    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.BYTES)
    public final ByteString signature;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer version;

    public User(Integer uid, ByteString name, Integer icon, ByteString signature, Integer version) {
        this(new User$Builder(), uid, name, icon, signature, version);
    }

    User(User$Builder builder, Integer uid, ByteString name, Integer icon, ByteString signature, Integer version) {
        super(builder);
        this.uid = uid;
        this.name = name;
        this.icon = icon;
        this.signature = signature;
        this.version = version;
    }

    User(User$Builder builder) {
        this(builder, builder.uid, builder.name, builder.icon, builder.signature, builder.version);
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if(other == this) {
            return true;
        }

        if(!(other instanceof User)) {
            z = false;
        }
        else {
            User user = (User)other;
            if(!this.equals(this.uid, user.uid) || !this.equals(this.name, user.name) || !this.equals(this.icon, user.icon) || !this.equals(this.signature, user.signature) || !this.equals(this.version, user.version)) {
                z = false;
            }
        }
        return z;
    }

    @Override  // com.squareup.wire.Message
    public final int hashCode() {
        // Each field is added and then multiplied by 37, in the order uid, name, icon, signature,
        // version. For example, uid 1 with every other field null gives 37^4 = 1874161, which is
        // cached unless the total is 0.
        int hash = this.hashCode;
        if(hash == 0) {
            int uidHash = this.uid == null ? 0 : this.uid.hashCode();
            int nameHash = this.name == null ? 0 : this.name.hashCode();
            int iconHash = this.icon == null ? 0 : this.icon.hashCode();
            int signatureHash = this.signature == null ? 0 : this.signature.hashCode();
            hash = (this.version == null ? 0 : this.version.hashCode()) + (signatureHash + (iconHash + (nameHash + uidHash * 37) * 37) * 37) * 37;
            this.hashCode = hash;
        }
        return hash;
    }
}
