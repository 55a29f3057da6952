package PBData.bee_club_db;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Mutable builder for Buzz; every setter returns this for chaining and accepts null to clear a
 * field.
 */
public final class Buzz$Builder extends Message.Builder<Buzz> {

    public Long buzzid;
    public Integer clubid;
    public Integer userid;
    public ByteString content;
    public Integer status;
    public Integer ctime;
    public Integer commentversion;

    public Buzz$Builder() {
    }

    /**
     * Shares field references with the source, including the content ByteString; a null source
     * yields an empty builder.
     */
    public Buzz$Builder(Buzz o) {
        super(o);
        if (o == null) return;
        this.buzzid = o.buzzid;
        this.clubid = o.clubid;
        this.userid = o.userid;
        this.content = o.content;
        this.status = o.status;
        this.ctime = o.ctime;
        this.commentversion = o.commentversion;
    }

    // Builder methods for each field
    public final Buzz$Builder buzzid(Long value) {
        this.buzzid = value; return this;
    }

    public final Buzz$Builder clubid(Integer value) {
        this.clubid = value; return this;
    }

    public final Buzz$Builder userid(Integer value) {
        this.userid = value; return this;
    }

    public final Buzz$Builder content(ByteString value) {
        this.content = value; return this;
    }

    public final Buzz$Builder status(Integer value) {
        this.status = value; return this;
    }

    public final Buzz$Builder ctime(Integer value) {
        this.ctime = value; return this;
    }

    public final Buzz$Builder commentversion(Integer value) {
        this.commentversion = value; return this;
    }

    @Override
    public final Buzz build() {
        return new Buzz(this);
    }
}
