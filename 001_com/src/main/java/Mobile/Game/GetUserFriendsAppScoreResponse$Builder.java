/*
 * Mutable builder for GetUserFriendsAppScoreResponse: it starts empty or from an existing
 * response, each setter assigns one field and returns this, and build() creates a new response
 * from the current values.
 */
package Mobile.Game;

import com.squareup.wire.Message;

import java.util.List;

public final class GetUserFriendsAppScoreResponse$Builder extends Message.Builder<GetUserFriendsAppScoreResponse> {

    public String reqid;
    public Boolean success;
    public List<ScoreInfo> score;

    public GetUserFriendsAppScoreResponse$Builder() {
    }

    /**
     * For a non-null message the score list is copied into a new ArrayList; the ScoreInfo elements
     * themselves are shared, not copied.
     */
    public GetUserFriendsAppScoreResponse$Builder(final GetUserFriendsAppScoreResponse p_message) {
        super(p_message);
        if (p_message != null) {
            this.reqid = p_message.reqid;
            this.success = p_message.success;
            this.score = (p_message.score == null ? null : new java.util.ArrayList<>(p_message.score));
        }
    }

    public final GetUserFriendsAppScoreResponse$Builder reqid(final String p_reqid) {
        this.reqid = p_reqid;
        return this;
    }

    public final GetUserFriendsAppScoreResponse$Builder success(final Boolean p_success) {
        this.success = p_success;
        return this;
    }

    /**
     * The list is kept by reference until build() reads it.
     */
    public final GetUserFriendsAppScoreResponse$Builder score(final List<ScoreInfo> p_score) {
        this.score = p_score;
        return this;
    }

    @Override
    public final GetUserFriendsAppScoreResponse build() {
        return new GetUserFriendsAppScoreResponse(this);
    }
}
