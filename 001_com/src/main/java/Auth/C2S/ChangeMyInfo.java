/*
 * Immutable Wire message with a single optional string field, tag 1, which is built only through
 * ChangeMyInfo$Builder. Equality and hashing depend on NickName alone.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeMyInfo extends Message {
   public static final String DEFAULT_NICKNAME = "";
   @ProtoField(tag = 1, type = Message.Datatype.STRING)
   public final String NickName;

   ChangeMyInfo(ChangeMyInfo$Builder builder) {
      super(builder);
      this.NickName = builder.NickName;
   }

   @Override
   public final boolean equals(Object o) {
      boolean result;
      if (o == this) {
         result = true;
      } else if(!(o instanceof ChangeMyInfo)) {
         result = false;
      } else {
         result = equals(this.NickName, ((ChangeMyInfo)o).NickName);
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // The inherited hashCode field caches the result, and 0 means not yet computed. A null
      // NickName hashes to 0, so such a message recomputes on every call.
      int hash = this.hashCode;
      if(hash == 0) {
         if(this.NickName != null) {
            hash = this.NickName.hashCode();
         } else {
            hash = 0;
         }

         this.hashCode = hash;
      }

      return hash;
   }
}
