/*
 * Applies the recommended bars and threads list pushed by the server. All work runs as one task on
 * MainThreadLoop. The reply is parsed and its version compared with the stored one. When it
 * changed, both recommendation tables are replaced wholesale and the new version stored. After
 * that, on every non-error reply, it requests thread details for the top-ranked threads, and basic
 * bar info when the user has nothing to show yet.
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
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.loop.MainThreadLoop;
import com.veltenex.error.ErrorMessages;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BTBarRecommendListProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(final byte[] data,
                             final int offset,
                             final int count) {
        // data, offset and count are final because the task reads them later, after processLogic
        // has returned.
        MainThreadLoop.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    ResponseRecommended res = ProtoCodec.CursorCodec.parseFrom(data,
                                                                  offset,
                                                                  count,
                                                                  ResponseRecommended.class);
                    
                    if ((res.error != null) && (res.error != 0)) {
                        Logger.error("Ack error=" + ErrorMessages.describe(res.error) + ", code=" + res.error);
                        return;
                    }

                    int latestVersion = res.version;
                    int currentVersion = LocalStorage.getInstance().getRecommendListVersion();
                    if (latestVersion > 0) {
                        // The tables are rewritten when nothing was stored yet or the version
                        // differs. Stored 7 and received 8 rewrites, received 7 again keeps the
                        // tables, and a lower version also rewrites.
                        if (currentVersion <= 0 || latestVersion != currentVersion) {
                            processAll(res.info.barlist.ids, res.info.threadlist.ids, latestVersion);
                        }
                    } else { // 0, means empty data
                        // Version 0 clears both tables and stores 0, so the next positive version
                        // always rewrites.
                        processAll(null, null, latestVersion);
                    }
                    
                    fetchHiveThreadInfo();
                    fetchRecommendBarListInfoIfNecessary();

                } catch (Exception e) {
                    Logger.exception(e);
                }
            }
        });
    }
    
    static void processAll(@Nullable List<OrderedObjInfo> bars,
                           @Nullable List<OrderedObjInfo> threads,
                           int version) {
        processBar(bars);
        processThread(threads);
        // The version is stored only after both tables are rewritten.
        LocalStorage.getInstance().setRecommendListVersion(version);
    }
    
    private static void processBar(@Nullable List<OrderedObjInfo> bars) {
        List<DBBarRecommended> temp = new ArrayList<>();
        if (bars != null && bars.size() > 0) {
            for (OrderedObjInfo obj : bars) {
                temp.add(new DBBarRecommended(obj.objid.intValue(), obj.rank));
            }
        }
        BarRecommendedDao dao = DatabaseManager.getInstance().getBarRecommendedDao();
        // Deleting first makes the table hold only this reply's bars; an empty or null list leaves
        // it empty.
        dao.deleteAll();
        dao.createOrUpdateBarRecommend(temp);
    }
    
    private static void processThread(@Nullable List<OrderedObjInfo> threads) {
        List<DBBarThreadRecommended> temp = new ArrayList<>();
        if (threads != null) {
            for (OrderedObjInfo obj : threads) {
                // objid is stored whole, while superiorid is narrowed with intValue.
                temp.add(new DBBarThreadRecommended(obj.objid, obj.superiorid.intValue(), obj.rank));
            }
        }
        BarThreadRecommendedDao dao = DatabaseManager.getInstance().getBarThreadRecommendedDao();
        dao.deleteAll();
        dao.createOrUpdateThreadRecommend(temp);
    }

    /**
     * To get thread info of the highest ranked recommended threads for details.
     */
    static void fetchHiveThreadInfo() {
        // The set from BTBarFileManager is passed to getHighestRank together with the configured
        // count. The chosen ids are then written back to it, along with the update time, before
        // any request is built.
        HashSet<Long> next = BTBarFileManager.getRecommendThreadNextTime();
        int recommendCount = LocalNonUserStorage.getInstance().getHiveRecommendThreadCount();
        List<DBBarThreadRecommended> list = DatabaseManager.getInstance().getBarThreadRecommendedDao().getHighestRank(recommendCount, next);
        if (list == null || list.size() <= 0) {
            return;
        }
        ArrayList<Long> ids = new ArrayList<>(list.size());
        for (DBBarThreadRecommended obj : list) {
            ids.add(obj.getThreadId());
        }
        LocalStorage.getInstance().putHiveRecommendThreadUpdateTime();
        BTBarFileManager.setRecommendThreadNextTime(ids);

        List<GetThreadInfoRequest.RequestObject> l = GetThreadInfoRequest.buildRequest(ids);
        // Nothing is sent when buildRequest yields no entries.
        if (l.size() <= 0) {
            return;
        }

        GetThreadInfoRequest req = new GetThreadInfoRequest(l);
        req.setRequestFirstPost(true);
        req.start();
    }

    static void fetchRecommendBarListInfoIfNecessary() {
        boolean shown = LocalStorage.getInstance().isWelcomePageShowed();
        List<DBBarMemberInfo> members = DatabaseManager.getInstance().getBarMemberDao().getMyBars();
        List<DBBarRecommended> list = DatabaseManager.getInstance().getBarRecommendedDao().getAll();
        List<Integer> barIds = new ArrayList<>();

        if (list != null && list.size() > 0) {
            // fetch basic info of recommended bars when nothing about them or the user's bars is known yet
            for (DBBarRecommended obj : list) {
                barIds.add(obj.getBarId());
            }
            List<DBBarInfo> l = DatabaseManager.getInstance().getBarInfoDao().getMultiple(barIds);
            // Fetches only when the welcome page was not shown, the user has no member rows and
            // none of the recommended bars has stored info. For example, with 2 of 5 bars already
            // stored, no request goes out.
            if (!shown && (members == null || members.size() <= 0) && (l == null || l.size() <= 0)) {
                new GetBarInfoRequest(new RequestId(), barIds).start();
            }
        }
    }
    
    @Override
    public int getCommand() {
        return 3;
    }
}
