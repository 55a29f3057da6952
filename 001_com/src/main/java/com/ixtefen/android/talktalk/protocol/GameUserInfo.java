/*
 * Immutable protobuf message for one player's game profile. It holds a required uid, optional
 * name, level, wins, rates and region, and two repeated lists, champions and matchstats. Text
 * fields stay as raw ByteString bytes with no charset applied. Both construction routes end in the
 * private constructor, which stores the scalars as given and wraps the lists as unmodifiable
 * copies. hashCode folds all eight fields into a cached 37-based polynomial.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GameUserInfo extends Message
{
    private static final long serialVersionUID = 0L;
    /**
     * These DEFAULT_ constants are only declared; no constructor applies them, so an unset field
     * stays null.
     */
    public static final Integer DEFAULT_UID;
    public static final ByteString DEFAULT_NAME;
    public static final Integer DEFAULT_LEVEL;
    public static final Integer DEFAULT_WINS;
    public static final Integer DEFAULT_RATES;
    public static final List<ByteString> DEFAULT_CHAMPIONS;
    public static final ByteString DEFAULT_REGION;
    public static final List<MatchStat> DEFAULT_MATCHSTATS;
    /**
     * Tags and types fix the wire encoding, so changing a tag breaks data already encoded. UINT32
     * values land in a signed Integer, so values above 2147483647 read as negative.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer uid;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString name;
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer level;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer wins;
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer rates;
    @ProtoField(tag = 6, type = Message.Datatype.BYTES, label = Message.Label.REPEATED)
    public final List<ByteString> champions;
    @ProtoField(tag = 7, type = Message.Datatype.BYTES)
    public final ByteString region;
    @ProtoField(tag = 8, label = Message.Label.REPEATED)
    public final List<MatchStat> matchstats;
    
    static {
        DEFAULT_UID = 0;
        // Optional byte fields default to ByteString.EMPTY, and repeated fields default to empty lists.
        DEFAULT_NAME = ByteString.EMPTY;
        DEFAULT_LEVEL = 0;
        DEFAULT_WINS = 0;
        DEFAULT_RATES = 0;
        DEFAULT_CHAMPIONS = Collections.emptyList();
        DEFAULT_REGION = ByteString.EMPTY;
        DEFAULT_MATCHSTATS = Collections.emptyList();
    }
    
    /**
     * This public route skips checkRequiredFields, so a null uid gets through.
     */
    public GameUserInfo(final Integer uid, final ByteString name, final Integer level, final Integer wins, final Integer rates, final List<ByteString> champions, final ByteString region, final List<MatchStat> matchstats) {
        this(new GameUserInfo$Builder(), uid, name, level, wins, rates, champions, region, matchstats);
    }

    private GameUserInfo(GameUserInfo$Builder builder, final Integer uid, final ByteString name, final Integer level, final Integer wins, final Integer rates, final List<ByteString> champions, final ByteString region, final List<MatchStat> matchstats) {
        super(builder);
        this.uid = uid;
        this.name = name;
        this.level = level;
        this.wins = wins;
        this.rates = rates;
        // immutableCopyOf makes the list unmodifiable, so callers cannot change a built message
        // through this field.
        this.champions = immutableCopyOf(champions);
        this.region = region;
        this.matchstats = immutableCopyOf(matchstats);
    }
    
    GameUserInfo(final GameUserInfo$Builder builder) {
        this(builder, builder.uid, builder.name, builder.level, builder.wins, builder.rates, builder.champions, builder.region, builder.matchstats);
    }
    
    @Override
    public final boolean equals(final Object o) {
        boolean b = false;
        if (o == this) {
            b = true;
        }
        else {
            if (o instanceof GameUserInfo) {
                final GameUserInfo gameUserInfo = (GameUserInfo)o;
                // Uses the base class's null-safe equals helper, so two null fields count as
                // equal; comparison stops at the first difference.
                b = (this.equals(this.uid, gameUserInfo.uid) && this.equals(this.name, gameUserInfo.name) && this.equals(this.level, gameUserInfo.level) && this.equals(this.wins, gameUserInfo.wins) && this.equals(this.rates, gameUserInfo.rates) && this.equals(this.champions, gameUserInfo.champions) && this.equals(this.region, gameUserInfo.region) && this.equals(this.matchstats, gameUserInfo.matchstats));
            }
        }
        return b;
    }
    
    @Override
    public final int hashCode() {
        int hashCode;
        // The hashCode field in the Message base doubles as the computed flag. A real hash of 0 is
        // therefore recomputed on every call.
        if ((hashCode = this.hashCode) == 0) {
            final int n2 = (this.uid != null) ? this.uid.hashCode() : 0;
            final int n3 = (this.name != null) ? this.name.hashCode() : 0;
            final int n4 = (this.level != null) ? this.level.hashCode() : 0;
            final int n5 = (this.wins != null) ? this.wins.hashCode() : 0;
            final int n6 = (this.rates != null) ? this.rates.hashCode() : 0;
            // A null list adds 1, the same as an empty List's hash, while a null scalar adds 0.
            final int n7 = (this.champions != null) ? this.champions.hashCode() : 1;
            final int n8 = (this.region != null) ? this.region.hashCode() : 0;
            int hashCode2;
            if (this.matchstats != null) {
                hashCode2 = this.matchstats.hashCode();
            }
            else {
                hashCode2 = 1;
            }
            // Expands to uid*37^7 + name*37^6 + ... + matchstats, and int overflow wraps. Example:
            // uid 0, other scalars null and both lists empty gives 1*37^2 + 0*37 + 1 = 1370.
            hashCode = ((((n6 + (n5 + (n4 + (n3 + n2 * 37) * 37) * 37) * 37) * 37 + n7) * 37 + n8) * 37 + hashCode2);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
