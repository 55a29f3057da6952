/*
 * Assembles a DailyItem from its required id and basic info, an optional photo list, memo, share
 * mode, mentioned user ids and report location. List fields are held by reference until build,
 * where the DailyItem constructor copies them. build refuses to proceed while item_id or
 * basic_info is null.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.List;

public final class DailyItem$Builder extends Message.Builder<DailyItem> {

  public Long item_id;
  public DailyBasicInfo basic_info;
  public List<PhotoInfo> photo_info;
  public String memo;
  public Integer share_mode;
  public List<Integer> mention_user_ids;
  public DailyBasicInfo report_loc_info;

  public DailyItem$Builder() {
  }

  public DailyItem$Builder(DailyItem message) {
    super(message);
    if (message == null) return;
    this.item_id = message.item_id;
    this.basic_info = message.basic_info;
    // Copies into a fresh ArrayList so the list can be edited through this builder. The message's
    // own list is an immutable copy.
    this.photo_info = (message.photo_info == null ? null : new java.util.ArrayList<>(message.photo_info));
    this.memo = message.memo;
    this.share_mode = message.share_mode;
    this.mention_user_ids = (message.mention_user_ids == null ? null : new java.util.ArrayList<>(message.mention_user_ids));
    this.report_loc_info = message.report_loc_info;
  }

  public final DailyItem$Builder item_id(Long item_id) {
    this.item_id = item_id;
    return this;
  }

  public final DailyItem$Builder basic_info(DailyBasicInfo basic_info) {
    this.basic_info = basic_info;
    return this;
  }

  /**
   * Stores the caller's list itself. Changes made to that list before build show up in the
   * message, but changes made after build do not.
   */
  public final DailyItem$Builder photo_info(List<PhotoInfo> photo_info) {
    this.photo_info = photo_info;
    return this;
  }

  public final DailyItem$Builder memo(String memo) {
    this.memo = memo;
    return this;
  }

  public final DailyItem$Builder share_mode(Integer share_mode) {
    this.share_mode = share_mode;
    return this;
  }

  public final DailyItem$Builder mention_user_ids(List<Integer> mention_user_ids) {
    this.mention_user_ids = mention_user_ids;
    return this;
  }

  public final DailyItem$Builder report_loc_info(DailyBasicInfo report_loc_info) {
    this.report_loc_info = report_loc_info;
    return this;
  }

  @Override
  public final DailyItem build() {
    checkRequiredFields();
    return new DailyItem(this);
  }
}
