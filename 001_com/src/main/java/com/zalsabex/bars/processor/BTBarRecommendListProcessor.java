/*
 * Applies the recommended bars and threads list (command 3) on the TaskLooper thread instead of
 * the caller's. A reply whose positive version differs from the stored one replaces both local
 * recommendation tables and stores the new version. A non-positive version empties both tables,
 * and an equal version leaves them as they are. Either way it then requests thread info for
 * top-ranked recommended threads and, in one narrow case, bar info for the recommended bars. Any
 * exception in this work is logged and dropped, and this processor sends no ack.
 */
package com.zalsabex.bars.processor;

import android.support.annotation.Nullable;

import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.orm.BTBarFileManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalNonUserStorage;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.bean.DBBarRecommended;
import com.zalsabex.bars.orm.bean.DBBarThreadRecommended;
import com.zalsabex.bars.orm.dao.BarRecommendedDao;
import com.zalsabex.bars.orm.dao.BarThreadRecommendedDao;
import com.zalsabex.bars.protocol.cmd.OrderedObjInfo;
import com.zalsabex.bars.protocol.cmd.ResponseRecommended;
import com.veltenex.c.RequestId;
import com.veltenex.h.Logger;
import com.veltenex.l.ErrorMessages;
import com.veltenex.loop.TaskLooper;
import com.veltenex.v.MessageParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BTBarRecommendListProcessor extends AbstractTCPProcessor {

    public int getCommand() {
        return 3;
    }

    @Override
    public void processLogic(final byte[] message, final int offset, final int length) {
        // Parsing happens inside the posted task, so the message array is read when the task runs,
        // not when processLogic returns.
        TaskLooper.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    ResponseRecommended ack = MessageParser.parser.parseFrom(message, offset, length, ResponseRecommended.class);
                    if (ack.error != null && ack.error != 0) {
                        Logger.warn("Ack error=" + ErrorMessages.getMessage(ack.error) + ", code=" + ack.error);
                        return;
                    }

                    //////////////
                    //DB OPR here
                    int newVersion = ack.version;
                    int myVersion = LocalStorage.getInstance().getRecommendListVersion();
                    // Example: with 5 stored, reply 6 replaces the lists and stores 6, and reply 5
                    // skips the database. A stored 0 with reply 3 always replaces. Reply 0 clears
                    // both lists and stores 0.
                    if (newVersion > 0) {
                        if (myVersion <= 0 || newVersion != myVersion) {
                            //new data, replace local records
                            List<OrderedObjInfo> recommendedBarList = ack.info.barlist.ids;
                            List<OrderedObjInfo> recommendedThreadList = ack.info.threadlist.ids;
                            processAll(recommendedBarList, recommendedThreadList, newVersion);
                        }
                    } else {
                        //newVersion is not positive, set all recommend list to empty
                        processAll(null, null, newVersion);
                    }

                    //DB OPR ends
                    /////////////

                    fetchHiveThreadInfo();
                    fetchRecommendBarListInfoIfNecessary();
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        });

    }
    /**
     * Bars are replaced before threads and the version is written last, so if either replacement
     * throws, the old version stays and a later reply with the new version is applied again.
     */
    static void processAll(@Nullable List<OrderedObjInfo> barList, @Nullable List<OrderedObjInfo> threadList, int version) {
        processBar(barList);
        processThread(threadList);
        LocalStorage.getInstance().setRecommendListVersion(version);
    }


    /**
     * The table is wiped and refilled, so bars absent from the new list disappear; null or empty
     * input leaves the table empty. objid and rank are narrowed to int.
     */
    private static void processBar(@Nullable List<OrderedObjInfo> recommendedBarList) {
        List<DBBarRecommended> dbBarRecommendedList = new ArrayList<>();
        if (null != recommendedBarList && recommendedBarList.size() > 0) {
            for (OrderedObjInfo objInfo : recommendedBarList) {
                dbBarRecommendedList.add(new DBBarRecommended(objInfo.objid.intValue(), objInfo.rank.intValue()));
            }
        }
        BarRecommendedDao dao = DatabaseManager.getInstance().getBarRecommendedDao();
        dao.deleteAll();
        dao.createOrUpdateBarRecommend(dbBarRecommendedList);
    }

    /**
     * Same wipe-and-refill as processBar; the thread id is kept as a long, and superiorid and rank
     * are stored as ints.
     */
    private static void processThread(@Nullable List<OrderedObjInfo> recommendedThreadList) {
        List<DBBarThreadRecommended> dbBarThreadRecommendedList = new ArrayList<>();
        if (null != recommendedThreadList) {
            for (OrderedObjInfo objInfo : recommendedThreadList) {
                dbBarThreadRecommendedList.add(new DBBarThreadRecommended(objInfo.objid.longValue(), objInfo.superiorid.intValue(), objInfo.rank.intValue()));
            }
        }
        BarThreadRecommendedDao dao = DatabaseManager.getInstance().getBarThreadRecommendedDao();
        dao.deleteAll();
        dao.createOrUpdateThreadRecommend(dbBarThreadRecommendedList);
    }

    /**
     * Asks getHighestRank for count threads, passing the ids chosen on the previous run. The
     * chosen ids are then saved as the next run's set and the update time recorded before the
     * thread info request is built.
     */
    static void fetchHiveThreadInfo() {
        HashSet<Long> lastTimeThreadIds = BTBarFileManager.getRecommendThreadNextTime();
        int count = LocalNonUserStorage.getInstance().getHiveRecommendThreadCount();
        BarThreadRecommendedDao threadRecommendedDao = DatabaseManager.getInstance().getBarThreadRecommendedDao();
        List<DBBarThreadRecommended> topThreads = threadRecommendedDao.getHighestRank(count, lastTimeThreadIds);
        if (null != topThreads && topThreads.size() > 0) {
            ArrayList<Long> topThreadIdList = new ArrayList<Long>(topThreads.size());
            for (DBBarThreadRecommended threadRecommended : topThreads) {
                topThreadIdList.add(threadRecommended.getThreadId());
            }
            LocalStorage.getInstance().putHiveRecommendThreadUpdateTime();
            BTBarFileManager.setRecommendThreadNextTime(topThreadIdList);
            List<GetThreadInfoRequest.RequestObject> requestObjects = GetThreadInfoRequest.buildRequest(topThreadIdList);
            // Nothing is sent when buildRequest yields no entries, but the saved ids and update
            // time above are already written by then.
            if (requestObjects.size() > 0) {
                GetThreadInfoRequest threadReq = new GetThreadInfoRequest(requestObjects);
                threadReq.setRequestFirstPost(true);
                threadReq.start();
            }
        }
    }

    /**
     * Bar info is fetched only when all of these hold: at least one recommended bar is stored, the
     * welcome page has not been shown, the user has no joined bars, and no stored info exists for
     * any recommended bar.
     */
    static void fetchRecommendBarListInfoIfNecessary() {
        boolean hasShowWelcomePage = LocalStorage.getInstance().isWelcomePageShowed();
        List<DBBarMemberInfo> myBars = DatabaseManager.getInstance().getBarMemberDao().getMyBars();
        List<DBBarRecommended> recommendedBars = DatabaseManager.getInstance().getBarRecommendedDao().getAll();

        List<Integer> allRecommendedBarIds = new ArrayList<>();
        if (null != recommendedBars && recommendedBars.size() > 0) {
            for (DBBarRecommended bar : recommendedBars) {
                allRecommendedBarIds.add(bar.getBarId());
            }
            List<DBBarInfo> recommendedBarInfoList = DatabaseManager.getInstance().getBarInfoDao().getMultiple(allRecommendedBarIds);
            if (!hasShowWelcomePage) {
                if ((null == myBars || myBars.size() <= 0) && (null == recommendedBarInfoList || recommendedBarInfoList.size() <= 0)) {
                    //no joined bars and no recommended bar info stored yet: fetch the recommended bar info
                    GetBarInfoRequest required = new GetBarInfoRequest(new RequestId(), allRecommendedBarIds);
                    required.start();
                }
            }
        }

    }
}
