/*
 * Immutable Wire message for one daily mission item, with all fields optional. It holds a 64-bit
 * item_id, an int32 index, 64-bit current and times values, and a string title. Instances come
 * from the builder or from the public constructor. Equality and hashing use all five fields in
 * declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Mission$DailyMissionItem extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Readers can fall back on these values when a field is null. Nothing in this class assigns
   * them.
   */
  public static final Long DEFAULT_ITEM_ID = 0L;
  public static final Integer DEFAULT_INDEX = 0;
  public static final Long DEFAULT_CURRENT = 0L;
  public static final Long DEFAULT_TIMES = 0L;
  public static final String DEFAULT_TITLE = "";

  @ProtoField(tag = 1, type = Message.Datatype.INT64)
  public final Long item_id;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer index;

  @ProtoField(tag = 3, type = Message.Datatype.INT64)
  public final Long current;

  @ProtoField(tag = 4, type = Message.Datatype.INT64)
  public final Long times;

  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String title;

  public Mission$DailyMissionItem(Long item_id, Integer index, Long current, Long times,
      String title) {
      this(new Mission$DailyMissionItem$Builder(), item_id, index, current, times, title);
  }

  /**
   * Both the public constructor and the builder constructor delegate to this package-private
   * constructor. It is the only place the fields are assigned.
   */
  Mission$DailyMissionItem(Mission$DailyMissionItem$Builder builder, Long item_id, Integer index, Long current, Long times,
      String title) {
      super(builder);
    this.item_id = item_id;
    this.index = index;
    this.current = current;
    this.times = times;
    this.title = title;
  }

  Mission$DailyMissionItem(Mission$DailyMissionItem$Builder builder) {
      this(builder, builder.item_id, builder.index, builder.current, builder.times, builder.title);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Mission$DailyMissionItem)) return false;
    Mission$DailyMissionItem o = (Mission$DailyMissionItem) other;
    return equals(item_id, o.item_id)
        && equals(index, o.index)
        && equals(current, o.current)
        && equals(times, o.times)
        && equals(title, o.title);
  }

  @Override
  public final int hashCode() {
    // A five-field fold with multiplier 37, where each Long hashes as its upper 32 bits xor its
    // lower 32 bits. For item_id 1, index 2, current 3, times 4 and a null title: 1*37+2 = 39,
    // then 39*37+3 = 1446, then 1446*37+4 = 53506, then 53506*37+0 = 1979722. Large values wrap
    // around in int arithmetic.
    int result = hashCode;
    if (result == 0) {
      result = item_id != null ? item_id.hashCode() : 0;
      result = result * 37 + (index != null ? index.hashCode() : 0);
      result = result * 37 + (current != null ? current.hashCode() : 0);
      result = result * 37 + (times != null ? times.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
