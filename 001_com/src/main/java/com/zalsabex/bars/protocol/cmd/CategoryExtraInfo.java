/*
 * Immutable two-string protocol-buffer message whose fields carry tags 1 and 2, with equality and
 * a cached hash over both values.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CategoryExtraInfo
  extends Message
{
  /**
   * Defaults for the two strings. Nothing here applies them, so unset fields stay null.
   */
  public static final String DEFAULT_DESCRIPTION = "";
  public static final String DEFAULT_ICONID = "";
  private static final long serialVersionUID = 0L;
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String iconId;
  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public final String description;
  
  public CategoryExtraInfo(String iconId, String description) {
      this(new CategoryExtraInfo$Builder(), iconId, description);
  }

  CategoryExtraInfo(CategoryExtraInfo$Builder builder, String iconId, String description) {
      super(builder);
    this.iconId = iconId;
    this.description = description;
  }
  
  CategoryExtraInfo(CategoryExtraInfo$Builder builder) {
      this(builder, builder.iconId, builder.description);
  }
  
  @Override
  public final boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof CategoryExtraInfo))
      return false;
    o = (CategoryExtraInfo)o;
    return (equals(this.iconId, ((CategoryExtraInfo)o).iconId)) && (equals(this.description, ((CategoryExtraInfo)o).description));
  }
  
  @Override
  public final int hashCode()
  {
    // The hash is iconId's hash times 37 plus description's hash, with a null counting as 0. For
    // iconId "a" and description null, that is 97 * 37 + 0 = 3589. A result of 0 cannot be told
    // apart from not yet cached, so it is recomputed on each call.
    int j = this.hashCode;
    int i = j;
    if (j == 0)
    {
      String str = this.iconId;
      int m = 0;
      int k;
      if (str != null) {
        k = str.hashCode();
      } else {
        k = 0;
      }
      j = k * 37;
      str = this.description;
      i = m;
      if (str != null) {
        i = str.hashCode();
      }
      i = j + i;
      this.hashCode = i;
    }
    return i;
  }
}
