/*
 * Contract for handing out a map of DAOs keyed by string.
 */
package com.zalsabex.bars.beetalkapi;

import com.zalsabex.bars.orm.dao.BaseInfoDao;

import java.util.HashMap;

public interface IDatabaseManagerAPI {
	public HashMap<String, BaseInfoDao> getDaoMap();
}
