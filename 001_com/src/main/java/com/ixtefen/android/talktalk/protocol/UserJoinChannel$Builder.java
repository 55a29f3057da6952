/*
 * Collects ChannelId, SubChannelId and UserInfo for a UserJoinChannel, either through the chaining
 * setters or copied from an existing message, and build() turns them into the message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class UserJoinChannel$Builder extends Message.Builder<UserJoinChannel> {
   public Integer ChannelId;
   public Integer SubChannelId;
   public ChannelUserInfo UserInfo;


   public UserJoinChannel$Builder() {
   }

   public UserJoinChannel$Builder(UserJoinChannel message) {
      super(message);
      // A null message leaves all three fields null, the same state as the no-argument
      // constructor.
      if(message != null) {
         this.ChannelId = message.ChannelId;
         this.SubChannelId = message.SubChannelId;
         this.UserInfo = message.UserInfo;
      }
   }

   public final UserJoinChannel$Builder ChannelId(Integer ChannelId) {
      this.ChannelId = ChannelId;
      return this;
   }

   public final UserJoinChannel$Builder SubChannelId(Integer SubChannelId) {
      this.SubChannelId = SubChannelId;
      return this;
   }

   public final UserJoinChannel$Builder UserInfo(ChannelUserInfo UserInfo) {
      this.UserInfo = UserInfo;
      return this;
   }

   @Override
   public final UserJoinChannel build() {
      // All three fields are REQUIRED in UserJoinChannel, so a field left null fails here before
      // any message is created.
      this.checkRequiredFields();
      return new UserJoinChannel(this);
   }
}
