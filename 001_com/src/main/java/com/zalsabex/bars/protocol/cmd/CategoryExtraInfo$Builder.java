/*
 * Gathers the two string values of a CategoryExtraInfo, copying them from an existing message when
 * one is given, and build() returns a new message from them. Setters accept null and return this
 * for chaining.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class CategoryExtraInfo$Builder
  extends Message.Builder<CategoryExtraInfo>
{
  public String iconId;
  public String description;
  
  public CategoryExtraInfo$Builder() {}
  
  public CategoryExtraInfo$Builder(CategoryExtraInfo info)
  {
    super(info);
    if (info == null) {
      return;
    }
    this.iconId = info.iconId;
    this.description = info.description;
  }
  
  public final CategoryExtraInfo$Builder iconId(String iconId)
  {
    this.iconId = iconId;
    return this;
  }
  
  public final CategoryExtraInfo$Builder description(String description)
  {
    this.description = description;
    return this;
  }
  
  @Override
  public final CategoryExtraInfo build()
  {
    return new CategoryExtraInfo(this);
  }
}
