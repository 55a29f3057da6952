/*
 * Decodes a granted-apps response and merges each entry into a stored DBGameInfo record. It saves
 * the records as the linked-games list and fires LINKED_GAME_LIST_CMD with that list, or with null
 * when the response reports failure.
 */
package com.zalsabex.game.logic.processors.game;

import com.veltenex.chat3.ProtoCodec;
import Mobile.Game.AppInfo;
import Mobile.Game.GetUserGrantedAppResponse;

import android.text.TextUtils;

import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.zalsabex.game.orm.DatabaseManager;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.zalsabex.game.orm.dao.GameInfoDao;
import com.veltenex.event.bus.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LinkedGameListProcessor extends AbstractTCPProcessor {
    
    public final static String LINKED_GAME_LIST_CMD = "LINKED_GAME_LIST_CMD";
    
    @Override
    public void processLogic(byte[] buf, int offset, int count) {
        GameInfoDao gameInfoDao = DatabaseManager.getInstance().getGameInfoDao();
        GetUserGrantedAppResponse res = ProtoCodec.CursorCodec.parseFrom(buf, offset, count, GetUserGrantedAppResponse.class);
        
        if (res.success) {
            List<DBGameInfo> games = new ArrayList<DBGameInfo>();
            
            for (AppInfo appInfo : res.granted_app) {
                int id = appInfo.id;
                DBGameInfo game = gameInfoDao.getOrCreate(id);
                // The update time is always overwritten with the last-used timestamp, while the
                // icon URL and name below are filled in only when the record's value is empty, so
                // non-empty values already on the record are kept.
                game.setUpdateTime(appInfo.last_used_timestamp);
                
                if (TextUtils.isEmpty(game.getIconUrl())) {
                    game.setIconUrl(appInfo.icon_url);
                }
                
                if (TextUtils.isEmpty(game.getName())) {
                    game.setName(appInfo.name);
                }
                
                games.add(game);
            }
            
            gameInfoDao.updateLinkedGames(games);
            BannerAdapter.fireEvent(LINKED_GAME_LIST_CMD, games);
        } else {
            // The cast makes null pass as a single Object argument, so the call is not ambiguous
            // between overloads.
            BannerAdapter.fireEvent(LINKED_GAME_LIST_CMD, (Object) null);
        }
    }

    public int getCommand() {
        return 2;
    }

}
