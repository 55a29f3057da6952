/*
 * Mutable builder for GetUserFriendsAppScoreResponse: chained setters set the echoed request id,
 * the success flag and the list of ScoreInfo entries, and build() freezes them into the response.
 */
package bee.oauthproxy.cmd;

import Mobile.Game.ScoreInfo;

import com.squareup.wire.Message;

import java.util.List;

public final class GetUserFriendsAppScoreResponse$Builder extends Message.Builder<GetUserFriendsAppScoreResponse> {

  public String reqid;
  public Boolean success;
  public List<ScoreInfo> score;

  public GetUserFriendsAppScoreResponse$Builder() {
  }

  public GetUserFriendsAppScoreResponse$Builder(GetUserFriendsAppScoreResponse message) {
    super(message);
    if (message == null) return;
    this.reqid = message.reqid;
    this.success = message.success;
    // Copies the list but not the ScoreInfo entries, which stay shared with the source message.
    this.score = (message.score == null ? null : new java.util.ArrayList<>(message.score));
  }

  public final GetUserFriendsAppScoreResponse$Builder reqid(String reqid) {
    this.reqid = reqid;
    return this;
  }

  public final GetUserFriendsAppScoreResponse$Builder success(Boolean success) {
    this.success = success;
    return this;
  }

  public final GetUserFriendsAppScoreResponse$Builder score(List<ScoreInfo> score) {
    // Kept by reference until build() copies it.
    this.score = score;
    return this;
  }

  @Override
  public final GetUserFriendsAppScoreResponse build() {
    return new GetUserFriendsAppScoreResponse(this);
  }
}
