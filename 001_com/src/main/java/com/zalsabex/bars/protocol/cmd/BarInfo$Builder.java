/*
 * Collects the seventeen field values of a BarInfo message, either from scratch or copied from an
 * existing message, and hands them to BarInfo's package-private builder constructor in build().
 * Each setter stores its argument as given, with no checks, and returns the same builder so calls
 * can be chained. The public fields can also be set directly. Fields left untouched stay null.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class BarInfo$Builder
  extends Message.Builder<BarInfo>
{
  public Integer barid;
  public Integer userid;
  public Integer cateid;
  public String category;
  public Integer addtime;
  public String name;
  public ByteString protoinfo;
  public Integer country;
  public Integer updatetime;
  public Integer activetime;
  public Integer threadcount;
  public Integer membercount;
  public Integer stattime;
  public Integer status;
  public Integer type;
  public ByteString protoinfo2;
  public Integer cachetime;
  
  public BarInfo$Builder() {}
  
  /**
   * When info is null, every field keeps its null default. Otherwise each of the seventeen values
   * is carried over one by one, so the new builder starts as a field-for-field image of info.
   */
  public BarInfo$Builder(BarInfo info)
  {
    super(info);
    if (info == null) {
      return;
    }
    this.barid = info.barid;
    this.userid = info.userid;
    this.cateid = info.cateid;
    this.category = info.category;
    this.addtime = info.addtime;
    this.name = info.name;
    this.protoinfo = info.protoinfo;
    this.country = info.country;
    this.updatetime = info.updatetime;
    this.activetime = info.activetime;
    this.threadcount = info.threadcount;
    this.membercount = info.membercount;
    this.stattime = info.stattime;
    this.status = info.status;
    this.type = info.type;
    this.protoinfo2 = info.protoinfo2;
    this.cachetime = info.cachetime;
  }
  
  /**
   * Passing null clears the field. Like every setter here, it does no range or null check and
   * returns this for chaining.
   */
  public final BarInfo$Builder barid(Integer barid)
  {
    this.barid = barid;
    return this;
  }
  
  public final BarInfo$Builder userid(Integer userid)
  {
    this.userid = userid;
    return this;
  }
  
  public final BarInfo$Builder cateid(Integer cateid)
  {
    this.cateid = cateid;
    return this;
  }
  
  public final BarInfo$Builder category(String category)
  {
    this.category = category;
    return this;
  }
  
  public final BarInfo$Builder addtime(Integer addtime)
  {
    this.addtime = addtime;
    return this;
  }
  
  public final BarInfo$Builder name(String name)
  {
    this.name = name;
    return this;
  }
  
  public final BarInfo$Builder protoinfo(ByteString protoinfo)
  {
    this.protoinfo = protoinfo;
    return this;
  }
  
  public final BarInfo$Builder country(Integer country)
  {
    this.country = country;
    return this;
  }
  
  public final BarInfo$Builder updatetime(Integer updatetime)
  {
    this.updatetime = updatetime;
    return this;
  }
  
  public final BarInfo$Builder activetime(Integer activetime)
  {
    this.activetime = activetime;
    return this;
  }
  
  public final BarInfo$Builder threadcount(Integer threadcount)
  {
    this.threadcount = threadcount;
    return this;
  }
  
  public final BarInfo$Builder membercount(Integer membercount)
  {
    this.membercount = membercount;
    return this;
  }
  
  public final BarInfo$Builder stattime(Integer stattime)
  {
    this.stattime = stattime;
    return this;
  }
  
  public final BarInfo$Builder status(Integer status)
  {
    this.status = status;
    return this;
  }
  
  public final BarInfo$Builder type(Integer type)
  {
    this.type = type;
    return this;
  }
  
  public final BarInfo$Builder protoinfo2(ByteString protoinfo2)
  {
    this.protoinfo2 = protoinfo2;
    return this;
  }
  
  public final BarInfo$Builder cachetime(Integer cachetime)
  {
    this.cachetime = cachetime;
    return this;
  }
  
  /**
   * Each call returns a new BarInfo that reads the builder's current values, so one builder can be
   * changed and built again without affecting messages it built earlier.
   */
  @Override
  public final BarInfo build()
  {
    return new BarInfo(this);
  }
}
