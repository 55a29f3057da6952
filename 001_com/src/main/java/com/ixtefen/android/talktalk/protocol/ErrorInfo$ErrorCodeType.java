/*
 * Error categories an ErrorInfo can carry. Each one is bound to a fixed protobuf enum number,
 * which getValue returns for encoding.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum ErrorInfo$ErrorCodeType
  implements ProtoEnum
{
  Unknown(0),
  NoSuchUser(1),
  PasswordNotMatch(2),
  DuplicateUser(3),
  IPBan(4),
  IDBan(5),
  ServerError(6),
  ClientVersionError(7),
  GPlusIDBan(8);

  private final int value;

  private ErrorInfo$ErrorCodeType(int value)
  {
    this.value = value;
  }

  @Override
  public final int getValue()
  {
    return this.value;
  }
}
