/*
 * Message holding a list of per-user signatures together with a Version number. The constructors
 * store the list through immutableCopyOf, and equals and hashCode both use the list and the
 * Version.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserSignatureList extends Message {
   private static final long serialVersionUID = 0L;
   public static final List<UserSignatureInfo> DEFAULT_SIGN;
   public static final Integer DEFAULT_VERSION;
   @ProtoField(
      tag = 1,
      label = Message.Label.REPEATED
   )
   public final List<UserSignatureInfo> Sign;
   @ProtoField(
      tag = 2,
      type = Message.Datatype.INT32
   )
   public final Integer Version;


   UserSignatureList(UserSignatureList$Builder builder) {
       this(builder, builder.Sign, builder.Version);
   }

   public UserSignatureList(List<UserSignatureInfo> Sign, Integer Version) {
       this(new UserSignatureList$Builder(), Sign, Version);
   }

   UserSignatureList(UserSignatureList$Builder builder, List<UserSignatureInfo> Sign, Integer Version) {
       super(builder);
      this.Sign = immutableCopyOf(Sign);
      this.Version = Version;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof UserSignatureList)) {
         return false;
      } else {
         UserSignatureList result = (UserSignatureList)other;
         return this.equals(this.Sign, result.Sign) && this.equals(this.Version, result.Version);
      }
   }

   @Override
   public final int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // A null list counts as 1, matching an empty list's List.hashCode. Example: Sign null or
         // empty with Version 2 gives 1*37+2=39.
         result = this.Sign != null?this.Sign.hashCode():1;
         result = result * 37 + (this.Version != null?this.Version.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   static {
      // The defaults are an empty immutable list and Version 0; the constructors do not substitute
      // them for missing values.
      DEFAULT_SIGN = Collections.emptyList();
      DEFAULT_VERSION = Integer.valueOf(0);
   }
}
