/*
 * Collects the two repeated fields of a CategoryExtraInfo2 and builds the message from them.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class CategoryExtraInfo2$Builder
  extends Message.Builder<CategoryExtraInfo2>
{
  public List<Integer> barids;
  public List<String> barnames;
  
  public CategoryExtraInfo2$Builder() {}
  
  /**
   * Copies each list into a new ArrayList and keeps null as null, so adding to the builder's lists
   * leaves the source message's lists alone.
   */
  public CategoryExtraInfo2$Builder(CategoryExtraInfo2 info)
  {
    super(info);
    if (info == null) {
      return;
    }
    this.barids = (info.barids == null ? null : new java.util.ArrayList<>(info.barids));
    this.barnames = (info.barnames == null ? null : new java.util.ArrayList<>(info.barnames));
  }
  
  /**
   * checkForNulls vets the elements of list before it is stored.
   */
  public final CategoryExtraInfo2$Builder barids(List<Integer> list)
  {
    this.barids = checkForNulls(list);
    return this;
  }
  
  public final CategoryExtraInfo2$Builder barnames(List<String> list)
  {
    this.barnames = checkForNulls(list);
    return this;
  }
  
  @Override
  public final CategoryExtraInfo2 build()
  {
    return new CategoryExtraInfo2(this);
  }
}
