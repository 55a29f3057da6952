package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder whose build() enforces the REQUIRED labels on the message.
 */
public final class ChangePluginNotification$Builder extends Message.Builder<ChangePluginNotification> {
   public Boolean Enabled;
   public String Tag;
   public ByteString RequestId;

   public ChangePluginNotification$Builder() {
   }

   public ChangePluginNotification$Builder(ChangePluginNotification notification) {
      super(notification);
      if(notification != null) {
         this.Enabled = notification.Enabled;
         this.Tag = notification.Tag;
         this.RequestId = notification.RequestId;
      }

   }

   public final ChangePluginNotification$Builder Enabled(Boolean value) {
      this.Enabled = value;
      return this;
   }

   public final ChangePluginNotification$Builder Tag(String value) {
      this.Tag = value;
      return this;
   }

   public final ChangePluginNotification$Builder RequestId(ByteString value) {
      this.RequestId = value;
      return this;
   }

   @Override
   public final ChangePluginNotification build() {
      // Must run before the constructor; it throws if Enabled, Tag or RequestId is still null.
      checkRequiredFields();
      return new ChangePluginNotification(this);
   }
}
