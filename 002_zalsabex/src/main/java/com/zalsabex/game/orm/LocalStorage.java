/*
 * Process-wide singleton over BaseLocalStorage; getInstance is synchronized so that concurrent
 * first calls build one instance, and the constructor runs check() before any caller gets it.
 */
package com.zalsabex.game.orm;

import com.veltenex.manager.storage.BaseLocalStorage;

public class LocalStorage extends BaseLocalStorage {
    private static LocalStorage _instance;
    public static synchronized LocalStorage getInstance(){
        if(_instance==null){
            _instance = new LocalStorage();
        }
        return _instance;
    }
    private LocalStorage(){
        super();
        check();
    }
    protected String _getUserProfileName(){
        return "game_module";
    }
}
