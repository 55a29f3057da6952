/*
 * Gathers a required Token string and an optional integer Type for a RequestTokenResult through
 * chaining setters or from an existing message; build first checks that Token is set, then hands
 * itself to the message constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RequestTokenResult$Builder extends Message.Builder<RequestTokenResult> {

  public String  Token;

  public Integer Type;

  public RequestTokenResult$Builder() {
  }

  public RequestTokenResult$Builder(RequestTokenResult message) {
    super(message);
    // A null source leaves both fields null.
    if (message == null) {
      return;
    }
    this.Token = message.Token;
    this.Type = message.Type;
  }

  /*
   * required string Token = 1;
   */
  public final RequestTokenResult$Builder Token(String Token) {
    this.Token = Token;
    return this;
  }

  /*
   * optional int32 Type = 2;
   */
  public final RequestTokenResult$Builder Type(Integer Type) {
    this.Type = Type;
    return this;
  }

  @Override
  public final RequestTokenResult build() {
    checkRequiredFields();
    return new RequestTokenResult(this);
  }
}
