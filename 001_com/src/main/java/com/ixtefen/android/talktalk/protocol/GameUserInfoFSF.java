/*
 * Immutable protobuf message for a player profile of the FSF game type. It holds a required UserId
 * plus optional ManagerName, PlayerName, Position, Level and Wins. The Builder and the public
 * constructor both end in the private constructor, which stores each value as given. equals
 * compares all six fields with the base class's null-safe helper, and hashCode caches a 37-based
 * fold of them.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GameUserInfoFSF extends Message
{
    private static final long serialVersionUID = 0L;
    /**
     * No constructor reads these defaults, so an unset field stays null rather than 0 or empty
     * bytes.
     */
    public static final Integer DEFAULT_USERID;
    public static final ByteString DEFAULT_MANAGERNAME;
    public static final ByteString DEFAULT_PLAYERNAME;
    public static final ByteString DEFAULT_POSITION;
    public static final Integer DEFAULT_LEVEL;
    public static final Integer DEFAULT_WINS;
    /**
     * Tags 1 to 6 set the wire layout. UINT32 values arrive in a signed Integer, so anything above
     * 2147483647 reads as negative.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer UserId;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString ManagerName;
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString PlayerName;
    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString Position;
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer Level;
    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer Wins;
    
    static {
        DEFAULT_USERID = 0;
        // All three byte fields share the default ByteString.EMPTY.
        DEFAULT_MANAGERNAME = ByteString.EMPTY;
        DEFAULT_PLAYERNAME = ByteString.EMPTY;
        DEFAULT_POSITION = ByteString.EMPTY;
        DEFAULT_LEVEL = 0;
        DEFAULT_WINS = 0;
    }
    
    /**
     * Does not call checkRequiredFields, so a null UserId passes this route, unlike
     * Builder.build().
     */
    public GameUserInfoFSF(final Integer userId, final ByteString managerName, final ByteString playerName, final ByteString position, final Integer level, final Integer wins) {
        this(new GameUserInfoFSF$Builder(), userId, managerName, playerName, position, level, wins);
    }

    private GameUserInfoFSF(GameUserInfoFSF$Builder builder, final Integer userId, final ByteString managerName, final ByteString playerName, final ByteString position, final Integer level, final Integer wins) {
        super(builder);
        UserId = userId;
        ManagerName = managerName;
        PlayerName = playerName;
        Position = position;
        Level = level;
        Wins = wins;
    }
    
    GameUserInfoFSF(final GameUserInfoFSF$Builder builder) {
        this( builder, builder.UserId, builder.ManagerName, builder.PlayerName, builder.Position, builder.Level, builder.Wins);
        // The builder is kept with the message through super(builder).
    }
    
    @Override
    public final boolean equals(final Object o) {
        boolean b = false;
        if (o == this) {
            b = true;
        }
        else {
            if (o instanceof GameUserInfoFSF) {
                final GameUserInfoFSF gameUserInfoFSF = (GameUserInfoFSF)o;
                b = (this.equals(this.UserId, gameUserInfoFSF.UserId) && this.equals(this.ManagerName, gameUserInfoFSF.ManagerName) && this.equals(this.PlayerName, gameUserInfoFSF.PlayerName) && this.equals(this.Position, gameUserInfoFSF.Position) && this.equals(this.Level, gameUserInfoFSF.Level) && this.equals(this.Wins, gameUserInfoFSF.Wins));
            }
        }
        return b;
    }
    
    @Override
    public final int hashCode() {
        int hashCode;
        // The cached hashCode from the base class is also the flag: 0 means compute it now, so a
        // true hash of 0 is recomputed each time.
        if ((hashCode = this.hashCode) == 0) {
            final int n2 = (this.UserId != null) ? this.UserId.hashCode() : 0;
            final int n3 = (this.ManagerName != null) ? this.ManagerName.hashCode() : 0;
            final int n4 = (this.PlayerName != null) ? this.PlayerName.hashCode() : 0;
            final int n5 = (this.Position != null) ? this.Position.hashCode() : 0;
            final int n6 = (this.Level != null) ? this.Level.hashCode() : 0;
            // Equals UserId*37^5 + ManagerName*37^4 + ... + Wins, with each null field adding 0.
            // Example: UserId 2 with all else null gives 2*69343957 = 138687914.
            hashCode = ((n5 + (n4 + (n3 + n2 * 37) * 37) * 37) * 37 + n6) * 37 + ((this.Wins != null) ? this.Wins.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
