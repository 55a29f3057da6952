/*
 * Wire message with four optional fields: a byte-string request id, an int user id and two flags.
 * It is assembled through the nested Builder, whose build() calls the package-private constructor.
 * equals and hashCode cover all four fields in declaration order, and the hash is cached in the
 * inherited hashCode field.
 */
package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeNotificationSetting extends Message {
   /**
    * Assigned ByteString.EMPTY in the static block. Like the other defaults it is never copied
    * into an instance, so an unset RequestId stays null.
    */
   public static final ByteString DEFAULT_REQUESTID;
   public static final Integer DEFAULT_USERID = Integer.valueOf(0);
   public static final Boolean DEFAULT_DISABLED = Boolean.valueOf(false);
   public static final Boolean DEFAULT_FROMSERVICE = Boolean.valueOf(false);
   @ProtoField(tag = 1, type = Message.Datatype.BYTES)
   public final ByteString RequestId;
   @ProtoField(tag = 2, type = Message.Datatype.INT32)
   public final Integer UserId;
   @ProtoField(tag = 3, type = Message.Datatype.BOOL)
   public final Boolean Disabled;
   @ProtoField(tag = 4, type = Message.Datatype.BOOL)
   public final Boolean FromService;

   ChangeNotificationSetting(Builder builder) {
      super(builder);
      this.RequestId = builder.RequestId;
      this.UserId = builder.UserId;
      this.Disabled = builder.Disabled;
      this.FromService = builder.FromService;
   }

   @Override
   public final boolean equals(Object o) {
      boolean result;
      if(o == this) {
         result = true;
      } else if(!(o instanceof ChangeNotificationSetting)) {
         result = false;
      } else {
         ChangeNotificationSetting other = (ChangeNotificationSetting)o;
         // Fields are compared with the null-tolerant helper from Message. Two nulls match, but a
         // null Disabled does not match an explicit false.
         if(equals(this.RequestId, other.RequestId) && equals(this.UserId, other.UserId) && equals(this.Disabled, other.Disabled) && equals(this.FromService, other.FromService)) {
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

         // Worked example with only UserId set to 5. RequestId gives 0*37 = 0, UserId gives
         // (0+5)*37 = 185, Disabled gives (185+0)*37 = 6845, and adding FromService's 0 leaves
         // 6845.
         int accumulated = fieldHash * 37;
         if(this.UserId != null) {
            fieldHash = this.UserId.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = (accumulated + fieldHash) * 37;
         if(this.Disabled != null) {
            fieldHash = this.Disabled.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = (accumulated + fieldHash) * 37;
         if(this.FromService != null) {
            fieldHash = this.FromService.hashCode();
         } else {
            fieldHash = 0;
         }

         // The cache is written only here. A result of exactly 0 cannot be told apart from the
         // not-yet-computed marker, so it is recomputed on the next call.
         this.hashCode = accumulated + fieldHash;
         hash = this.hashCode;
      }

      return hash;
   }

   static {
      DEFAULT_REQUESTID = ByteString.EMPTY;
   }

   public static final class Builder extends Message.Builder<ChangeNotificationSetting> {
      public ByteString RequestId;
      public Integer UserId;
      public Boolean Disabled;
      public Boolean FromService;

      public Builder() {
      }

      /**
       * Copies all four field references from an existing message, so a caller can change one
       * field and rebuild. Passing null yields an empty builder.
       */
      public Builder(ChangeNotificationSetting setting) {
         super(setting);
         if(setting != null) {
            this.RequestId = setting.RequestId;
            this.UserId = setting.UserId;
            this.Disabled = setting.Disabled;
            this.FromService = setting.FromService;
         }

      }

      public final Builder RequestId(ByteString value) {
         this.RequestId = value;
         return this;
      }

      public final Builder UserId(Integer value) {
         this.UserId = value;
         return this;
      }

      public final Builder Disabled(Boolean value) {
         this.Disabled = value;
         return this;
      }

      public final Builder FromService(Boolean value) {
         this.FromService = value;
         return this;
      }

      /**
       * No required-field check runs, so build() accepts a builder with every field null.
       */
      @Override
      public final ChangeNotificationSetting build() {
         return new ChangeNotificationSetting(this);
      }
   }
}
