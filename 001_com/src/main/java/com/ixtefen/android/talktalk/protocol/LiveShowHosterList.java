/*
 * Defines an immutable Wire message whose only content is a repeated list of Hoster messages. The
 * list is copied into an immutable list at construction, whether it comes from the public
 * constructor or from the Builder. equals and a cached hashCode both delegate to the list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LiveShowHosterList
        extends Message {
    public static final List<Hoster> DEFAULT_HOSTERS = Collections.emptyList();
    private static final long serialVersionUID = 0;

    @ProtoField(label=Label.REPEATED, tag=1)
    public final List<Hoster> hosters;

    public LiveShowHosterList(List<Hoster> hosters) {
        this(new Builder(), hosters);
    }

    private LiveShowHosterList(Builder builder, List<Hoster> hosters) {
        super(builder);
        this.hosters = immutableCopyOf(hosters);
    }

    private LiveShowHosterList(Builder builder) {
        this( builder, builder.hosters);
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LiveShowHosterList)) {
            return false;
        }
        LiveShowHosterList other = (LiveShowHosterList)object;
        return equals(this.hosters, other.hosters);
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // A null list hashes to 1, the same as an empty List. So an empty host list gives 1
            // and is cached, unlike a result of 0, which would be recomputed.
            result = this.hosters != null ? this.hosters.hashCode() : 1;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LiveShowHosterList> {
        public List<Hoster> hosters;

        public Builder() {
        }

        public Builder(LiveShowHosterList message) {
            super(message);
            if (message != null) {
                this.hosters = copyOf(message.hosters);
            }
        }

        public final Builder hosters(List<Hoster> hosters) {
            this.hosters = checkForNulls(hosters);
            return this;
        }

        /**
         * There are no REQUIRED fields, so build() skips checkRequiredFields and builds even when
         * hosters was never set.
         */
        public final LiveShowHosterList build() {
            return new LiveShowHosterList(this);
        }
    }
}
