package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder for ChangePassword; any field may be left null, since build() runs no checks.
 */
public final class ChangePassword$Builder extends Message.Builder<ChangePassword> {
   public ByteString RequestId;
   public ByteString OldPassword;
   public ByteString NewPassword;

   public ChangePassword$Builder() {
   }

   /**
    * Shares the ByteString references of the given message, and a null message gives an empty
    * builder.
    */
   public ChangePassword$Builder(ChangePassword password) {
      super(password);
      if(password != null) {
         this.RequestId = password.RequestId;
         this.OldPassword = password.OldPassword;
         this.NewPassword = password.NewPassword;
      }

   }

   public final ChangePassword$Builder RequestId(ByteString value) {
      this.RequestId = value;
      return this;
   }

   public final ChangePassword$Builder OldPassword(ByteString value) {
      this.OldPassword = value;
      return this;
   }

   public final ChangePassword$Builder NewPassword(ByteString value) {
      this.NewPassword = value;
      return this;
   }

   @Override
   public final ChangePassword build() {
      return new ChangePassword(this);
   }
}
