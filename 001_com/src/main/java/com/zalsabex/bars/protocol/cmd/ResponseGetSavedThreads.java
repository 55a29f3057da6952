package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

/**
 * Immutable reply listing the user's saved threads, with request id and error code; it has no
 * cursor.
 */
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

  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer error;

  public ResponseGetSavedThreads(ByteString paramByteString, List<UserSavedThread> paramList, Integer paramInteger) {
      this(new Builder(), paramByteString, paramList, paramInteger);
  }

  private ResponseGetSavedThreads(Builder builder, ByteString paramByteString, List<UserSavedThread> paramList, Integer paramInteger) {
      super(builder);
    this.requestid = paramByteString;
    // Stores a copy of the caller's list.
    this.threads = immutableCopyOf(paramList);
    this.error = paramInteger;
  }

  ResponseGetSavedThreads(Builder paramBuilder)
  {
    this(paramBuilder, paramBuilder.requestid, paramBuilder.threads, paramBuilder.error);
    // Lets the message take the builder's data once its fields are set.
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    boolean bool;
    if (paramObject == this)
      bool = true;
    else if (!(paramObject instanceof ResponseGetSavedThreads))
      bool = false;
    else {
      ResponseGetSavedThreads localResponseGetSavedThreads = (ResponseGetSavedThreads)paramObject;
      // Three fields, compared in tag order with early exit.
      bool = equals(this.requestid, localResponseGetSavedThreads.requestid);
      if (bool) {
        bool = equals(this.threads, localResponseGetSavedThreads.threads);
        if (bool)
          bool = equals(this.error, localResponseGetSavedThreads.error);
      }
    }
    return bool;
  }

  @Override
  public final int hashCode()
  {
    // The hash is cached on first use; zero marks it as not yet computed.
    int i = this.hashCode;
    if (i == 0) {
      int j = (this.requestid != null ? this.requestid.hashCode() : 0) * 37;
      // For example, with requestid and error null and threads null, this gives (1 + 0) * 37 + 0 =
      // 37.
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

    public Builder(ResponseGetSavedThreads paramResponseGetSavedThreads)
    {
      super(paramResponseGetSavedThreads);
      if (paramResponseGetSavedThreads != null)
      {
        this.requestid = paramResponseGetSavedThreads.requestid;
        // Copying keeps the builder's list apart from the message's list.
        this.threads = ResponseGetSavedThreads.copyOf(paramResponseGetSavedThreads.threads);
        this.error = paramResponseGetSavedThreads.error;
      }
    }

    public final Builder error(Integer paramInteger)
    {
      this.error = paramInteger;
      return this;
    }

    public final Builder requestid(ByteString paramByteString)
    {
      this.requestid = paramByteString;
      return this;
    }

    public final Builder threads(List<UserSavedThread> paramList)
    {
      // Null elements are refused when the list is assigned.
      this.threads = checkForNulls(paramList);
      return this;
    }

    @Override
    public final ResponseGetSavedThreads build()
    {
      return new ResponseGetSavedThreads(this);
    }
  }
}
