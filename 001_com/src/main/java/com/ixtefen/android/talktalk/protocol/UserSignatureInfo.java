/*
 * Message with final fields matching a user to signature bytes. The builder and the public
 * constructor both reach the three-argument constructor, and equality and hashing use UserId and
 * Signature.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Pairs a required UserId with an optional Signature held as ByteString bytes.
 */
public final class UserSignatureInfo extends Message {
   private static final long serialVersionUID = 0L;
   public static final Integer DEFAULT_USERID;
   /**
    * Default signature is ByteString.EMPTY, used when Signature is absent.
    */
   public static final ByteString DEFAULT_SIGNATURE;
   @ProtoField(
      tag = 1,
      type = Message.Datatype.INT32,
      label = Message.Label.REQUIRED
   )
   public final Integer UserId;
   @ProtoField(
      tag = 2,
      type = Message.Datatype.BYTES
   )
   public final ByteString Signature;


   /**
    * Copies builder values, then keeps the builder's other fields through super(builder).
    */
   UserSignatureInfo(UserSignatureInfo$Builder builder) {
       this(builder, builder.UserId, builder.Signature);
   }

   public UserSignatureInfo(Integer UserId, ByteString Signature) {
       // Unlike build(), this path skips checkRequiredFields, so a null UserId is accepted.
       this(new UserSignatureInfo$Builder(), UserId, Signature);
   }

   UserSignatureInfo(UserSignatureInfo$Builder builder, Integer UserId, ByteString Signature) {
       super(builder);
      this.UserId = UserId;
      this.Signature = Signature;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof UserSignatureInfo)) {
         return false;
      } else {
         UserSignatureInfo result = (UserSignatureInfo)other;
         // Signature equality rests on ByteString.equals.
         return this.equals(this.UserId, result.UserId) && this.equals(this.Signature, result.Signature);
      }
   }

   @Override
   public final int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // Example: UserId 9 with Signature null gives 9*37+0=333. When bytes are set, the second
         // term comes from ByteString.hashCode. The value is cached in the inherited hashCode
         // field, with 0 meaning not yet computed.
         result = this.UserId != null?this.UserId.hashCode():0;
         result = result * 37 + (this.Signature != null?this.Signature.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   static {
      // DEFAULT_USERID is 0 and is never put into a missing UserId by the constructors; unset
      // fields stay null.
      DEFAULT_USERID = Integer.valueOf(0);
      DEFAULT_SIGNATURE = ByteString.EMPTY;
   }
}
