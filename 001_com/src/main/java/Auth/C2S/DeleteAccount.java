/*
 * Wire message identifying an account by an optional int id, a string name and a byte-string
 * token. It is built through the nested Builder, and compared and hashed over those three fields
 * in tag order.
 */
package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteAccount extends Message {
   /**
    * These defaults exist only as constants, with DEFAULT_TOKEN filled with ByteString.EMPTY in
    * the static block. None of them is applied to a null field.
    */
   public static final String DEFAULT_ACCOUNT = "";
   public static final Integer DEFAULT_USERID = Integer.valueOf(0);
   public static final ByteString DEFAULT_TOKEN;
   @ProtoField(tag = 1, type = Message.Datatype.INT32)
   public final Integer userid;
   @ProtoField(tag = 2, type = Message.Datatype.STRING)
   public final String account;
   @ProtoField(tag = 3, type = Message.Datatype.BYTES)
   public final ByteString token;

   DeleteAccount(Builder builder) {
      super(builder);
      this.userid = builder.userid;
      this.account = builder.account;
      this.token = builder.token;
   }

   @Override
   public final boolean equals(Object o) {
      boolean result;
      if(o == this) {
         result = true;
      } else if(!(o instanceof DeleteAccount)) {
         result = false;
      } else {
         DeleteAccount other = (DeleteAccount)o;
         // Two messages match only when userid, account and token all agree. Nulls equal each
         // other and nothing else.
         if(equals(this.userid, other.userid) && equals(this.account, other.account) && equals(this.token, other.token)) {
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
         if(this.userid != null) {
            fieldHash = this.userid.hashCode();
         } else {
            fieldHash = 0;
         }

         // The fold uses multiplier 37 in tag order. For userid 7 alone: 7*37 = 259, then
         // (259+0)*37 = 9583, and adding token's 0 leaves 9583.
         int accumulated = fieldHash * 37;
         if(this.account != null) {
            fieldHash = this.account.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = (accumulated + fieldHash) * 37;
         if(this.token != null) {
            fieldHash = this.token.hashCode();
         } else {
            fieldHash = 0;
         }

         this.hashCode = accumulated + fieldHash;
         hash = this.hashCode;
      }

      return hash;
   }

   static {
      DEFAULT_TOKEN = ByteString.EMPTY;
   }

   public static final class Builder extends Message.Builder<DeleteAccount> {
      public Integer userid;
      public String account;
      public ByteString token;

      public Builder() {
      }

      /**
       * Seeds all three fields from an existing message, or leaves them null when given null.
       */
      public Builder(DeleteAccount deleteAccount) {
         super(deleteAccount);
         if(deleteAccount != null) {
            this.userid = deleteAccount.userid;
            this.account = deleteAccount.account;
            this.token = deleteAccount.token;
         }

      }

      /**
       * Each setter stores its argument as given, null included, and returns the builder for
       * chaining.
       */
      public final Builder userid(Integer userid) {
         this.userid = userid;
         return this;
      }

      public final Builder account(String account) {
         this.account = account;
         return this;
      }

      public final Builder token(ByteString token) {
         this.token = token;
         return this;
      }

      /**
       * No required-field check runs, so any mix of set and unset fields builds.
       */
      @Override
      public final DeleteAccount build() {
         return new DeleteAccount(this);
      }
   }
}
