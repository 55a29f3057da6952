package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

/**
 * Immutable page of daily entries with request id, paging cursor and error code.
 */
public final class ResponseDaily extends Message
{
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final List<DailyInfo> DEFAULT_DAILYLIST = Collections.emptyList();
  public static final Integer DEFAULT_ERROR = 0;
  private static final long serialVersionUID = 0L;

  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;

  @ProtoField(tag=2, label=Message.Label.REPEATED)
  public final List<DailyInfo> dailylist;

  @ProtoField(tag=3)
  public final CursorInfo cursor;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer error;

  public ResponseDaily(ByteString paramByteString, List<DailyInfo> paramList, CursorInfo paramCursorInfo, Integer paramInteger) {
      this(new Builder(), paramByteString, paramList, paramCursorInfo, paramInteger);
  }

  private ResponseDaily(Builder builder, ByteString paramByteString, List<DailyInfo> paramList, CursorInfo paramCursorInfo, Integer paramInteger) {
      super(builder);
    this.requestid = paramByteString;
    // Stores a copy of the passed list, so the caller's later edits have no effect on it.
    this.dailylist = immutableCopyOf(paramList);
    this.cursor = paramCursorInfo;
    this.error = paramInteger;
  }

  ResponseDaily(Builder paramBuilder)
  {
    this(paramBuilder, paramBuilder.requestid, paramBuilder.dailylist, paramBuilder.cursor, paramBuilder.error);
    // Runs after the fields are assigned so the message can take the builder's data.
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    boolean bool;
    if (paramObject == this)
      bool = true;
    else if (!(paramObject instanceof ResponseDaily))
      bool = false;
    else {
      ResponseDaily localResponseDaily = (ResponseDaily)paramObject;
      // Comparison follows tag order and stops at the first field that differs.
      bool = equals(this.requestid, localResponseDaily.requestid);
      if (bool) {
        bool = equals(this.dailylist, localResponseDaily.dailylist);
        if (bool) {
          bool = equals(this.cursor, localResponseDaily.cursor);
          if (bool)
            bool = equals(this.error, localResponseDaily.error);
        }
      }
    }
    return bool;
  }

  @Override
  public final int hashCode()
  {
    // A zero cache means not computed; a true hash of zero is recomputed every call.
    int i = this.hashCode;
    if (i == 0) {
      int j = (this.requestid != null ? this.requestid.hashCode() : 0) * 37;
      // A null list counts as 1, matching an empty list's hash.
      int k = ((this.dailylist != null ? this.dailylist.hashCode() : 1) + j) * 37;
      i = ((this.cursor != null ? this.cursor.hashCode() : 0) + k) * 37 + (this.error != null ? this.error.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<ResponseDaily>
  {
    public ByteString requestid;
    public List<DailyInfo> dailylist;
    public CursorInfo cursor;
    public Integer error;

    public Builder()
    {
    }

    public Builder(ResponseDaily paramResponseDaily)
    {
      super(paramResponseDaily);
      if (paramResponseDaily != null)
      {
        this.requestid = paramResponseDaily.requestid;
        // Copies so builder changes cannot alter the message it was seeded from.
        this.dailylist = ResponseDaily.copyOf(paramResponseDaily.dailylist);
        this.cursor = paramResponseDaily.cursor;
        this.error = paramResponseDaily.error;
      }
    }

    public final Builder cursor(CursorInfo paramCursorInfo)
    {
      this.cursor = paramCursorInfo;
      return this;
    }

    public final Builder dailylist(List<DailyInfo> paramList)
    {
      // Lists with null elements are refused when set.
      this.dailylist = checkForNulls(paramList);
      return this;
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

    @Override
    public final ResponseDaily build()
    {
      return new ResponseDaily(this);
    }
  }
}
