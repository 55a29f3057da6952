/*
 * Wire message with three fields, a flag, a string tag and a byte-string request id, all marked
 * REQUIRED. build() runs the base builder's required-field check before constructing, so a message
 * obtained from build() has all three set. equals and hashCode cover the three fields, and the
 * hash is cached in the base class.
 */
package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangePluginNotification extends Message {
   public static final String DEFAULT_TAG = "";
   public static final Boolean DEFAULT_ENABLED = Boolean.valueOf(false);
   public static final ByteString DEFAULT_REQUESTID;
   /**
    * The REQUIRED label is what checkRequiredFields inspects. Dropping it would let build() accept
    * a null Enabled.
    */
   @ProtoField(
      label = Message.Label.REQUIRED,
      tag = 1,
      type = Message.Datatype.BOOL
   )
   public final Boolean Enabled;
   @ProtoField(
      label = Message.Label.REQUIRED,
      tag = 2,
      type = Message.Datatype.STRING
   )
   public final String Tag;
   @ProtoField(
      label = Message.Label.REQUIRED,
      tag = 3,
      type = Message.Datatype.BYTES
   )
   public final ByteString RequestId;

   ChangePluginNotification(Builder builder) {
      super(builder);
      this.Enabled = builder.Enabled;
      this.Tag = builder.Tag;
      this.RequestId = builder.RequestId;
   }

   @Override
   public final boolean equals(Object o) {
      boolean result;
      if(o == this) {
         result = true;
      } else if(!(o instanceof ChangePluginNotification)) {
         result = false;
      } else {
         ChangePluginNotification other = (ChangePluginNotification)o;
         // Equality needs Enabled, Tag and RequestId all to match, and the ByteString comparison
         // is by content.
         if(equals(this.Enabled, other.Enabled) && equals(this.Tag, other.Tag) && equals(this.RequestId, other.RequestId)) {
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
         if(this.Enabled != null) {
            fieldHash = this.Enabled.hashCode();
         } else {
            fieldHash = 0;
         }

         // Example with Enabled true and the other two null: 1231*37 = 45547, then (45547+0)*37 =
         // 1685239, and adding 0 leaves 1685239.
         int accumulated = fieldHash * 37;
         if(this.Tag != null) {
            fieldHash = this.Tag.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = (accumulated + fieldHash) * 37;
         if(this.RequestId != null) {
            fieldHash = this.RequestId.hashCode();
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
   }

   public static final class Builder extends Message.Builder<ChangePluginNotification> {
      public Boolean Enabled;
      public String Tag;
      public ByteString RequestId;

      public Builder() {
      }

      /**
       * Copies all three fields, so a builder seeded from a built message passes the required
       * check unchanged. Seeded with null, it fails the check until all three setters have been
       * called.
       */
      public Builder(ChangePluginNotification notification) {
         super(notification);
         if(notification != null) {
            this.Enabled = notification.Enabled;
            this.Tag = notification.Tag;
            this.RequestId = notification.RequestId;
         }

      }

      public final Builder Enabled(Boolean value) {
         this.Enabled = value;
         return this;
      }

      public final Builder Tag(String value) {
         this.Tag = value;
         return this;
      }

      public final Builder RequestId(ByteString value) {
         this.RequestId = value;
         return this;
      }

      @Override
      public final ChangePluginNotification build() {
         // Throws before construction if Enabled, Tag or RequestId is still null, so a partial
         // message never reaches the constructor through this path.
         checkRequiredFields();
         return new ChangePluginNotification(this);
      }
   }
}
