/*
 * Wire message holding three optional byte-string fields: a request id and the old and new
 * passwords. It is created through the nested Builder, compared field by field, and hashed with a
 * cached fold that multiplies by 37 over the same three fields.
 */
package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangePassword extends Message {
   /**
    * The static block below sets all three to ByteString.EMPTY. No shown code substitutes them for
    * null fields.
    */
   public static final ByteString DEFAULT_REQUESTID;
   public static final ByteString DEFAULT_OLDPASSWORD;
   public static final ByteString DEFAULT_NEWPASSWORD;
   @ProtoField(tag = 1, type = Message.Datatype.BYTES)
   public final ByteString RequestId;
   @ProtoField(tag = 2, type = Message.Datatype.BYTES)
   public final ByteString OldPassword;
   @ProtoField(tag = 3, type = Message.Datatype.BYTES)
   public final ByteString NewPassword;

   /**
    * The three ByteString references are taken from the builder as they are.
    */
   ChangePassword(Builder builder) {
      super(builder);
      this.RequestId = builder.RequestId;
      this.OldPassword = builder.OldPassword;
      this.NewPassword = builder.NewPassword;
   }

   @Override
   public final boolean equals(Object o) {
      boolean result;
      if(o == this) {
         result = true;
      } else if(!(o instanceof ChangePassword)) {
         result = false;
      } else {
         ChangePassword other = (ChangePassword)o;
         // All three fields must match. ByteString equality compares content, so two separately
         // built messages with the same bytes are equal.
         if(equals(this.RequestId, other.RequestId) && equals(this.OldPassword, other.OldPassword) && equals(this.NewPassword, other.NewPassword)) {
            result = true;
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int hash = this.hashCode;
      if(hash == 0) {
         int fieldHash;
         if(this.RequestId != null) {
            fieldHash = this.RequestId.hashCode();
         } else {
            fieldHash = 0;
         }

         // Let RequestId hash to r, OldPassword to a and NewPassword to b. The result is (r*37 +
         // a)*37 + b, computed in wrapping int arithmetic.
         int accumulated = fieldHash * 37;
         if(this.OldPassword != null) {
            fieldHash = this.OldPassword.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = (accumulated + fieldHash) * 37;
         if(this.NewPassword != null) {
            fieldHash = this.NewPassword.hashCode();
         } else {
            fieldHash = 0;
         }

         this.hashCode = accumulated + fieldHash;
         hash = this.hashCode;
      }

      return hash;
   }

   static {
      DEFAULT_REQUESTID = ByteString.EMPTY;
      DEFAULT_OLDPASSWORD = ByteString.EMPTY;
      DEFAULT_NEWPASSWORD = ByteString.EMPTY;
   }

   public static final class Builder extends Message.Builder<ChangePassword> {
      public ByteString RequestId;
      public ByteString OldPassword;
      public ByteString NewPassword;

      public Builder() {
      }

      /**
       * Starting from an existing message lets a caller replace one field, such as NewPassword,
       * and rebuild without touching the others. A null argument leaves all fields null.
       */
      public Builder(ChangePassword password) {
         super(password);
         if(password != null) {
            this.RequestId = password.RequestId;
            this.OldPassword = password.OldPassword;
            this.NewPassword = password.NewPassword;
         }

      }

      public final Builder RequestId(ByteString value) {
         this.RequestId = value;
         return this;
      }

      public final Builder OldPassword(ByteString value) {
         this.OldPassword = value;
         return this;
      }

      public final Builder NewPassword(ByteString value) {
         this.NewPassword = value;
         return this;
      }

      /**
       * No required-field check runs, so an empty builder produces a message with three null
       * fields.
       */
      @Override
      public final ChangePassword build() {
         return new ChangePassword(this);
      }
   }
}
