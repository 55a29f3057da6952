package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

/**
 * Error codes for a matchmaking response. Each constant's number is the value sent on the wire.
 */
public enum MatchMakingActionResponse$MatchMakingError
  implements ProtoEnum
{
  /**
   * These numbers are the wire encoding, so renumbering breaks compatibility with peers.
   */
  MM_ERROR_NONE(0), MM_JOIN_FAIL(1), MM_GO_SUBCHANNEL_NOT_EXIST(2), MM_GO_NO_AUTH_USER(3), MM_OP_NOT_ALLOW(4), MM_SELMAP_FAIL(5), MM_KICK_FAIL(6), MM_ILLIEGAL_ACTION(7);

  private final int value;

  private MatchMakingActionResponse$MatchMakingError(int value) { this.value = value; }

  public final int getValue()
  {
    return this.value;
  }
}
