/*
 * Gives callers a map of BaseInfoDao objects keyed by string.
 */
package com.zalsabex.game.beetalkapi;

import com.zalsabex.game.orm.dao.BaseInfoDao;

import java.util.HashMap;

public interface IDatabaseManagerAPI {

    public HashMap<String, BaseInfoDao> getDaoMap();
}
