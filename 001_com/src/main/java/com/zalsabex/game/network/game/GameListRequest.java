/*
 * Asks for the full game list as JSON, with GameListProcessor handling the reply and its command
 * naming the event that listeners receive.
 */
package com.zalsabex.game.network.game;

import com.zalsabex.game.logic.processors.game.GameListProcessor;
import com.zalsabex.game.network.JSONNetworkRequest;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.veltenex.app.AppConfig;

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
        // Locale and country are appended as given, without encoding: locale "en" and country "SG"
        // end the URL with "&locale=en&country=SG".
        return AppConfig.userInfo.getAppInfoUrl() + "/appinfo/api/app/all?platform=2&client_type=2&version=0&locale=" + mLocale
                + "&country=" + mCountry;
    }

}
