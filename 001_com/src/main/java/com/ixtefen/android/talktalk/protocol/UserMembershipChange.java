/*
 * Message with final fields recording that an admin changed a user's channel membership, with the
 * membership before and after and an optional sub-channel. AdminId and UserId are REQUIRED, and
 * the other fields stay null when unset. The builder path and the public constructor both end in
 * the six-argument constructor. equals and hashCode cover the same five fields, so equal messages
 * hash alike.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserMembershipChange extends Message {
   private static final long serialVersionUID = 0L;
   /**
    * The static block at the end of the class assigns these defaults. The constructors never put
    * them into the fields, so an unset field stays null.
    */
   public static final Integer DEFAULT_ADMINID;
   public static final Integer DEFAULT_USERID;
   public static final ChannelMembership DEFAULT_CHANNELMEMBERSHIPOLD;
   public static final ChannelMembership DEFAULT_CHANNELMEMBERSHIPNEW;
   public static final Integer DEFAULT_SUBCHANNELID;
   @ProtoField(
      tag = 1,
      type = Message.Datatype.INT32,
      label = Message.Label.REQUIRED
   )
   public final Integer AdminId;
   @ProtoField(
      tag = 2,
      type = Message.Datatype.INT32,
      label = Message.Label.REQUIRED
   )
   public final Integer UserId;
   @ProtoField(
      tag = 3,
      type = Message.Datatype.ENUM
   )
   public final ChannelMembership ChannelMembershipOld;
   @ProtoField(
      tag = 4,
      type = Message.Datatype.ENUM
   )
   public final ChannelMembership ChannelMembershipNew;
   /**
    * Encoded as UINT32 here, while UserJoinChannel encodes its SubChannelId as INT32.
    */
   @ProtoField(
      tag = 5,
      type = Message.Datatype.UINT32
   )
   public final Integer SubChannelId;


   /**
    * Copies builder values and passes the builder to super(builder) so fields it does not name are
    * kept.
    */
   UserMembershipChange(UserMembershipChange$Builder builder) {
       this(builder, builder.AdminId, builder.UserId, builder.ChannelMembershipOld, builder.ChannelMembershipNew, builder.SubChannelId);
   }

   public UserMembershipChange(Integer AdminId, Integer UserId, ChannelMembership ChannelMembershipOld, ChannelMembership ChannelMembershipNew, Integer SubChannelId) {
       // No required-field check runs on this path, so a null AdminId or UserId is accepted.
       this(new UserMembershipChange$Builder(), AdminId, UserId, ChannelMembershipOld, ChannelMembershipNew, SubChannelId);
   }

   UserMembershipChange(UserMembershipChange$Builder builder, Integer AdminId, Integer UserId, ChannelMembership ChannelMembershipOld, ChannelMembership ChannelMembershipNew, Integer SubChannelId) {
       super(builder);
      this.AdminId = AdminId;
      this.UserId = UserId;
      this.ChannelMembershipOld = ChannelMembershipOld;
      this.ChannelMembershipNew = ChannelMembershipNew;
      this.SubChannelId = SubChannelId;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof UserMembershipChange)) {
         return false;
      } else {
         UserMembershipChange result = (UserMembershipChange)other;
         return this.equals(this.AdminId, result.AdminId) && this.equals(this.UserId, result.UserId) && this.equals(this.ChannelMembershipOld, result.ChannelMembershipOld) && this.equals(this.ChannelMembershipNew, result.ChannelMembershipNew) && this.equals(this.SubChannelId, result.SubChannelId);
      }
   }

   @Override
   public final int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // Enum hash codes come from object identity, so with either membership set the result can
         // differ between runs of the program. Example with both memberships null: AdminId 1,
         // UserId 2 and SubChannelId 3 give 1, 39, 1443, 53391, then 53391*37+3=1975470, which is
         // cached in the inherited hashCode field.
         result = this.AdminId != null?this.AdminId.hashCode():0;
         result = result * 37 + (this.UserId != null?this.UserId.hashCode():0);
         result = result * 37 + (this.ChannelMembershipOld != null?this.ChannelMembershipOld.hashCode():0);
         result = result * 37 + (this.ChannelMembershipNew != null?this.ChannelMembershipNew.hashCode():0);
         result = result * 37 + (this.SubChannelId != null?this.SubChannelId.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   static {
      // Runs once when the class loads, after which the DEFAULT_ constants are fixed.
      DEFAULT_ADMINID = Integer.valueOf(0);
      DEFAULT_USERID = Integer.valueOf(0);
      DEFAULT_CHANNELMEMBERSHIPOLD = ChannelMembership.Guest;
      DEFAULT_CHANNELMEMBERSHIPNEW = ChannelMembership.Guest;
      DEFAULT_SUBCHANNELID = Integer.valueOf(0);
   }
}
