/*
 * A lazy, synchronized singleton over BaseCacheManager: the private constructor calls check()
 * once, and the base class gets its profile name, "game_module", from _getUserProfileName().
 */
package com.zalsabex.game.orm;

import com.veltenex.data.chat.BaseCacheManager;

public class LocalStorage extends BaseCacheManager {
    
    private static LocalStorage _instance;

    public static synchronized LocalStorage getInstance() {
        if (_instance == null) {
            _instance = new LocalStorage();
        }

        return _instance;
    }

    private LocalStorage() {
        super();
        check();
    }

    @Override
    protected String _getUserProfileName() {
        return "game_module";
    }

}
