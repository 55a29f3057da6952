/*
 * Immutable Wire message for one daily entry. It holds a required 64-bit id, a required
 * DailyBasicInfo, repeated photos and mentioned user ids, an optional memo and share mode, and a
 * second DailyBasicInfo for a report location. The constructor copies scalar and nested-message
 * fields from the builder and turns both lists into immutable copies. equals and hashCode walk all
 * seven fields in tag order, delegating to the nested messages' and lists' own equals and
 * hashCode.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DailyItem extends Message {

  public static final Long DEFAULT_ITEM_ID = 0L;
  /**
   * The repeated fields default to the shared empty list from Collections.emptyList, which rejects
   * any modification.
   */
  public static final List<PhotoInfo> DEFAULT_PHOTO_INFO = Collections.emptyList();
  public static final String DEFAULT_MEMO = "";
  public static final Integer DEFAULT_SHARE_MODE = 0;
  public static final List<Integer> DEFAULT_MENTION_USER_IDS = Collections.emptyList();

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
  public final Long item_id;

  @ProtoField(label = Message.Label.REQUIRED, tag = 2)
  public final DailyBasicInfo basic_info;

  @ProtoField(label = Message.Label.REPEATED, tag = 3)
  public final List<PhotoInfo> photo_info;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String memo;

  @ProtoField(tag = 5, type = Message.Datatype.INT32)
  public final Integer share_mode;

  @ProtoField(label = Message.Label.REPEATED, tag = 6, type = Message.Datatype.INT32)
  public final List<Integer> mention_user_ids;

  @ProtoField(tag = 7)
  public final DailyBasicInfo report_loc_info;

  DailyItem(DailyItem$Builder builder) {
    super(builder);
    this.item_id = builder.item_id;
    this.basic_info = builder.basic_info;
    // immutableCopyOf detaches the message from the builder's list, so later edits to that list or
    // to the builder leave this message unchanged.
    this.photo_info = immutableCopyOf(builder.photo_info);
    this.memo = builder.memo;
    this.share_mode = builder.share_mode;
    this.mention_user_ids = immutableCopyOf(builder.mention_user_ids);
    this.report_loc_info = builder.report_loc_info;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DailyItem)) return false;
    DailyItem o = (DailyItem) other;
    // Lists compare element by element in order, so the same photos in a different order make two
    // items unequal.
    return equals(item_id, o.item_id)
        && equals(basic_info, o.basic_info)
        && equals(photo_info, o.photo_info)
        && equals(memo, o.memo)
        && equals(share_mode, o.share_mode)
        && equals(mention_user_ids, o.mention_user_ids)
        && equals(report_loc_info, o.report_loc_info);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = item_id != null ? item_id.hashCode() : 0;
      result = result * 37 + (basic_info != null ? basic_info.hashCode() : 0);
      result = result * 37 + (photo_info != null ? photo_info.hashCode() : 0);
      result = result * 37 + (memo != null ? memo.hashCode() : 0);
      result = result * 37 + (share_mode != null ? share_mode.hashCode() : 0);
      result = result * 37 + (mention_user_ids != null ? mention_user_ids.hashCode() : 0);
      result = result * 37 + (report_loc_info != null ? report_loc_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
