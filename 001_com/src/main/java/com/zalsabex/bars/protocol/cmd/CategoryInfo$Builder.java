/*
 * Holds the eight field values of a CategoryInfo while they are set one by one or copied from an
 * existing message. build() then turns them into a new immutable CategoryInfo through its
 * package-private constructor. Setters store their argument with no checks, null included, and
 * return the same builder for chaining.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class CategoryInfo$Builder
  extends Message.Builder<CategoryInfo>
{
  public Integer cateid;
  public Integer country;
  public String name;
  public ByteString protoinfo;
  public ByteString protoinfo2;
  public Integer barcount;
  public Integer updatetime;
  public Integer rank;
  
  public CategoryInfo$Builder() {}
  
  /**
   * With a null info, the field copy is skipped and all eight values stay null. Otherwise each is
   * copied across, so build() right away yields a message equal to info.
   */
  public CategoryInfo$Builder(CategoryInfo info)
  {
    super(info);
    if (info == null) {
      return;
    }
    this.cateid = info.cateid;
    this.country = info.country;
    this.name = info.name;
    this.protoinfo = info.protoinfo;
    this.protoinfo2 = info.protoinfo2;
    this.barcount = info.barcount;
    this.updatetime = info.updatetime;
    this.rank = info.rank;
  }
  
  public final CategoryInfo$Builder cateid(Integer cateid)
  {
    this.cateid = cateid;
    return this;
  }
  
  public final CategoryInfo$Builder country(Integer country)
  {
    this.country = country;
    return this;
  }
  
  public final CategoryInfo$Builder name(String name)
  {
    this.name = name;
    return this;
  }
  
  public final CategoryInfo$Builder protoinfo(ByteString protoinfo)
  {
    this.protoinfo = protoinfo;
    return this;
  }
  
  public final CategoryInfo$Builder protoinfo2(ByteString protoinfo2)
  {
    this.protoinfo2 = protoinfo2;
    return this;
  }
  
  public final CategoryInfo$Builder barcount(Integer barcount)
  {
    this.barcount = barcount;
    return this;
  }
  
  public final CategoryInfo$Builder updatetime(Integer updatetime)
  {
    this.updatetime = updatetime;
    return this;
  }
  
  public final CategoryInfo$Builder rank(Integer rank)
  {
    this.rank = rank;
    return this;
  }
  
  /**
   * Each call makes a separate message from the current values.
   */
  @Override
  public final CategoryInfo build()
  {
    return new CategoryInfo(this);
  }
}
