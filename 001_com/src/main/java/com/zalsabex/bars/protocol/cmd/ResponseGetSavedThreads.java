/*
 * Immutable Wire protobuf message with three fields: a request id, a repeated list of
 * UserSavedThread entries, and an error code. It has no cursor. Callers build it through the
 * public constructor or through the Builder and build(). Both paths end in the private
 * constructor, which assigns the fields once.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

public final class ResponseGetSavedThreads extends Message
{
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final List<UserSavedThread> DEFAULT_THREADS = Collections.emptyList();
  public static final Integer DEFAULT_ERROR = 0;
  private static final long serialVersionUID = 0L;

  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;

  @ProtoField(tag=2, label=Message.Label.REPEATED)
  public final List<UserSavedThread> threads;

  /**
   * With no cursor field here, error takes tag 3 rather than the tag 4 used in the cursor-bearing
   * responses.
   */
  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer error;

  /**
   * Passes a fresh, empty Builder to the superclass; all three field values come from the
   * arguments.
   */
  public ResponseGetSavedThreads(ByteString requestId, List<UserSavedThread> threadList, Integer errorCode) {
      this(new Builder(), requestId, threadList, errorCode);
  }

  private ResponseGetSavedThreads(Builder builder, ByteString requestId, List<UserSavedThread> threadList, Integer errorCode) {
      super(builder);
    this.requestid = requestId;
    // The thread list goes through immutableCopyOf; requestid and error are stored as given.
    this.threads = immutableCopyOf(threadList);
    this.error = errorCode;
  }

  ResponseGetSavedThreads(Builder source)
  {
    this(source, source.requestid, source.threads, source.error);
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean bool;
    if (other == this)
      bool = true;
    else if (!(other instanceof ResponseGetSavedThreads))
      bool = false;
    else {
      ResponseGetSavedThreads that = (ResponseGetSavedThreads)other;
      // Fields are compared in tag order, and comparison stops at the first mismatch.
      bool = equals(this.requestid, that.requestid);
      if (bool) {
        bool = equals(this.threads, that.threads);
        if (bool)
          bool = equals(this.error, that.error);
      }
    }
    return bool;
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0) {
      // With three fields there is one fewer multiply step. Example: requestid null, threads null,
      // error 2 gives j = 0, i = (1 + 0) * 37 + 2 = 39. That value is then cached, because it is
      // nonzero.
      int j = (this.requestid != null ? this.requestid.hashCode() : 0) * 37;
      i = ((this.threads != null ? this.threads.hashCode() : 1) + j) * 37 + (this.error != null ? this.error.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<ResponseGetSavedThreads>
  {
    public ByteString requestid;
    public List<UserSavedThread> threads;
    public Integer error;

    public Builder()
    {
    }

    public Builder(ResponseGetSavedThreads message)
    {
      super(message);
      // A null message leaves all three builder fields null.
      if (message != null)
      {
        this.requestid = message.requestid;
        this.threads = ResponseGetSavedThreads.copyOf(message.threads);
        this.error = message.error;
      }
    }

    public final Builder error(Integer errorCode)
    {
      this.error = errorCode;
      return this;
    }

    public final Builder requestid(ByteString requestId)
    {
      this.requestid = requestId;
      return this;
    }

    public final Builder threads(List<UserSavedThread> threadList)
    {
      // checkForNulls screens the list for null elements before it is stored.
      this.threads = checkForNulls(threadList);
      return this;
    }

    @Override
    public final ResponseGetSavedThreads build()
    {
      // Each call returns a new message that reflects the builder's fields at the time of the
      // call.
      return new ResponseGetSavedThreads(this);
    }
  }
}
