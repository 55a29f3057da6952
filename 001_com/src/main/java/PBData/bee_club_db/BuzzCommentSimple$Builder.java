/*
 * Builder for BuzzCommentSimple, kept as its own top-level class in the same package so that it
 * can reach that message's package-private constructor. Its three fields are filled by chained
 * setters or copied from an existing message, and build() passes the builder itself to the
 * constructor, which reads the fields as they stand.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;

public final class BuzzCommentSimple$Builder extends Message.Builder<BuzzCommentSimple> {

    public Long buzzid;
    public Long commentid;
    public Integer commenttype;

    public BuzzCommentSimple$Builder() {
    }

    /**
     * With a null source all three fields stay null.
     */
    public BuzzCommentSimple$Builder(BuzzCommentSimple o) {
        super(o);
        if (o == null) return;
        this.buzzid = o.buzzid;
        this.commentid = o.commentid;
        this.commenttype = o.commenttype;
    }

    // Builder methods for each field
    public final BuzzCommentSimple$Builder buzzid(Long value) {
        this.buzzid = value; return this;
    }

    public final BuzzCommentSimple$Builder commentid(Long value) {
        this.commentid = value; return this;
    }

    public final BuzzCommentSimple$Builder commenttype(Integer value) {
        this.commenttype = value; return this;
    }

    @Override
    public final BuzzCommentSimple build() {
        return new BuzzCommentSimple(this);
    }
}
