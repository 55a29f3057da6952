/*
 * Mutable builder for GetUserFriendsAppScore: it starts empty or from an existing message, setters
 * assign one field each and return this, and build() creates the message from the three current
 * values.
 */
package Mobile.Game;

import com.squareup.wire.Message;

public final class GetUserFriendsAppScore$Builder extends Message.Builder<GetUserFriendsAppScore> {

    public String reqid;
    public Integer os_type;
    public Integer appid;

    public GetUserFriendsAppScore$Builder() {
    }

    /**
     * A null message leaves reqid, os_type and appid null; otherwise all three are copied over.
     */
    public GetUserFriendsAppScore$Builder(final GetUserFriendsAppScore p_message) {
        super(p_message);
        if (p_message != null) {
            this.reqid = p_message.reqid;
            this.os_type = p_message.os_type;
            this.appid = p_message.appid;
        }
    }

    public final GetUserFriendsAppScore$Builder reqid(final String p_reqid) {
        this.reqid = p_reqid;
        return this;
    }

    public final GetUserFriendsAppScore$Builder os_type(final Integer p_os_type) {
        this.os_type = p_os_type;
        return this;
    }

    public final GetUserFriendsAppScore$Builder appid(final Integer p_appid) {
        this.appid = p_appid;
        return this;
    }

    @Override
    public final GetUserFriendsAppScore build() {
        return new GetUserFriendsAppScore(this);
    }
}
