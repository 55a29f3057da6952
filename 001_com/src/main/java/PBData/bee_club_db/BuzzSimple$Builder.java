/*
 * Separate top-level builder for BuzzSimple holding a buzz id and a comment version. Setters
 * chain, the copy constructor takes both values from an existing message (none when it is null),
 * and build() passes itself to BuzzSimple's package-private constructor.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;

public final class BuzzSimple$Builder extends Message.Builder<BuzzSimple> {

    public Long buzzid;
    public Integer commentversion;

    public BuzzSimple$Builder() {
    }

    public BuzzSimple$Builder(BuzzSimple o) {
        super(o);
        if (o == null) return;
        this.buzzid = o.buzzid;
        this.commentversion = o.commentversion;
    }

    // Builder methods for each field
    public final BuzzSimple$Builder buzzid(Long value) {
        this.buzzid = value; return this;
    }

    public final BuzzSimple$Builder commentversion(Integer value) {
        this.commentversion = value; return this;
    }

    @Override
    public final BuzzSimple build() {
        return new BuzzSimple(this);
    }
}
