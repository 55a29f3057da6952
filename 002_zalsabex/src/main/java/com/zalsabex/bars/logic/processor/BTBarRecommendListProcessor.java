/*
 * Applies the server's recommended bars and threads and then uses them. A versioned reply replaces
 * both local recommendation tables when its version differs from the stored one. Afterwards the
 * code shuffles the stored thread recommendations, picks up to three of them and requests their
 * details. It also requests info on the recommended bars for a first-time user who has no bars.
 * All of this runs on a background task rather than the caller's thread.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import android.support.annotation.Nullable;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest.ThreadRequestObject;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.bean.DBBarRecommended;
import com.zalsabex.bars.orm.bean.DBBarThreadRecommended;
import com.zalsabex.bars.orm.dao.BarRecommendedDao;
import com.zalsabex.bars.orm.dao.BarThreadRecommendedDao;
import com.zalsabex.bars.protocol.cmd.OrderedObjInfo;
import com.zalsabex.bars.protocol.cmd.ResponseRecommended;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BTBarRecommendListProcessor extends AbstractTCPProcessor {
    public int getCommand() {
        return 3;
    }

    @Override
    public void processLogic(final byte[] content, final int offset, final int length) throws IOException {
        // The reply is decoded inside the task, so content is read only when the task runs.
        BackgroundTasks.getInstance().post(new Runnable() {

            @Override
            public void run() {
                try {
                    ResponseRecommended response = ProtoCodec.cursorCodec.parseFrom(content, offset, length, ResponseRecommended.class);
                    if (response.error != null && response.error != 0) {
                        ErrorLogger.logError("Ack error=" + ErrorCodes.getErrorMessage(response.error)
                                + ", code=" + response.error);
                    } else {

                        // For example, remote 8 with local 7 replaces the tables. Remote 7 with
                        // local 7 keeps them. Remote 0 or lower clears both tables and stores that
                        // version.
                        int remoteVersion = response.version;
                        int localVersion = LocalStorage.getInstance().getRecommendListVersion();

                        if (remoteVersion > 0) {
                            if (localVersion <= 0 || remoteVersion != localVersion) {
                                BTBarRecommendListProcessor.processAll(response.info.barlist.ids,
                                        response.info.threadlist.ids, remoteVersion);
                            }
                        } else {
                            BTBarRecommendListProcessor.processAll(null, null, remoteVersion);
                        }

                        //after processed recommend list, fetch thread infomation
                        fetchHiveThreadInfo();
                        fetchRecommendBarListInfoIfNecessary();
                        // The event fires only when the reply has an info block. It carries the
                        // bar list only.
                        if (response.info != null) {
                            EventBus.getInstance().fire("get_recommended_list_received", new NetworkEvent(response.requestid, response.info.barlist));
                        }
                    }
                } catch (Exception e) {
                    // Any failure in decoding or database work is logged and ends the task without
                    // an event.
                    ErrorLogger.logException(e);
                }

            }

        });
    }

    static void processAll(@Nullable List<OrderedObjInfo> barObjs, @Nullable List<OrderedObjInfo> threadObjs, int version) {
        // The new version is stored before the tables are rewritten.
        LocalStorage.getInstance().setRecommendListVersion(version);

        processBar(barObjs);
        processThread(threadObjs);
    }

    private static void processBar(@Nullable List<OrderedObjInfo> objs) {
        List<DBBarRecommended> dbList = new ArrayList<DBBarRecommended>();
        if (objs != null && objs.size() > 0) {
            for (OrderedObjInfo info : objs) {
                dbList.add(new DBBarRecommended(info.objid.intValue(), info.rank.intValue()));
            }
        }

        BarRecommendedDao dao = DatabaseManager.getInstance().getBarRecommendedDao();
        // The table is emptied before inserting, so a null or empty list leaves no recommended
        // bars. Each rank is stored as given, without reordering.
        dao.deleteAll();
        dao.createOrUpdateBarRecommend(dbList);
    }

    private static void processThread(@Nullable List<OrderedObjInfo> objs) {
        List<DBBarThreadRecommended> dbList = new ArrayList<DBBarThreadRecommended>();
        if (objs != null) {
            for (OrderedObjInfo info : objs) {
                dbList.add(new DBBarThreadRecommended(info.objid.longValue(), info.superiorid.intValue()));
            }
        }

        BarThreadRecommendedDao dao = DatabaseManager.getInstance().getBarThreadRecommendedDao();
        // Same replace-all pattern as processBar. Each row pairs a long thread id with its
        // superior id as an int.
        dao.deleteAll();
        dao.createOrUpdateThreadRecommend(dbList);
    }

    static void fetchHiveThreadInfo() {
        //load recommend hive post list
        List<DBBarThreadRecommended> recommendedThreadList = DatabaseManager.getInstance().getBarThreadRecommendedDao().getAll();
        List<DBBarThreadRecommended> subRecommendedThreadList;
        if (recommendedThreadList != null && recommendedThreadList.size() > 0) {
            // The shuffle picks a random subset. For example, with five stored threads, three
            // random ones are chosen, and with two, both are.
            Collections.shuffle(recommendedThreadList);
            subRecommendedThreadList = recommendedThreadList.subList(0, Math.min(3, recommendedThreadList.size()));
            ArrayList<Long> recommendTidList = new ArrayList<Long>(subRecommendedThreadList.size());
            // The session manager receives the list before it is filled. The chosen thread ids are
            // added to this same list object in the loop just after.
            BTBarSessionManager.getInstance().putRecommendDisplayThreadList(recommendTidList);
            for (DBBarThreadRecommended recommendedThreadItem : subRecommendedThreadList) {
                recommendTidList.add(recommendedThreadItem.getThreadId());
            }

            List<ThreadRequestObject> requestInfoList = GetThreadInfoRequest.buildRequest(recommendTidList);
            // No request is sent when buildRequest yields nothing.
            if (requestInfoList.size() > 0) {
                new GetThreadInfoRequest(new RequestId(), requestInfoList).start();
            }
        }

    }

    static void fetchRecommendBarListInfoIfNecessary() {
        boolean showedWelcomePage = LocalStorage.getInstance().isWelcomePageShowed();
        List<DBBarMemberInfo> myBarList = DatabaseManager.getInstance().getBarMemberDao().getMyBars();
        List<DBBarRecommended> recommendedList = DatabaseManager.getInstance().getBarRecommendedDao().getAll();
        List<Integer> recommendBarIdList = new ArrayList<Integer>();

        if (recommendedList != null && recommendedList.size() > 0) {
            for (DBBarRecommended info : recommendedList) {
                recommendBarIdList.add(info.getBarId());
            }
            List<DBBarInfo> recommendedBarList = DatabaseManager.getInstance().getBarInfoDao().getMultiple(recommendBarIdList);

            // Bar info is requested only if the welcome page has not been shown, the user has no
            // bars, and none of the recommended bars is cached yet.
            if (!showedWelcomePage) {
                if ((myBarList == null || myBarList.size() <= 0) &&
                        (recommendedBarList == null || recommendedBarList.size() <= 0)) {
                    new GetBarInfoRequest(new RequestId(), recommendBarIdList).start();
                }
            }
        }
    }
}
