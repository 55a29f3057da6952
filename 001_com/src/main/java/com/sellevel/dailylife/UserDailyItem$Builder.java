/*
 * Collects a user id and a list of DailyItem entries, then builds the immutable UserDailyItem once
 * the required user id is set.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.List;

public final class UserDailyItem$Builder extends Message.Builder<UserDailyItem> {

  public Integer user_id;
  public List<DailyItem> daily_item;

  public UserDailyItem$Builder() {
  }

  public UserDailyItem$Builder(UserDailyItem message) {
    super(message);
    if (message == null) return;
    this.user_id = message.user_id;
    // Copies the list so edits made through this builder leave the source message's list
    // untouched; a null list stays null.
    this.daily_item = (message.daily_item == null ? null : new java.util.ArrayList<>(message.daily_item));
  }

  public UserDailyItem$Builder user_id(Integer user_id) {
    this.user_id = user_id;
    return this;
  }

  public UserDailyItem$Builder daily_item(List<DailyItem> daily_item) {
    this.daily_item = daily_item;
    return this;
  }

  @Override
  public UserDailyItem build() {
    checkRequiredFields();
    return new UserDailyItem(this);
  }
}
