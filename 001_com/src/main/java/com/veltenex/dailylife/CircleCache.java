/*
 * Caches circles and their members in memory on top of the circle DAO. Circles load lazily and are
 * returned as copies, and member lists load per circle id on first use. updateCircles() saves
 * server circles with flag 1 and circles absent from the server list with flag 2, then reloads.
 * The static methods bypass the cache.
 */
package com.veltenex.dailylife;

import android.util.SparseArray;

import com.veltenex.bean.BBDailyCircleInfo;
import com.veltenex.bean.BBDailyCircleUserInfo;
import com.veltenex.bean.BBDailyItemCircleInfo;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.orm.main.UserDatabase;
import com.sellevel.dailylife.Circle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class CircleCache {
    private static CircleCache instance = null;
    /**
     * Null means not loaded yet; getCircles() fills it on demand and updateCircles() resets it.
     */
    private List<BBDailyCircleInfo> circles;
    /**
     * A stored null value still counts under containsKey, so a circle with no member list is not
     * queried again.
     */
    private HashMap<Integer, List<BBDailyCircleUserInfo>> usersByCircle = new HashMap<Integer, List<BBDailyCircleUserInfo>>();

    public static CircleCache getInstance() {
        if (instance == null) {
            instance = new CircleCache();
        }
        return instance;
    }

    private CircleCache() {

    }

    /**
     * Circles are loaded eagerly, but member lists are only dropped, so each one is fetched again
     * lazily.
     */
    public final void reload() {
        circles = UserDatabase.getInstance().circleDao().getAllCircles();
        usersByCircle.clear();
    }

    public final Collection<BBDailyCircleUserInfo> getCircleUsers(int circleid) {
        return loadCircleUsers(circleid);
    }

    public final int countCircleUsers(int circleid) {
        List<BBDailyCircleUserInfo> users = loadCircleUsers(circleid);
        return users == null ? 0 : users.size();
    }

    /**
     * Queries the database only on the first request for an id and returns the cached list itself,
     * not a copy.
     */
    private List<BBDailyCircleUserInfo> loadCircleUsers(int circleid) {
        if (!usersByCircle.containsKey(circleid)) {
            List<BBDailyCircleUserInfo> users = UserDatabase.getInstance()
                    .circleDao().getUsersByCircle(circleid);
            usersByCircle.put(circleid, users);
        }
        return usersByCircle.get(circleid);
    }

    public final List<BBDailyCircleInfo> getCircles() {
        if (circles == null) {
            circles = UserDatabase.getInstance().circleDao()
                    .getAllCircles();
        }
        // Returns a copy, so updateCircles can remove entries from it without changing the cache.
        return circles == null ? null : new ArrayList<BBDailyCircleInfo>(
                circles);
    }

    public static int countCircles() {
        return UserDatabase.getInstance().circleDao().countCircles();
    }

    public final void updateCircles(int version, List<Circle> list) {
        circles = null;
        List<BBDailyCircleInfo> circleInfos = new ArrayList<BBDailyCircleInfo>();
        SparseArray<List<BBDailyCircleUserInfo>> cuserlist = new SparseArray<List<BBDailyCircleUserInfo>>();
        // Starts as every stored circle, and each incoming circle is removed from it by equals.
        // What remains is the circles the server no longer lists.
        List<BBDailyCircleInfo> nolongerexistentcircles = getCircles();
        for (Circle obj : list) {
            BBDailyCircleInfo bobj = new BBDailyCircleInfo();
            bobj.setCircleId(obj.id);
            bobj.setCircleName(obj.name);
            bobj.setVersion(obj.version);
            bobj.setOwner(obj.owner == null ? Circle.DEFAULT_OWNER : obj.owner);
            bobj.setFlag(1);
            bobj.setDescription(obj.description);
            nolongerexistentcircles.remove(bobj);

            if (obj.user_ids != null) {
                for (Integer j : obj.user_ids) {
                    BBDailyCircleUserInfo cu = new BBDailyCircleUserInfo();
                    cu.setUserId(j);
                    cu.setCircleInfo(bobj);

                    // Groups members by circle id and creates each list on first use; for example,
                    // circles with users [5,6] and [7] give lists of two and one.
                    List<BBDailyCircleUserInfo> cuList = cuserlist
                            .get(bobj.getCircleId());
                    if (cuList == null) {
                        cuList = new ArrayList<BBDailyCircleUserInfo>();
                        cuserlist.put(bobj.getCircleId(), cuList);
                    }
                    cuList.add(cu);
                }
            }

            circleInfos.add(bobj);
        }

        UserDatabase.getInstance().circleDao()
                .saveCircles(circleInfos);

        // Dropped circles are saved again with flag 2 rather than deleted.
        if (!nolongerexistentcircles.isEmpty()) {
            for (BBDailyCircleInfo n : nolongerexistentcircles) {
                n.setFlag(2);
            }
            UserDatabase.getInstance().circleDao()
                    .saveCircles(nolongerexistentcircles);
        }

        if (cuserlist.size() > 0) {
            UserDatabase.getInstance().circleDao()
                    .saveCircleUsers(cuserlist);
        }

        UserDatabase.getInstance().circleDao().saveCircleVersion(version);

        reload();
    }

    /**
     * Makes an item's circle links match circleids: linked ids are kept, new ones are added, and
     * leftovers are deleted. For example, stored {1,2} and wanted [2,3] keep 2, add 3 if circle 3
     * exists, and delete 1.
     */
    public static void updateItemCircles(long itemid, List<Integer> circleids) {
        List<BBDailyItemCircleInfo> extrarelations = UserDatabase
                .getInstance().circleDao()
                .getItemCircles(Long.valueOf(itemid));
        HashMap<Integer, BBDailyItemCircleInfo> extras = new HashMap<Integer, BBDailyItemCircleInfo>();
        if (extrarelations != null) {
            for (BBDailyItemCircleInfo r : extrarelations) {
                extras.put(r.getCircleId(), r);
            }
        }

        BBDailyLifeItemInfo item = DailyLifeManager.getInstance()
                .getItemById(itemid);
        List<BBDailyItemCircleInfo> toadd = new ArrayList<BBDailyItemCircleInfo>();
        for (Integer cid : circleids) {
            if (extras.containsKey(cid)) {
                extras.remove(cid);
                continue;
            }

            BBDailyItemCircleInfo relation = new BBDailyItemCircleInfo();
            relation.setItem(item);
            BBDailyCircleInfo circle = UserDatabase.getInstance()
                    .circleDao()
                    .getCircleById(cid);
            // An id with no stored circle is skipped, so no link to a missing circle is created.
            if (circle != null) {
                relation.setCircle(circle);
                toadd.add(relation);
            }
        }

        if (extras.size() > 0) {
            UserDatabase.getInstance().circleDao()
                    .deleteItemCircles(extras.values());
        }

        if (!toadd.isEmpty()) {
            UserDatabase.getInstance().circleDao()
                    .saveItemCircles(toadd);
        }
    }

    public static BBDailyCircleInfo getCircle(int circleid) {
        return UserDatabase.getInstance().circleDao()
                .getCircleById(Integer.valueOf(circleid));
    }

    /**
     * Returns null rather than an empty list when no member list exists.
     */
    public final List<Integer> getUserIds(int circleid) {
        List<BBDailyCircleUserInfo> users = loadCircleUsers(circleid);
        List<Integer> userids = null;
        if (users != null) {
            userids = new ArrayList<Integer>();
            for (BBDailyCircleUserInfo user : users) {
                userids.add(user.getUserId());
            }
        }
        return userids;
    }

    /**
     * circles is emptied but not nulled, so getCircles() returns an empty list without querying
     * until reload or update.
     */
    public final void clearAll() {
        UserDatabase.getInstance().circleDao()
                .deleteAllCircles();
        if (circles != null) {
            circles.clear();
        }

        if (usersByCircle != null) {
            usersByCircle.clear();
        }
    }

    /**
     * Looks up the stored circle so it can be removed from the cached list by equality.
     */
    public final void removeCircle(int circleid) {
        BBDailyCircleInfo nolongerexistentcircles = getCircle(circleid);
        if (circles != null) {
            circles.remove(nolongerexistentcircles);
        }
        if (usersByCircle != null) {
            usersByCircle.remove(circleid);
        }
        UserDatabase.getInstance().circleDao().deleteCircle(circleid);
    }
}
