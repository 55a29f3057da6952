/*
 * Builder for BuddyRelationInfo with two REQUIRED int32 fields, CateId and Relationship, plus
 * optional opt and Nickname. The setters chain by returning the builder. build() runs the
 * required-field check before handing the builder to the BuddyRelationInfo constructor.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class BuddyRelationInfo$Builder extends Message.Builder<BuddyRelationInfo>
{
    public Integer CateId;
    public Integer Relationship;
    public Integer opt;
    public String Nickname;

    public BuddyRelationInfo$Builder() {
    }

    /**
     * Copies all four fields from an existing message so one field can be changed and the message
     * rebuilt. A null argument leaves every field null.
     */
    public BuddyRelationInfo$Builder(final BuddyRelationInfo TBuddyRelationInfo) {
        super(TBuddyRelationInfo);
        if (TBuddyRelationInfo != null) {
            this.CateId = TBuddyRelationInfo.CateId;
            this.Relationship = TBuddyRelationInfo.Relationship;
            this.opt = TBuddyRelationInfo.opt;
            this.Nickname = TBuddyRelationInfo.Nickname;
        }
    }

    public final BuddyRelationInfo$Builder CateId(final Integer cateId) {
        this.CateId = cateId;
        return this;
    }

    public final BuddyRelationInfo$Builder Nickname(final String nickname) {
        this.Nickname = nickname;
        return this;
    }

    public final BuddyRelationInfo$Builder opt(final Integer opt) {
        this.opt = opt;
        return this;
    }

    public final BuddyRelationInfo$Builder Relationship(final Integer relationship) {
        this.Relationship = relationship;
        return this;
    }

    @Override
    public final BuddyRelationInfo build() {
        // Fails if CateId or Relationship is null. opt and Nickname may stay unset.
        checkRequiredFields();
        return new BuddyRelationInfo(this);
    }
    
}
