package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder for DeleteAccount; all setters accept null, and build() enforces nothing.
 */
public final class DeleteAccount$Builder extends Message.Builder<DeleteAccount> {
   public Integer userid;
   public String account;
   public ByteString token;

   public DeleteAccount$Builder() {
   }

   /**
    * Copies the userid, account and token references from an existing message, or leaves them null
    * when it is null.
    */
   public DeleteAccount$Builder(DeleteAccount deleteAccount) {
      super(deleteAccount);
      if(deleteAccount != null) {
         this.userid = deleteAccount.userid;
         this.account = deleteAccount.account;
         this.token = deleteAccount.token;
      }

   }

   public final DeleteAccount$Builder userid(Integer userid) {
      this.userid = userid;
      return this;
   }

   public final DeleteAccount$Builder account(String account) {
      this.account = account;
      return this;
   }

   public final DeleteAccount$Builder token(ByteString token) {
      this.token = token;
      return this;
   }

   @Override
   public final DeleteAccount build() {
      return new DeleteAccount(this);
   }
}
