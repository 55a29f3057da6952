/*
 * Callable that ContactManager.saveContactsWithState runs through callBatchTasks. For each contact
 * it sets state 1 when active is true, or 2 when false, then writes it with createOrUpdate. The
 * state is set on the caller's own objects, so they keep the new value. An SQLException ends the
 * loop and propagates.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBLocalContactInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

final class SaveContactsWithStateTask implements Callable<Void> {

    final ContactManager owner;

    final List contacts;

    final boolean active;

    final Dao contactDao;

    SaveContactsWithStateTask(final ContactManager owner, final List contacts,
            final boolean active, final Dao contactDao) {
        this.owner=owner;
        this.contacts=contacts;
        this.active=active;
        this.contactDao=contactDao;
    }

    @Override
    public final Void call() throws SQLException {
        for (BBLocalContactInfo info : (List<BBLocalContactInfo>) this.contacts) {
            info.setState(this.active ? 1 : 2);
            this.contactDao.createOrUpdate(info);
        }
        return null;
    }

}
