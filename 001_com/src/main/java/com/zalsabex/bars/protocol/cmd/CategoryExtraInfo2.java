/*
 * Immutable message with two repeated fields: a list of int32 values under tag 1 and a list of
 * strings under tag 2. Both constructors store the lists through immutableCopyOf.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CategoryExtraInfo2
  extends Message
{
  private static final long serialVersionUID = 0L;
  /**
   * Empty lists are the defaults, but nothing here substitutes them for a null list.
   */
  public static final List<Integer> DEFAULT_BARIDS = Collections.emptyList();
  public static final List<String> DEFAULT_BARNAMES = Collections.emptyList();
  @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REPEATED)
  public final List<Integer> barids;
  @ProtoField(tag=2, type=Message.Datatype.STRING, label=Message.Label.REPEATED)
  public final List<String> barnames;
  
  public CategoryExtraInfo2(List<Integer> barids, List<String> barnames) {
      this(new CategoryExtraInfo2$Builder(), barids, barnames);
  }

  CategoryExtraInfo2(CategoryExtraInfo2$Builder builder, List<Integer> barids, List<String> barnames) {
      super(builder);
    this.barids = immutableCopyOf(barids);
    this.barnames = immutableCopyOf(barnames);
  }
  
  CategoryExtraInfo2(CategoryExtraInfo2$Builder builder) {
      this(builder, builder.barids, builder.barnames);
  }
  
  @Override
  public final boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof CategoryExtraInfo2))
      return false;
    o = (CategoryExtraInfo2)o;
    return (equals(this.barids, ((CategoryExtraInfo2)o).barids)) && (equals(this.barnames, ((CategoryExtraInfo2)o).barnames));
  }
  
  @Override
  public final int hashCode()
  {
    // A null list counts as 1 here, not 0 as for scalar fields. An empty list's hashCode is also 1
    // under the List contract, so null and empty lists both give 1 * 37 + 1 = 38. With barids [5],
    // the first term becomes (31 + 5) * 37 = 1332.
    int j = this.hashCode;
    int i = j;
    if (j == 0)
    {
      List list = this.barids;
      int m = 1;
      int k;
      if (list != null) {
        k = list.hashCode();
      } else {
        k = 1;
      }
      j = k * 37;
      list = this.barnames;
      i = m;
      if (list != null) {
        i = list.hashCode();
      }
      i = j + i;
      this.hashCode = i;
    }
    return i;
  }
}
