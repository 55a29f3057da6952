/*
 * Immutable Wire message holding one optional Action number, encoded as an unsigned 32-bit
 * integer. Equality and the cached hash depend only on that number.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MobileAction extends Message {

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ACTION = 0;

  /**
   * The field is a raw Integer, not MobileAction$ActionType. The enum's values 1 to 3 fit into it,
   * for example RESUME is 2, while the default of 0 matches no constant.
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT32)
  public final Integer Action;

  public MobileAction(Integer Action) {
      this(new MobileAction$Builder(), Action);
  }

  MobileAction(MobileAction$Builder builder, Integer Action) {
      super(builder);
    this.Action = Action;
  }

  MobileAction(MobileAction$Builder builder) {
      this(builder, builder.Action);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MobileAction)) return false;
    MobileAction o = (MobileAction) other;
    return equals(Action, o.Action);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = Action != null ? Action.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }
}
