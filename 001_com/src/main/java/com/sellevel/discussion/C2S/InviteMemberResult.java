/*
 * Pairs a required byte-string InviteId with a required 32-bit Agree value, as a Wire protobuf
 * message built through the nested Builder. Its build() checks both fields before the
 * package-private constructor copies them. equals and hashCode cover both fields, with the hash
 * cached after first computation.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class InviteMemberResult extends Message {

  /**
   * Defaults of an empty byte string and 0; the constructor does not apply them, so an unset field
   * stays null.
   */
  public static final ByteString DEFAULT_INVITEID = ByteString.EMPTY;
  public static final Integer DEFAULT_AGREE = 0;

  /**
   * The BYTES field is held as a Wire ByteString rather than a byte array.
   */
  @ProtoField(tag = 1, type = BYTES, label = REQUIRED)
  public final ByteString InviteId;

  @ProtoField(tag = 2, type = INT32, label = REQUIRED)
  public final Integer Agree;

  InviteMemberResult(Builder builder) {
    super(builder);
    this.InviteId = builder.InviteId;
    this.Agree = builder.Agree;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InviteMemberResult)) return false;
    InviteMemberResult o_ = (InviteMemberResult) o;
    return equals(InviteId, o_.InviteId)
        && equals(Agree, o_.Agree);
  }

  @Override
  public int hashCode() {
    int hashCode = this.hashCode;
    if (hashCode == 0) {
      // The InviteId hash comes from ByteString.hashCode and is multiplied by 37 before Agree's
      // int value is added, so Agree 1 gives a result exactly 1 higher than Agree 0.
      hashCode = (InviteId != null ? InviteId.hashCode() : 0);
      hashCode = hashCode * 37 + (Agree != null ? Agree.hashCode() : 0);
      this.hashCode = hashCode;
    }
    return hashCode;
  }

  public static final class Builder extends Message.Builder<InviteMemberResult> {

    public ByteString InviteId;

    public Integer Agree;

    public Builder() {
      super();
    }

    public Builder(InviteMemberResult message) {
      super(message);
      if (message == null) return;
      this.InviteId = message.InviteId;
      this.Agree = message.Agree;
    }

    public final Builder InviteId(ByteString InviteId) {
      this.InviteId = InviteId;
      return this;
    }

    public final Builder Agree(Integer Agree) {
      this.Agree = Agree;
      return this;
    }

    @Override
    public final InviteMemberResult build() {
      // Fails while either InviteId or Agree is still null.
      checkRequiredFields();
      return new InviteMemberResult(this);
    }
  }
}
