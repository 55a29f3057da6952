/*
 * Callable that ContactManager.saveContactsInBatch runs through callBatchTasks. It writes each
 * contact with createOrUpdate, so a contact with an existing id replaces its row and a new id is
 * inserted. An SQLException stops the loop and propagates out of call to callBatchTasks.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBLocalContactInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

final class SaveContactsTask implements Callable<Void> {

    final ContactManager owner;

    final List contacts;

    final Dao contactDao;

    SaveContactsTask(final ContactManager owner, final List contacts, final Dao contactDao) {
        this.owner = owner;
        this.contacts = contacts;
        this.contactDao = contactDao;
    }

    @Override
    public final Void call() throws SQLException {
        for (BBLocalContactInfo info : (List<BBLocalContactInfo>) this.contacts) {
            this.contactDao.createOrUpdate(info);
        }
        return null;
    }

}
