/*
 * Immutable Wire message holding the relation data nested in a BuddyInfo under its tag 5. It
 * carries a required category id and relationship value, an optional opt integer and an optional
 * nickname. It is filled from BuddyRelationInfo$Builder. equals compares all four fields
 * null-safely, and the hash is folded in tag order and cached.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BuddyRelationInfo extends Message
{
    /**
     * Defaults for unset fields. The constructor copies builder values directly, so an unset opt
     * or Nickname remains null rather than becoming 0 or the empty string.
     */
    public static final String DEFAULT_NICKNAME = "";
    public static final Integer DEFAULT_CATEID = 0;
    public static final Integer DEFAULT_RELATIONSHIP = 0;
    public static final Integer DEFAULT_OPT = 0;
    @ProtoField(tag=4, type=Message.Datatype.STRING)
    public final String Nickname;
    @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.INT32)
    public final Integer CateId;
    @ProtoField(tag=3, type=Message.Datatype.INT32)
    public final Integer opt;
    @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.INT32)
    public final Integer Relationship;

    BuddyRelationInfo(final BuddyRelationInfo$Builder builder) 
    {
        super(builder);
        this.CateId = builder.CateId;
        this.Relationship = builder.Relationship;
        this.opt = builder.opt;
        this.Nickname = builder.Nickname;
    }

    @Override
    public final boolean equals(final Object object) {
        // Compares field by field with Message's null-safe helper, so two messages whose optional
        // fields are both null compare equal.
        return object == this || (object instanceof BuddyRelationInfo && this.equals(this.CateId, ((BuddyRelationInfo)object).CateId) && this.equals(this.Relationship, ((BuddyRelationInfo)object).Relationship) && this.equals(this.opt, ((BuddyRelationInfo)object).opt) && this.equals(this.Nickname, ((BuddyRelationInfo)object).Nickname));
    }

    @Override
    public final int hashCode() {
        int hashCode;
        if ((hashCode = this.hashCode) == 0) {
            // The hash folds the fields as (((CateId*37 + Relationship)*37 + opt)*37 + Nickname).
            // CateId 1 and Relationship 2 with nothing else set give ((37 + 2)*37 + 0)*37 = 53391.
            final int n = ((this.CateId != null) ? this.CateId.hashCode() : 0) * 37;
            int hashCode2;
            if (this.Relationship != null) {
                hashCode2 = this.Relationship.hashCode();
            }
            else {
                hashCode2 = 0;
            }
            final int n2 = (n + hashCode2) * 37;
            int hashCode3;
            if (this.opt != null) {
                hashCode3 = this.opt.hashCode();
            }
            else {
                hashCode3 = 0;
            }
            final int n3 = n2 + hashCode3;
            int hashCode4;
            if (this.Nickname != null) {
                hashCode4 = this.Nickname.hashCode();
            }
            else {
                hashCode4 = 0;
            }
            this.hashCode = (hashCode = n3 * 37 + hashCode4);
        }
        return hashCode;
    }
}
