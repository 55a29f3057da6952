/*
 * Wire protocol-buffer message with eight optional fields, tags 1 to 8, built through the nested
 * Builder. Callers set fields with chained setters, and build() passes the builder to the
 * package-private constructor, which copies each reference into a final field. equals compares all
 * eight fields with the null-tolerant helper inherited from Message. hashCode folds the same eight
 * fields into one int and caches it in the inherited hashCode field. No shown code applies the
 * DEFAULT_ constants, so an unset field stays null on the built message.
 */
package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeNotification extends Message {
   /**
    * The defaults exist only as constants. The constructor copies builder fields as they are, so a
    * null stays null rather than becoming one of these values.
    */
   public static final Boolean DEFAULT_ENABLED = Boolean.valueOf(false);
   public static final Boolean DEFAULT_TIMESILENCE = Boolean.valueOf(false);
   public static final Integer DEFAULT_STARTTIME = Integer.valueOf(0);
   public static final Integer DEFAULT_ENDTIME = Integer.valueOf(0);
   public static final Integer DEFAULT_TIMEZONE = Integer.valueOf(0);
   /**
    * Declared without an initializer because the static block below assigns it ByteString.EMPTY
    * during class initialization.
    */
   public static final ByteString DEFAULT_REQUESTID;
   public static final Integer DEFAULT_LANGUAGE = Integer.valueOf(0);
   public static final Boolean DEFAULT_NODETAILMSG = Boolean.valueOf(false);
   /**
    * Each tag number and Datatype fixes how the field is encoded, so changing either breaks
    * exchange with peers using the old numbering.
    */
   @ProtoField(tag = 1, type = Message.Datatype.BOOL)
   public final Boolean Enabled;
   @ProtoField(tag = 2, type = Message.Datatype.BOOL)
   public final Boolean TimeSilence;
   @ProtoField(tag = 3, type = Message.Datatype.INT32)
   public final Integer StartTime;
   @ProtoField(tag = 4, type = Message.Datatype.INT32)
   public final Integer EndTime;
   @ProtoField(tag = 5, type = Message.Datatype.INT32)
   public final Integer TimeZone;
   @ProtoField(tag = 6, type = Message.Datatype.BYTES)
   public final ByteString RequestId;
   @ProtoField(tag = 7, type = Message.Datatype.INT32)
   public final Integer Language;
   @ProtoField(tag = 8, type = Message.Datatype.BOOL)
   public final Boolean NoDetailMsg;

   /**
    * Fields are copied by reference, so later setter calls on the same builder do not alter a
    * message that has already been built.
    */
   ChangeNotification(Builder builder) {
      super(builder);
      this.Enabled = builder.Enabled;
      this.TimeSilence = builder.TimeSilence;
      this.StartTime = builder.StartTime;
      this.EndTime = builder.EndTime;
      this.TimeZone = builder.TimeZone;
      this.RequestId = builder.RequestId;
      this.Language = builder.Language;
      this.NoDetailMsg = builder.NoDetailMsg;
   }

   @Override
   public final boolean equals(Object o) {
      boolean result;
      if(o == this) {
         result = true;
      } else if(!(o instanceof ChangeNotification)) {
         result = false;
      } else {
         // Equality needs all eight fields to match. Two nulls count as equal, but null and an
         // explicit false or 0 do not.
         ChangeNotification other = (ChangeNotification)o;
         if(equals(this.Enabled, other.Enabled) && equals(this.TimeSilence, other.TimeSilence) && equals(this.StartTime, other.StartTime) && equals(this.EndTime, other.EndTime) && equals(this.TimeZone, other.TimeZone) && equals(this.RequestId, other.RequestId) && equals(this.Language, other.Language) && equals(this.NoDetailMsg, other.NoDetailMsg)) {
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
      // A stored 0 marks the hash as uncomputed. If the fields really hash to 0, for example when
      // every field is null, the computation reruns on each call.
      if(hash == 0) {
         int fieldHash;
         if(this.Enabled != null) {
            fieldHash = this.Enabled.hashCode();
         } else {
            fieldHash = 0;
         }

         // The running total is multiplied by 37 before each next field is added, so field order
         // matters and int overflow wraps silently. With only Language set to 3, the total becomes
         // (0+3)*37 = 111, and adding NoDetailMsg's 0 leaves 111.
         int accumulated = fieldHash * 37;
         if(this.TimeSilence != null) {
            fieldHash = this.TimeSilence.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = (accumulated + fieldHash) * 37;
         if(this.StartTime != null) {
            fieldHash = this.StartTime.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = (accumulated + fieldHash) * 37;
         if(this.EndTime != null) {
            fieldHash = this.EndTime.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = (accumulated + fieldHash) * 37;
         if(this.TimeZone != null) {
            fieldHash = this.TimeZone.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = (accumulated + fieldHash) * 37;
         if(this.RequestId != null) {
            fieldHash = this.RequestId.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = (accumulated + fieldHash) * 37;
         if(this.Language != null) {
            fieldHash = this.Language.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = (accumulated + fieldHash) * 37;
         if(this.NoDetailMsg != null) {
            fieldHash = this.NoDetailMsg.hashCode();
         } else {
            fieldHash = 0;
         }

         // The last field is added without a multiply, so a message with only NoDetailMsg true
         // hashes to 1231, which is Boolean.TRUE's hash. A null Integer and an explicit 0 both
         // contribute 0, so they collide here even though equals tells them apart.
         this.hashCode = accumulated + fieldHash;
         hash = this.hashCode;
      }

      return hash;
   }

   static {
      DEFAULT_REQUESTID = ByteString.EMPTY;
   }

   /**
    * Mutable accumulator whose public fields mirror the message's fields. Its setters return this
    * for chaining and validate nothing.
    */
   public static final class Builder extends Message.Builder<ChangeNotification> {
      public Boolean Enabled;
      public Boolean TimeSilence;
      public Integer StartTime;
      public Integer EndTime;
      public Integer TimeZone;
      public ByteString RequestId;
      public Integer Language;
      public Boolean NoDetailMsg;

      public Builder() {
      }

      public Builder(ChangeNotification notification) {
         // The super call lets Message.Builder take over what the base class keeps for the source
         // message. The null check lets a null source produce an empty builder.
         super(notification);
         if(notification != null) {
            this.Enabled = notification.Enabled;
            this.TimeSilence = notification.TimeSilence;
            this.StartTime = notification.StartTime;
            this.EndTime = notification.EndTime;
            this.TimeZone = notification.TimeZone;
            this.RequestId = notification.RequestId;
            this.Language = notification.Language;
            this.NoDetailMsg = notification.NoDetailMsg;
         }

      }

      public final Builder Enabled(Boolean value) {
         this.Enabled = value;
         return this;
      }

      public final Builder TimeSilence(Boolean value) {
         this.TimeSilence = value;
         return this;
      }

      public final Builder StartTime(Integer value) {
         this.StartTime = value;
         return this;
      }

      public final Builder EndTime(Integer value) {
         this.EndTime = value;
         return this;
      }

      public final Builder TimeZone(Integer value) {
         this.TimeZone = value;
         return this;
      }

      public final Builder RequestId(ByteString value) {
         this.RequestId = value;
         return this;
      }

      public final Builder Language(Integer value) {
         this.Language = value;
         return this;
      }

      public final Builder NoDetailMsg(Boolean value) {
         this.NoDetailMsg = value;
         return this;
      }

      /**
       * Every field is optional, so there is no checkRequiredFields call. build() therefore always
       * succeeds and may yield a message whose fields are all null.
       */
      @Override
      public final ChangeNotification build() {
         return new ChangeNotification(this);
      }
   }
}
