/*
 * Mutable builder for GetUserGrantedApp: it starts empty or from an existing message, sets reqid,
 * os_type and locale through chainable setters, and build() creates the message from them.
 */
package Mobile.Game;

import com.squareup.wire.Message;

public final class GetUserGrantedApp$Builder extends Message.Builder<GetUserGrantedApp> {

    public String reqid;
    public Integer os_type;
    public String locale;

    public GetUserGrantedApp$Builder() {
    }

    /**
     * Null gives an empty builder; otherwise the three fields are copied, and as String and
     * Integer values they need no deeper copying.
     */
    public GetUserGrantedApp$Builder(final GetUserGrantedApp p_message) {
        super(p_message);
        if (p_message != null) {
            this.reqid = p_message.reqid;
            this.os_type = p_message.os_type;
            this.locale = p_message.locale;
        }
    }

    public final GetUserGrantedApp$Builder reqid(final String p_reqid) {
        this.reqid = p_reqid;
        return this;
    }

    public final GetUserGrantedApp$Builder os_type(final Integer p_os_type) {
        this.os_type = p_os_type;
        return this;
    }

    public final GetUserGrantedApp$Builder locale(final String p_locale) {
        this.locale = p_locale;
        return this;
    }

    @Override
    public final GetUserGrantedApp build() {
        return new GetUserGrantedApp(this);
    }
}
