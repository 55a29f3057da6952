package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class DelObj$Builder extends Message.Builder<DelObj>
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

  public DelObj$Builder()
  {
  }

  /**
   * Passing null yields an empty builder rather than failing; otherwise all five fields are copied
   * by reference.
   */
  public DelObj$Builder(DelObj obj)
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

  public final DelObj$Builder requestid(ByteString requestid)
  {
    this.requestid = requestid;
    return this;
  }

  public final DelObj$Builder objtid(Long objtid)
  {
    this.objtid = objtid;
    return this;
  }

  public final DelObj$Builder superiorid(Long superiorid)
  {
    this.superiorid = superiorid;
    return this;
  }

  public final DelObj$Builder status(Integer status)
  {
    this.status = status;
    return this;
  }

  public final DelObj$Builder protoinfo(ByteString protoinfo)
  {
    this.protoinfo = protoinfo;
    return this;
  }

  @Override
  public final DelObj build()
  {
    // build performs no checks; unset fields stay null.
    return new DelObj(this);
  }
}
