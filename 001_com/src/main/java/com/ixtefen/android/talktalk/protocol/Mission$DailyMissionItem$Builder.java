/*
 * Gathers item_id, index, current, times and title for one daily mission item, then builds an
 * immutable Mission$DailyMissionItem without any required-field check.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class Mission$DailyMissionItem$Builder extends
    Message.Builder<Mission$DailyMissionItem> {

  public Long item_id;
  public Integer index;
  public Long current;
  public Long times;
  public String title;

  public Mission$DailyMissionItem$Builder() {
  }

  /**
   * Copies all five fields from an existing item so that it can be altered and rebuilt. A null
   * source leaves every field null.
   */
  public Mission$DailyMissionItem$Builder(Mission$DailyMissionItem message) {
    super(message);
    if (message == null) return;
    this.item_id = message.item_id;
    this.index = message.index;
    this.current = message.current;
    this.times = message.times;
    this.title = message.title;
  }

  public final Mission$DailyMissionItem$Builder item_id(Long item_id) {
    this.item_id = item_id;
    return this;
  }

  public final Mission$DailyMissionItem$Builder index(Integer index) {
    this.index = index;
    return this;
  }

  public final Mission$DailyMissionItem$Builder current(Long current) {
    this.current = current;
    return this;
  }

  public final Mission$DailyMissionItem$Builder times(Long times) {
    this.times = times;
    return this;
  }

  public final Mission$DailyMissionItem$Builder title(String title) {
    this.title = title;
    return this;
  }

  @Override
  public final Mission$DailyMissionItem build() {
    return new Mission$DailyMissionItem(this);
  }
}
