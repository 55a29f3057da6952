/*
 * Immutable three-field message: a byte-string requestid plus int32 barid and timezone under tags
 * 1 to 3, with its builder nested as Checkin.Builder. Values flow from Builder.build() or the
 * public constructor into the package-private constructor. equals and the cached hashCode cover
 * all three fields in tag order.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class Checkin
  extends Message
{
  private static final long serialVersionUID = 0L;
  /**
   * requestid defaults to the empty byte string held in ByteString.EMPTY, the others to 0.
   */
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Integer DEFAULT_BARID = 0;
  public static final Integer DEFAULT_TIMEZONE = 0;
  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;
  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer barid;
  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer timezone;
  
  public Checkin(ByteString requestid, Integer barid, Integer timezone) {
      this(new Builder(), requestid, barid, timezone);
  }

  Checkin(Builder builder, ByteString requestid, Integer barid, Integer timezone) {
      super(builder);
    this.requestid = requestid;
    this.barid = barid;
    this.timezone = timezone;
  }
  
  Checkin(Builder builder) {
      this(builder, builder.requestid, builder.barid, builder.timezone);
  }
  
  @Override
  public final boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof Checkin))
      return false;
    o = (Checkin)o;
    return (equals(this.requestid, ((Checkin)o).requestid)) && (equals(this.barid, ((Checkin)o).barid)) && (equals(this.timezone, ((Checkin)o).timezone));
  }
  
  @Override
  public final int hashCode()
  {
    int j = this.hashCode;
    int i = j;
    if (j == 0)
    {
      // The hash is ((h(requestid) * 37) + h(barid)) * 37 + h(timezone), where a null counts as 0.
      // With requestid null, barid 7 and timezone 2, this gives 0, then (0 + 7) * 37 = 259, then
      // 259 + 2 = 261.
      Object value = this.requestid;
      int k = 0;
      if (value != null) {
        i = ((ByteString)value).hashCode();
      } else {
        i = 0;
      }
      j = i * 37;
      value = this.barid;
      if (value != null) {
        i = ((Integer)value).hashCode();
      } else {
        i = 0;
      }
      j = (j + i) * 37;
      value = this.timezone;
      i = k;
      if (value != null) {
        i = ((Integer)value).hashCode();
      }
      i = j + i;
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder
    extends Message.Builder<Checkin>
  {
    public ByteString requestid;
    public Integer barid;
    public Integer timezone;

    public Builder() {}

    /**
     * A null checkin leaves all three fields null. Otherwise each field is copied, so build()
     * returns a message equal to checkin.
     */
    public Builder(Checkin checkin)
    {
      super(checkin);
      if (checkin == null) {
        return;
      }
      this.requestid = checkin.requestid;
      this.barid = checkin.barid;
      this.timezone = checkin.timezone;
    }

    /**
     * Setters store the value as given, null included, and return this for chaining.
     */
    public final Builder requestid(ByteString requestid)
    {
      this.requestid = requestid;
      return this;
    }

    public final Builder barid(Integer barid)
    {
      this.barid = barid;
      return this;
    }

    public final Builder timezone(Integer timezone)
    {
      this.timezone = timezone;
      return this;
    }

    @Override
    public final Checkin build()
    {
      return new Checkin(this);
    }
  }
}
