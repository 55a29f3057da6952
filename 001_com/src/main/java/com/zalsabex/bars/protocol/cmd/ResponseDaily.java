/*
 * Immutable Wire protobuf message that holds a request id, a repeated list of DailyInfo entries, a
 * nested CursorInfo message and an error code. It is built through the Builder's fluent setters
 * and build(), or through the public constructor. Both routes store their values in the private
 * constructor. The builder's public fields may also be assigned directly before build().
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

public final class ResponseDaily extends Message
{
  /**
   * These constants are not applied by the constructors in this class, so absent fields remain
   * null.
   */
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final List<DailyInfo> DEFAULT_DAILYLIST = Collections.emptyList();
  public static final Integer DEFAULT_ERROR = 0;
  private static final long serialVersionUID = 0L;

  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;

  /**
   * REPEATED marks this as a list field in the encoding, so it can carry any number of entries,
   * including none.
   */
  @ProtoField(tag=2, label=Message.Label.REPEATED)
  public final List<DailyInfo> dailylist;

  @ProtoField(tag=3)
  public final CursorInfo cursor;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer error;

  /**
   * Passes a throwaway, empty Builder to the superclass; the four arguments supply every field.
   */
  public ResponseDaily(ByteString requestId, List<DailyInfo> dailyInfoList, CursorInfo cursorInfo, Integer errorCode) {
      this(new Builder(), requestId, dailyInfoList, cursorInfo, errorCode);
  }

  private ResponseDaily(Builder builder, ByteString requestId, List<DailyInfo> dailyInfoList, CursorInfo cursorInfo, Integer errorCode) {
      super(builder);
    this.requestid = requestId;
    // Only the list is passed through immutableCopyOf; the other fields keep the caller's
    // references.
    this.dailylist = immutableCopyOf(dailyInfoList);
    this.cursor = cursorInfo;
    this.error = errorCode;
  }

  ResponseDaily(Builder source)
  {
    // Used by build(), which passes the builder itself plus each of its fields.
    this(source, source.requestid, source.dailylist, source.cursor, source.error);
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean bool;
    // Identical references are equal at once, without any field comparison.
    if (other == this)
      bool = true;
    else if (!(other instanceof ResponseDaily))
      bool = false;
    else {
      ResponseDaily that = (ResponseDaily)other;
      bool = equals(this.requestid, that.requestid);
      if (bool) {
        bool = equals(this.dailylist, that.dailylist);
        if (bool) {
          bool = equals(this.cursor, that.cursor);
          if (bool)
            bool = equals(this.error, that.error);
        }
      }
    }
    return bool;
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    // The hash is computed lazily and stored. An empty list hashes to 1 under the List contract,
    // the same value a null list adds. Example: requestid null, dailylist empty, cursor null,
    // error 5 gives j = 0, k = (1 + 0) * 37 = 37, i = (0 + 37) * 37 + 5 = 1374.
    if (i == 0) {
      int j = (this.requestid != null ? this.requestid.hashCode() : 0) * 37;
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

    public Builder(ResponseDaily message)
    {
      super(message);
      if (message != null)
      {
        this.requestid = message.requestid;
        // The dailylist goes through copyOf; requestid, cursor and error are shared with the
        // message.
        this.dailylist = ResponseDaily.copyOf(message.dailylist);
        this.cursor = message.cursor;
        this.error = message.error;
      }
    }

    public final Builder cursor(CursorInfo cursorInfo)
    {
      this.cursor = cursorInfo;
      return this;
    }

    public final Builder dailylist(List<DailyInfo> dailyInfoList)
    {
      // checkForNulls screens the list for null elements before it is stored.
      this.dailylist = checkForNulls(dailyInfoList);
      return this;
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

    @Override
    public final ResponseDaily build()
    {
      return new ResponseDaily(this);
    }
  }
}
