/*
 * Collects the current and next daily mission items and a total, then builds an immutable
 * Mission$DailyMission. No field is required.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class Mission$DailyMission$Builder extends Message.Builder<Mission$DailyMission> {

  public Mission$DailyMissionItem current;
  public Mission$DailyMissionItem next;
  public Long total;

  public Mission$DailyMission$Builder() {
  }

  /**
   * Copies the three fields, and both item references are shared with the source message. A null
   * source leaves everything null.
   */
  public Mission$DailyMission$Builder(Mission$DailyMission message) {
    super(message);
    if (message == null) return;
    this.current = message.current;
    this.next = message.next;
    this.total = message.total;
  }

  public final Mission$DailyMission$Builder current(Mission$DailyMissionItem current) {
    this.current = current;
    return this;
  }

  public final Mission$DailyMission$Builder next(Mission$DailyMissionItem next) {
    this.next = next;
    return this;
  }

  public final Mission$DailyMission$Builder total(Long total) {
    this.total = total;
    return this;
  }

  @Override
  public final Mission$DailyMission build() {
    return new Mission$DailyMission(this);
  }
}
