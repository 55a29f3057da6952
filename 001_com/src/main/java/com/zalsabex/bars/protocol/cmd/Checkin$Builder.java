package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

/**
 * Builder for Checkin; fields left unset build as null.
 */
public final class Checkin$Builder
  extends Message.Builder<Checkin>
{
  public ByteString requestid;
  public Integer barid;
  public Integer timezone;
  
  public Checkin$Builder() {}
  
  /**
   * Copies the three fields from a source message; a null source leaves them all null.
   */
  public Checkin$Builder(Checkin checkin)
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
   * Setters return this for chaining; the byte value is stored by reference.
   */
  public final Checkin$Builder requestid(ByteString requestid)
  {
    this.requestid = requestid;
    return this;
  }
  
  public final Checkin$Builder barid(Integer barid)
  {
    this.barid = barid;
    return this;
  }
  
  public final Checkin$Builder timezone(Integer timezone)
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
