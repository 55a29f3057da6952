package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Chainable builder; each setter overwrites the previous value, and passing null clears the field.
 */
public final class ChangeNotification$Builder extends Message.Builder<ChangeNotification> {
   public Boolean Enabled;
   public Boolean TimeSilence;
   public Integer StartTime;
   public Integer EndTime;
   public Integer TimeZone;
   public ByteString RequestId;
   public Integer Language;
   public Boolean NoDetailMsg;

   public ChangeNotification$Builder() {
   }

   /**
    * Copies field references from an existing message, so one message can serve as a template for
    * another with small changes.
    */
   public ChangeNotification$Builder(ChangeNotification notification) {
      super(notification);
      // The null guard lets a null message produce an empty builder.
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

   public final ChangeNotification$Builder Enabled(Boolean value) {
      this.Enabled = value;
      return this;
   }

   public final ChangeNotification$Builder TimeSilence(Boolean value) {
      this.TimeSilence = value;
      return this;
   }

   public final ChangeNotification$Builder StartTime(Integer value) {
      this.StartTime = value;
      return this;
   }

   public final ChangeNotification$Builder EndTime(Integer value) {
      this.EndTime = value;
      return this;
   }

   public final ChangeNotification$Builder TimeZone(Integer value) {
      this.TimeZone = value;
      return this;
   }

   public final ChangeNotification$Builder RequestId(ByteString value) {
      this.RequestId = value;
      return this;
   }

   public final ChangeNotification$Builder Language(Integer value) {
      this.Language = value;
      return this;
   }

   public final ChangeNotification$Builder NoDetailMsg(Boolean value) {
      this.NoDetailMsg = value;
      return this;
   }

   /**
    * No required-field check is made, so a message with every field null is valid.
    */
   @Override
   public final ChangeNotification build() {
      return new ChangeNotification(this);
   }
}
