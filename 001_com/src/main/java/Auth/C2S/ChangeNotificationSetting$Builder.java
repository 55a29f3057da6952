package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder for ChangeNotificationSetting; setters return this for chaining and accept null.
 */
public final class ChangeNotificationSetting$Builder extends Message.Builder<ChangeNotificationSetting> {
   public ByteString RequestId;
   public Integer UserId;
   public Boolean Disabled;
   public Boolean FromService;

   public ChangeNotificationSetting$Builder() {
   }

   /**
    * Copies the four field references, and does nothing beyond the superclass call when setting is
    * null.
    */
   public ChangeNotificationSetting$Builder(ChangeNotificationSetting setting) {
      super(setting);
      if(setting != null) {
         this.RequestId = setting.RequestId;
         this.UserId = setting.UserId;
         this.Disabled = setting.Disabled;
         this.FromService = setting.FromService;
      }

   }

   public final ChangeNotificationSetting$Builder RequestId(ByteString value) {
      this.RequestId = value;
      return this;
   }

   public final ChangeNotificationSetting$Builder UserId(Integer value) {
      this.UserId = value;
      return this;
   }

   public final ChangeNotificationSetting$Builder Disabled(Boolean value) {
      this.Disabled = value;
      return this;
   }

   public final ChangeNotificationSetting$Builder FromService(Boolean value) {
      this.FromService = value;
      return this;
   }

   /**
    * build() does not check for required fields, because none are declared.
    */
   @Override
   public final ChangeNotificationSetting build() {
      return new ChangeNotificationSetting(this);
   }
}
