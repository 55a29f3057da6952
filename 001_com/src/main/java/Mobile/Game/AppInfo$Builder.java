/*
 * Mutable builder for AppInfo: it starts empty or from an existing message, each setter stores one
 * field and returns the builder for chaining, and build() hands all current values to AppInfo's
 * constructor.
 */
package Mobile.Game;

import com.squareup.wire.Message;

public final class AppInfo$Builder extends Message.Builder<AppInfo> {

    public Integer id;
    public String name;
    public String icon_url;
    public Integer last_used_timestamp;

    public AppInfo$Builder() {
    }

    /**
     * A null message yields an empty builder with every field null; otherwise all four fields are
     * copied, and since AppInfo's fields are final, later edits here never reach the source
     * message.
     */
    public AppInfo$Builder(final AppInfo p_message) {
        super(p_message);
        if (p_message != null) {
            this.id = p_message.id;
            this.name = p_message.name;
            this.icon_url = p_message.icon_url;
            this.last_used_timestamp = p_message.last_used_timestamp;
        }
    }

    public final AppInfo$Builder id(final Integer p_id) {
        this.id = p_id;
        return this;
    }

    public final AppInfo$Builder name(final String p_name) {
        this.name = p_name;
        return this;
    }

    public final AppInfo$Builder icon_url(final String p_icon_url) {
        this.icon_url = p_icon_url;
        return this;
    }

    public final AppInfo$Builder last_used_timestamp(final Integer p_last_used_timestamp) {
        this.last_used_timestamp = p_last_used_timestamp;
        return this;
    }

    @Override
    public final AppInfo build() {
        return new AppInfo(this);
    }
}
