/*
 * Wire enum of the PAUSE, RESUME and STOP actions, whose getValue returns the wire numbers 1, 2
 * and 3.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum MobileAction$ActionType implements ProtoEnum {
  PAUSE(1),
  RESUME(2),
  STOP(3);

  private final int value;

  MobileAction$ActionType(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }
}
