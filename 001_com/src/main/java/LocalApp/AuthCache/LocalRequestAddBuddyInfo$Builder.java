/*
 * Builder for LocalRequestAddBuddyInfo with its one optional distance field; build() needs no
 * check because that field is optional.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;

public final class LocalRequestAddBuddyInfo$Builder extends Message.Builder<LocalRequestAddBuddyInfo> {
    public Integer distance;

    public LocalRequestAddBuddyInfo$Builder() {}

    /**
     * Copies distance from an existing message, or leaves it null when given null.
     */
    public LocalRequestAddBuddyInfo$Builder(LocalRequestAddBuddyInfo info) {
        super(info);
        if (info != null) {
            distance = info.distance;
        }
    }

    public final LocalRequestAddBuddyInfo$Builder distance(Integer i) {
        distance = i;
        return this;
    }

    @Override
    public final LocalRequestAddBuddyInfo build() {
        return new LocalRequestAddBuddyInfo(this);
    }
}
