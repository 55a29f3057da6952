/*
 * Mutable builder for GetUserGrantedApp: chained setters take the request id, os_type and locale,
 * and build() passes the builder to the request's constructor. The copy constructor starts from an
 * existing request's three fields, or from all nulls when given null.
 */
package bee.oauthproxy.cmd;

import com.squareup.wire.Message;

public final class GetUserGrantedApp$Builder extends Message.Builder<GetUserGrantedApp> {

  public String reqid;
  public Integer os_type;
  public String locale;

  public GetUserGrantedApp$Builder() {
  }

  public GetUserGrantedApp$Builder(GetUserGrantedApp message) {
    super(message);
    if (message == null) return;
    this.reqid = message.reqid;
    this.os_type = message.os_type;
    this.locale = message.locale;
  }

  public final GetUserGrantedApp$Builder reqid(String reqid) {
    this.reqid = reqid;
    return this;
  }

  public final GetUserGrantedApp$Builder os_type(Integer os_type) {
    this.os_type = os_type;
    return this;
  }

  public final GetUserGrantedApp$Builder locale(String locale) {
    this.locale = locale;
    return this;
  }

  @Override
  public final GetUserGrantedApp build() {
    return new GetUserGrantedApp(this);
  }
}
