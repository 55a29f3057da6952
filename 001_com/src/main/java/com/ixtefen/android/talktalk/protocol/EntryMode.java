/*
 * Protobuf enum of three modes; the wire numbers 0 to 2 come from getValue, not from ordinal.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum EntryMode implements ProtoEnum {
  ENTRY_FREE(0),
  ENTRY_APPROVAL(1),
  ENTRY_PASSWORD(2);

  private final int value;

  private EntryMode(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
