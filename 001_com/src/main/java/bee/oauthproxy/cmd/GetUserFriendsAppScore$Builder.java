/*
 * Mutable builder for GetUserFriendsAppScore: chained setters take the request id, os_type and app
 * id, and build() freezes them into the immutable request. The copy constructor seeds the three
 * fields from an existing request, or leaves them null when given null.
 */
package bee.oauthproxy.cmd;

import com.squareup.wire.Message;

public final class GetUserFriendsAppScore$Builder extends Message.Builder<GetUserFriendsAppScore> {

  public String reqid;
  public Integer os_type;
  public Integer appid;

  public GetUserFriendsAppScore$Builder() {
  }

  public GetUserFriendsAppScore$Builder(GetUserFriendsAppScore message) {
    super(message);
    if (message == null) return;
    this.reqid = message.reqid;
    this.os_type = message.os_type;
    this.appid = message.appid;
  }

  public final GetUserFriendsAppScore$Builder reqid(String reqid) {
    this.reqid = reqid;
    return this;
  }

  public final GetUserFriendsAppScore$Builder os_type(Integer os_type) {
    this.os_type = os_type;
    return this;
  }

  public final GetUserFriendsAppScore$Builder appid(Integer appid) {
    this.appid = appid;
    return this;
  }

  @Override
  public final GetUserFriendsAppScore build() {
    return new GetUserFriendsAppScore(this);
  }
}
