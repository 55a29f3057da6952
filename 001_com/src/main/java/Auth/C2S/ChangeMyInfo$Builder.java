/*
 * Mutable builder for ChangeMyInfo: the copy constructor seeds NickName from an existing message,
 * the chained setter overwrites it, and build() hands the builder to ChangeMyInfo's
 * package-private constructor.
 */
package Auth.C2S;

import com.squareup.wire.Message;

public final class ChangeMyInfo$Builder extends Message.Builder<ChangeMyInfo> {
   public String NickName;

   public ChangeMyInfo$Builder() {
   }

   public ChangeMyInfo$Builder(ChangeMyInfo info) {
      super(info);
      if(info != null) {
         this.NickName = info.NickName;
      }

   }

   public final ChangeMyInfo$Builder NickName(String value) {
      this.NickName = value;
      return this;
   }

   @Override
   public final ChangeMyInfo build() {
      return new ChangeMyInfo(this);
   }
}
