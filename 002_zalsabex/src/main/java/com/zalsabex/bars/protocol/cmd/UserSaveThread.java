/*
 * Immutable protobuf message that carries a byte-string request id under tag 1 and an int64 thread
 * id under tag 2. It is constructed from its builder, and both equals and hashCode cover both
 * fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserSaveThread extends Message
{
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Long DEFAULT_THREADID = Long.valueOf(0L);
    @ProtoField(tag=1, type= Datatype.BYTES) public final ByteString requestid;
    @ProtoField(tag=2, type= Message.Datatype.INT64) public final Long threadid;

    /**
     * Fields are copied from the builder as they are, so a field that was never set stays null
     * instead of taking its DEFAULT value.
     */
    UserSaveThread(UserSaveThread$Builder builder)
    {
        super(builder);
        this.requestid = builder.requestid;
        this.threadid = builder.threadid;
    }

    @Override
    public final boolean equals(Object other)
    {
      boolean result = true;
      if (other != this)
      {
        if (!(other instanceof UserSaveThread))
        {
          result = false;
        }
        else
        {
          UserSaveThread thread = (UserSaveThread)other;
          if ((!equals(this.requestid, thread.requestid)) || (!equals(this.threadid, thread.threadid)))
          {
            result = false;
          }
        }
      }
      return result;
    }

    @Override
    public final int hashCode()
    {
      int result = this.hashCode;
      // Zero means the hash has not been computed yet, so a hash that really comes to zero is
      // recomputed on every call. Example: a null requestid and threadid 5 give 0 * 37 + 5 = 5.
      if (result == 0)
      {
        result = (this.requestid != null ? this.requestid.hashCode() : 0) * 37
            + (this.threadid != null ? this.threadid.hashCode() : 0);
        this.hashCode = result;
      }
      return result;
    }
}
