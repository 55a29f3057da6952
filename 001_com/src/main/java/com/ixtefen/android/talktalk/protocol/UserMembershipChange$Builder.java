/*
 * Fills the five UserMembershipChange fields through the chaining setters or from an existing
 * message. build() checks the required ones before handing the builder to the message constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class UserMembershipChange$Builder extends Message.Builder<UserMembershipChange> {
   public Integer AdminId;
   public Integer UserId;
   public ChannelMembership ChannelMembershipOld;
   public ChannelMembership ChannelMembershipNew;
   public Integer SubChannelId;


   public UserMembershipChange$Builder() {
   }

   public UserMembershipChange$Builder(UserMembershipChange message) {
      super(message);
      // With a null message every field stays null, as with the empty constructor.
      if(message != null) {
         this.AdminId = message.AdminId;
         this.UserId = message.UserId;
         this.ChannelMembershipOld = message.ChannelMembershipOld;
         this.ChannelMembershipNew = message.ChannelMembershipNew;
         this.SubChannelId = message.SubChannelId;
      }
   }

   public final UserMembershipChange$Builder AdminId(Integer AdminId) {
      this.AdminId = AdminId;
      return this;
   }

   public final UserMembershipChange$Builder UserId(Integer UserId) {
      this.UserId = UserId;
      return this;
   }

   public final UserMembershipChange$Builder ChannelMembershipOld(ChannelMembership ChannelMembershipOld) {
      this.ChannelMembershipOld = ChannelMembershipOld;
      return this;
   }

   public final UserMembershipChange$Builder ChannelMembershipNew(ChannelMembership ChannelMembershipNew) {
      this.ChannelMembershipNew = ChannelMembershipNew;
      return this;
   }

   public final UserMembershipChange$Builder SubChannelId(Integer SubChannelId) {
      this.SubChannelId = SubChannelId;
      return this;
   }

   @Override
   public final UserMembershipChange build() {
      // Only AdminId and UserId are REQUIRED in the message. The two memberships and SubChannelId
      // may stay null and still pass this check.
      this.checkRequiredFields();
      return new UserMembershipChange(this);
   }
}
