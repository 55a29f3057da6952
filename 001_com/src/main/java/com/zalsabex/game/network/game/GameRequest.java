/*
 * Asks for one game's details as JSON; GameInfoProcessor parses the reply, and its command names
 * the event that listeners receive.
 */
package com.zalsabex.game.network.game;

import com.zalsabex.game.logic.processors.game.GameInfoProcessor;
import com.zalsabex.game.network.JSONNetworkRequest;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.veltenex.app.AppConfig;

public class GameRequest extends JSONNetworkRequest<DBGameInfo> {

    private final long mGameId;
    private final String mLocale;
    private final String mCountry;
    
    public GameRequest(long gameId, String locale, String country) {
        super(new GameInfoProcessor());
        mGameId = gameId;
        mLocale = locale;
        mCountry = country; 
    }

    @Override
    protected String getRequestUrl() {
        // gameId 42, locale "en" and country "SG" give a URL ending
        // "detail?app_id=42&platform=2&client_type=2&locale=en&country=SG"; values are not
        // encoded.
        return AppConfig.userInfo.getAppInfoUrl() + "/appinfo/api/app/detail?app_id=" + mGameId + "&platform=2&client_type=2&locale=" + mLocale + "&country=" + mCountry;
    }
}
