/*
 * Mutable holder for the fields of a GameUserInfo. It is filled through chained setters or copied
 * from an existing message, then frozen by build(). build() runs checkRequiredFields first, so uid
 * must be set; the other fields may stay null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class GameUserInfo$Builder extends Message.Builder<GameUserInfo>
{
    public Integer uid;
    public ByteString name;
    public Integer level;
    public Integer wins;
    public Integer rates;
    public List<ByteString> champions;
    public ByteString region;
    public List<MatchStat> matchstats;
    
    public GameUserInfo$Builder() {
    }
    
    public GameUserInfo$Builder(final GameUserInfo gameUserInfo) {
        super(gameUserInfo);
        if (gameUserInfo != null) {
            uid = gameUserInfo.uid;
            name = gameUserInfo.name;
            level = gameUserInfo.level;
            wins = gameUserInfo.wins;
            rates = gameUserInfo.rates;
            // Both lists are copied into fresh ArrayLists, so the builder can be edited without
            // touching the message, whose lists are unmodifiable.
            champions = (gameUserInfo.champions == null ? null : new java.util.ArrayList<>(gameUserInfo.champions));
            region = gameUserInfo.region;
            matchstats = (gameUserInfo.matchstats == null ? null : new java.util.ArrayList<>(gameUserInfo.matchstats));
        }
    }
    
    public final GameUserInfo$Builder uid(final Integer uid) {
        this.uid = uid;
        return this;
    }
    
    public final GameUserInfo$Builder name(final ByteString name) {
        this.name = name;
        return this;
    }
    
    public final GameUserInfo$Builder level(final Integer level) {
        this.level = level;
        return this;
    }
    
    public final GameUserInfo$Builder wins(final Integer wins) {
        this.wins = wins;
        return this;
    }
    
    public final GameUserInfo$Builder rates(final Integer rates) {
        this.rates = rates;
        return this;
    }
    
    public final GameUserInfo$Builder champions(final List<ByteString> list) {
        // checkForNulls rejects a list that holds null elements. The list itself is stored as
        // passed, and only the message constructor copies it.
        this.champions = checkForNulls(list);
        return this;
    }
    
    public final GameUserInfo$Builder region(final ByteString region) {
        this.region = region;
        return this;
    }
    
    public final GameUserInfo$Builder matchstats(final List<MatchStat> list) {
        this.matchstats = checkForNulls(list);
        return this;
    }
    
    @Override
    public final GameUserInfo build() {
        // Throws while uid is still null, so the message constructor is reached only after this
        // check passes.
        this.checkRequiredFields();
        return new GameUserInfo(this);
    }
}
