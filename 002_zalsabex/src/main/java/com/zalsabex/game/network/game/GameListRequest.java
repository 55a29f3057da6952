/*
 * JSON request for the full game catalogue, whose response is handled by GameListProcessor.
 */
package com.zalsabex.game.network.game;

import com.zalsabex.game.logic.processors.game.GameListProcessor;
import com.zalsabex.game.network.JSONNetworkRequest;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.veltenex.config.AppConfig;

import java.util.List;

public class GameListRequest extends JSONNetworkRequest<List<DBGameInfo>> {

    private final String mLocale;
    private final String mCountry;

    public GameListRequest(String locale, String country) {
        super(new GameListProcessor());
        
        mLocale = locale;
        mCountry = country;
    }
    
    @Override
    protected String getRequestUrl() {
        // Locale and country are appended as given, without encoding; for example, "en" and "SG"
        // end the URL with "&locale=en&country=SG".
        return AppConfig.serverConfig.getBaseUrl() + "/appinfo/api/app/all?platform=2&client_type=2&version=0&locale=" + mLocale + "&country=" + mCountry;
    }

}
