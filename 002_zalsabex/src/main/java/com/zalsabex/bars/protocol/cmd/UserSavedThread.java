/*
 * Immutable protobuf message that reports a saved thread: an int32 user id, an int64 thread id, an
 * int32 timestamp and an int32 status under tags 1 to 4. It is filled from its builder, equals
 * compares all four fields, and hashCode caches a hash built from them.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserSavedThread extends Message
{
    public static final Long DEFAULT_THREADID = Long.valueOf(0L);
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
    public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    @ProtoField(tag=1, type=Message.Datatype.INT32)
    public final Integer userid;
    @ProtoField(tag=2, type=Message.Datatype.INT64)
    public final Long threadid;
    @ProtoField(tag=3, type=Message.Datatype.INT32)
    public final Integer timestamp;
    @ProtoField(tag=4, type=Message.Datatype.INT32)
    public final Integer status;

    /**
     * Values are taken from the builder unchanged, so fields that were never set stay null instead
     * of falling back to the DEFAULT constants.
     */
    UserSavedThread(UserSavedThread$Builder builder)
    {
        super(builder);
        this.userid = builder.userid;
        this.threadid = builder.threadid;
        this.timestamp = builder.timestamp;
        this.status = builder.status;
    }

    @Override
    public final boolean equals(Object other)
    {
      boolean result = true;
      if (other != this)
      {
        if (!(other instanceof UserSavedThread))
        {
          result = false;
        }
        else
        {
          UserSavedThread thread = (UserSavedThread)other;
          // The messages are unequal if any one of the four fields differs.
          if ((!equals(this.userid, thread.userid)) || (!equals(this.threadid, thread.threadid)) || (!equals(this.timestamp, thread.timestamp)) || (!equals(this.status, thread.status)))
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
      if (result == 0)
      {
        // Each step adds the next field's hash to the running total and multiplies by 37, with
        // null counted as 0; status is added last and is not multiplied. Example: userid 1,
        // threadid 2, timestamp 3 and status 4 give 37, then 1443, then 53502, and finally 53506.
        int userPart = (this.userid != null ? this.userid.hashCode() : 0) * 37;
        int threadPart = ((this.threadid != null ? this.threadid.hashCode() : 0) + userPart) * 37;
        int timestampPart = ((this.timestamp != null ? this.timestamp.hashCode() : 0) + threadPart) * 37;
        result = timestampPart + (this.status != null ? this.status.hashCode() : 0);
        this.hashCode = result;
      }
      return result;
    }
}
