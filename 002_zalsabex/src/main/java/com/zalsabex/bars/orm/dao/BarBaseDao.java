/*
 * Abstract DAO base that hands its helper and model class straight to BaseInfoDao, adding nothing
 * else.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;

public abstract class BarBaseDao<D, T> extends BaseInfoDao<D, T> {
    public BarBaseDao(DatabaseHelper helper, Class<D> modelClass) {
        super(helper, modelClass);
    }
}
