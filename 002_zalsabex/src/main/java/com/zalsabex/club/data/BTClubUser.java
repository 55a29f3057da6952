/*
 * Wraps one user's club record, fetched or created by user id through the database manager's DAO
 * when constructed, and exposes its club ids and user id.
 */
package com.zalsabex.club.data;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBUserClub;

import java.util.List;

public class BTClubUser {

    private final DBUserClub mDBUser;

    public BTClubUser(int id) {
        mDBUser = DatabaseManager.getInstance()
                .getUserClubsDao().getOrCreate(id);
    }

    public List<Integer> getClubs() {
        return mDBUser.getClubIds();
    }

    public int getUserId() {
        return mDBUser.getUserId();
    }
}
