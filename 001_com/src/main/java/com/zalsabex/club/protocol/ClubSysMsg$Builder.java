/*
 * Mutable builder for ClubSysMsg. Callers set any of the twelve fields through chained setters,
 * each of which stores its value and returns this builder. build then hands the builder to
 * ClubSysMsg's package constructor, which reads every public field directly. A builder can also
 * start as a copy of an existing message, so one field can be changed and a new message built from
 * the rest, and fields left unset stay null.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

import java.util.List;

public final class ClubSysMsg$Builder extends Message.Builder<ClubSysMsg> {
   public String RequestId;
   public Long MsgId;
   public Integer ClubId;
   public Integer OpId;
   public Integer MsgCode;
   public List<Integer> UserIds;
   public Integer Timestamp;
   public Integer Version;
   public Integer MemberVersion;
   public Boolean UnderReview;
   public Boolean HasNoti;
   public ByteString Noti;

   public ClubSysMsg$Builder() {}

   /**
    * Copy constructor, and a null message leaves every field null. UserIds is copied into a new
    * ArrayList, so adding to the builder's list later cannot alter the list held by the source
    * message.
    */
   public ClubSysMsg$Builder(ClubSysMsg message) {
      super(message);
      if(message != null) {
         this.RequestId = message.RequestId;
         this.MsgId = message.MsgId;
         this.ClubId = message.ClubId;
         this.OpId = message.OpId;
         this.MsgCode = message.MsgCode;
         this.UserIds = (message.UserIds == null ? null : new java.util.ArrayList<>(message.UserIds));
         this.Timestamp = message.Timestamp;
         this.Version = message.Version;
         this.MemberVersion = message.MemberVersion;
         this.UnderReview = message.UnderReview;
         this.HasNoti = message.HasNoti;
         this.Noti = message.Noti;
      }

   }

   public final ClubSysMsg$Builder RequestId(String value) {
      this.RequestId = value;
      return this;
   }

   public final ClubSysMsg$Builder MsgId(Long value) {
      this.MsgId = value;
      return this;
   }

   public final ClubSysMsg$Builder ClubId(Integer value) {
      this.ClubId = value;
      return this;
   }

   public final ClubSysMsg$Builder OpId(Integer value) {
      this.OpId = value;
      return this;
   }

   public final ClubSysMsg$Builder MsgCode(Integer value) {
      this.MsgCode = value;
      return this;
   }

   public final ClubSysMsg$Builder UserIds(List<Integer> value) {
      // Unlike the other setters, this one passes the list through Wire's checkForNulls before
      // storing it.
      this.UserIds = checkForNulls(value);
      return this;
   }

   public final ClubSysMsg$Builder Timestamp(Integer value) {
      this.Timestamp = value;
      return this;
   }

   public final ClubSysMsg$Builder Version(Integer value) {
      this.Version = value;
      return this;
   }

   public final ClubSysMsg$Builder MemberVersion(Integer value) {
      this.MemberVersion = value;
      return this;
   }

   public final ClubSysMsg$Builder UnderReview(Boolean value) {
      this.UnderReview = value;
      return this;
   }

   public final ClubSysMsg$Builder HasNoti(Boolean value) {
      this.HasNoti = value;
      return this;
   }

   public final ClubSysMsg$Builder Noti(ByteString value) {
      this.Noti = value;
      return this;
   }

   /**
    * Each call makes a new message from the current field values, so the builder can be changed
    * and built again.
    */
   public final ClubSysMsg build() {
      return new ClubSysMsg(this);
   }
}
