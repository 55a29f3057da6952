/*
 * Immutable five-field message paired with its nested static Builder. Callers set fields through
 * chained Builder setters, and Builder.build() passes the builder to the package-private
 * constructor, which copies each field. The Builder(DelObj) constructor works the other way, so a
 * message can be turned back into a builder, changed and rebuilt. Equality and the cached hash
 * cover all five fields in declaration order.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * del obj
 */
public final class DelObj
extends Message
{
  /**
   * Defaults are empty byte strings and zero for the three numeric fields.
   */
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Long DEFAULT_OBJTID = Long.valueOf(0L);
  public static final Long DEFAULT_SUPERIORID = Long.valueOf(0L);
  public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
  public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;

  /** 序列号*/
  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;

  /** 被删除的obj的id*/
  @ProtoField(tag=2, type=Message.Datatype.INT64)
  public final Long objtid;

  /** 被删除的obj所属的上级obj*/
  @ProtoField(tag=3, type=Message.Datatype.INT64)
  public final Long superiorid;

  /** 被删除的状态*/
  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer status;

  @ProtoField(tag=5, type=Message.Datatype.BYTES)
  public final ByteString protoinfo;

  /**
   * Fields are taken from the nested Builder by reference, so any builder field left null is also
   * null in the message.
   */
  DelObj(Builder builder)
  {
    super(builder);
    this.requestid = builder.requestid;
    this.objtid = builder.objtid;
    this.superiorid = builder.superiorid;
    this.status = builder.status;
    this.protoinfo = builder.protoinfo;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof DelObj))
      return false;
    DelObj obj = (DelObj)other;
    // Fields are compared in declaration order, and the first mismatch ends the check through
    // short-circuit evaluation.
    return (equals(this.requestid, obj.requestid)) && (equals(this.objtid, obj.objtid)) && (equals(this.superiorid, obj.superiorid)) && (equals(this.status, obj.status)) && (equals(this.protoinfo, obj.protoinfo));
  }

  @Override
  public final int hashCode()
  {
    // The result is cached in the inherited hashCode field, and a computed 0 is recomputed on
    // later calls. For example, with only objtid 5L set, the running value goes 0, 5, 185, 6845,
    // 253265.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.requestid != null ? this.requestid.hashCode() : 0;
      result = 37 * result + (this.objtid != null ? this.objtid.hashCode() : 0);
      result = 37 * result + (this.superiorid != null ? this.superiorid.hashCode() : 0);
      result = 37 * result + (this.status != null ? this.status.hashCode() : 0);
      result = 37 * result + (this.protoinfo != null ? this.protoinfo.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  /**
   * Its fields are public and can also be set directly. build() reads them as they stand when it
   * is called, so one builder can produce several messages with different values.
   */
  public static final class Builder extends Message.Builder<DelObj>
  {

    /** 序列号*/
    public ByteString requestid;

    /** 被删除的obj的id*/
    public Long objtid;

    /** 被删除的obj所属的上级obj*/
    public Long superiorid;

    /** 被删除的状态*/
    public Integer status;

    public ByteString protoinfo;

    public Builder()
    {
    }

    /**
     * Reverse of build(): the message's fields are copied in. A null message skips the copies and
     * leaves every field null.
     */
    public Builder(DelObj obj)
    {
      super(obj);
      if (obj == null)
        return;
      this.requestid = obj.requestid;
      this.objtid = obj.objtid;
      this.superiorid = obj.superiorid;
      this.status = obj.status;
      this.protoinfo = obj.protoinfo;
    }

    public final Builder requestid(ByteString requestid)
    {
      this.requestid = requestid;
      return this;
    }

    public final Builder objtid(Long objtid)
    {
      this.objtid = objtid;
      return this;
    }

    public final Builder superiorid(Long superiorid)
    {
      this.superiorid = superiorid;
      return this;
    }

    public final Builder status(Integer status)
    {
      this.status = status;
      return this;
    }

    public final Builder protoinfo(ByteString protoinfo)
    {
      this.protoinfo = protoinfo;
      return this;
    }

    @Override
    public final DelObj build()
    {
      return new DelObj(this);
    }
  }
}
