/*
 * Collects the three optional integer fields of a LevelRule through chained setters and turns them
 * into the immutable message with build(). The copy constructor seeds the fields from an existing
 * message, so one value can be changed and the message rebuilt.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class LevelRule$Builder extends Message.Builder<LevelRule> {
    public Integer Level;
    public Integer ActiveDays;
    public Integer MemberMax;

    public LevelRule$Builder() {
    }

    public LevelRule$Builder(LevelRule message) {
        super(message);
        // A null source leaves all three fields null, the same as the no-argument constructor.
        if(message != null) {
            this.Level = message.Level;
            this.ActiveDays = message.ActiveDays;
            this.MemberMax = message.MemberMax;
        }

    }

    public final LevelRule$Builder Level(Integer Level) {
        this.Level = Level;
        return this;
    }

    public final LevelRule$Builder ActiveDays(Integer ActiveDays) {
        this.ActiveDays = ActiveDays;
        return this;
    }

    public final LevelRule$Builder MemberMax(Integer MemberMax) {
        this.MemberMax = MemberMax;
        return this;
    }

    @Override
    public final LevelRule build() {
        return new LevelRule(this);
    }
}
