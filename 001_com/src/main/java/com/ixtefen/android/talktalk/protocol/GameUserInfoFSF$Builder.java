/*
 * Mutable counterpart of GameUserInfoFSF. Chained setters fill six scalar fields, and build()
 * creates the immutable message after checkRequiredFields confirms that UserId is set. The copy
 * constructor loads every field from a message so one value can be changed and rebuilt. With no
 * lists, plain field copies are enough.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class GameUserInfoFSF$Builder extends Message.Builder<GameUserInfoFSF>
{
    /**
     * The only REQUIRED field; build() fails while it is null.
     */
    public Integer UserId;
    public ByteString ManagerName;
    public ByteString PlayerName;
    public ByteString Position;
    public Integer Level;
    public Integer Wins;
    
    public GameUserInfoFSF$Builder() {
    }
    
    public GameUserInfoFSF$Builder(final GameUserInfoFSF gameUserInfoFSF) {
        super(gameUserInfoFSF);
        if (gameUserInfoFSF != null) {
            UserId = gameUserInfoFSF.UserId;
            ManagerName = gameUserInfoFSF.ManagerName;
            PlayerName = gameUserInfoFSF.PlayerName;
            Position = gameUserInfoFSF.Position;
            Level = gameUserInfoFSF.Level;
            Wins = gameUserInfoFSF.Wins;
        }
    }
    
    public final GameUserInfoFSF$Builder UserId(final Integer userId) {
        UserId = userId;
        return this;
    }
    
    /**
     * Takes raw ByteString bytes; the caller decides how names and positions are encoded.
     */
    public final GameUserInfoFSF$Builder ManagerName(final ByteString managerName) {
        ManagerName = managerName;
        return this;
    }
    
    public final GameUserInfoFSF$Builder PlayerName(final ByteString playerName) {
        PlayerName = playerName;
        return this;
    }
    
    public final GameUserInfoFSF$Builder Position(final ByteString position) {
        Position = position;
        return this;
    }
    
    public final GameUserInfoFSF$Builder Level(final Integer level) {
        Level = level;
        return this;
    }
    
    public final GameUserInfoFSF$Builder Wins(final Integer wins) {
        Wins = wins;
        return this;
    }
    
    @Override
    public final GameUserInfoFSF build() {
        this.checkRequiredFields();
        return new GameUserInfoFSF(this);
    }
}
