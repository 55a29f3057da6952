/*
 * Immutable protobuf message that pairs a required game id with a repeated list of player records.
 * It is built either through GameTeamData$Builder, whose build() checks required fields, or
 * through the public constructor, which does not check them. Both routes end in the private
 * constructor, which makes the list an unmodifiable copy. equals and hashCode cover both fields,
 * and the hash is cached after the first call.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GameTeamData extends Message
{
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_GAMEID = 0;
    public static final List<PlayerData> DEFAULT_PLAYERS;
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer GameId;
    @ProtoField(tag = 2, label = Message.Label.REPEATED)
    public final List<PlayerData> Players;
    
    static {
        DEFAULT_PLAYERS = Collections.emptyList();
    }
    
    /**
     * Skips checkRequiredFields, so this route accepts a null GameId.
     */
    public GameTeamData(final Integer gameId, final List<PlayerData> list) {
        this(new GameTeamData$Builder(), gameId, list);
    }

    private GameTeamData(GameTeamData$Builder builder, final Integer gameId, final List<PlayerData> list) {
        super(builder);
        GameId = gameId;
        Players = immutableCopyOf(list);
    }
    
    GameTeamData(final GameTeamData$Builder builder) {
        this(builder, builder.GameId, builder.Players);
    }
    
    public final boolean equals(final Object obj) {
        boolean b;
        if (obj == this) {
            b = true;
        }
        else {
            b = (obj instanceof GameTeamData && this.equals(GameId, ((GameTeamData)obj).GameId) && this.equals(Players, ((GameTeamData)obj).Players));
        }
        return b;
    }
    
    public final int hashCode() {
        int hashCode;
        if ((hashCode = this.hashCode) == 0) {
            final int n = (GameId != null) ? GameId.hashCode() : 0;
            // Example: GameId 5 with an empty list, which hashes to 1, gives 1 + 5*37 = 186.
            hashCode = ((Players != null) ? Players.hashCode() : 1) + n * 37;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
