package LocalApp.AuthCache;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Builder for LocalUserIconList; the setter stores the caller's list without copying.
 */
public final class LocalUserIconList$Builder extends Message.Builder<LocalUserIconList> {

    public List<Long> iconId;

    public LocalUserIconList$Builder() {
    }

    public LocalUserIconList$Builder(LocalUserIconList message) {
        super(message);
        if (message == null) return;
        // Copied so edits through this builder cannot reach the source message's list.
        this.iconId = (message.iconId == null ? null : new java.util.ArrayList<>(message.iconId));
    }

    public final LocalUserIconList$Builder iconId(List<Long> iconId) {
        this.iconId = iconId;
        return this;
    }

    @Override
    public final LocalUserIconList build() {
        return new LocalUserIconList(this);
    }
}
