/*
 * Answers a request for another user's bar list ranked by member level. It sorts the reply by
 * level, takes bars that are cached and usable straight from the local store, and sends one info
 * request for missing or expired bars. It fires the result event either at once or from that
 * request's callback, with parallel lists of bars and levels.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.OtherBarInfoEvent;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class BTBarOneBarListProcessor extends AbstractTCPProcessor {
    public int getCommand() {
        return 26;
    }

    @Override
    public void processLogic(byte[] content, int offset, int length) throws IOException {
        final ResponseMemberInfo response = ProtoCodec.cursorCodec.parseFrom(content, offset, length, ResponseMemberInfo.class);
        if (response.error != null && response.error != 0) {
            ErrorLogger.logError("Ack error=" + ErrorCodes.getErrorMessage(response.error)
                    + ", code=" + response.error);
        } else {
            final List<Integer> barIds = new ArrayList<Integer>();
            final HashMap<Integer, Integer> levelMap = new HashMap<Integer, Integer>();
            final BarInfoDao barInfoDao = DatabaseManager.getInstance().getBarInfoDao();
            final List<DBBarInfo> res = new ArrayList<DBBarInfo>();
            final List<Integer> levels = new ArrayList<Integer>();
            if (response.members != null) {
                // Sorts a copy, so the reply's own list keeps the server's order.
                final List<MemberInfo> members = new ArrayList<MemberInfo>(response.members);

                Collections.sort(members, new Comparator<MemberInfo>() {
                    @Override
                    public int compare(MemberInfo a, MemberInfo b) {
                        // Sorts in descending order of level. For example, levels 2, 5 and 3
                        // become 5, 3, 2.
                        return b.level - a.level;
                    }

                });

                for (MemberInfo memberInfo : members) {
                    DBBarInfo barInfo = barInfoDao.get(memberInfo.barid);
                    // Missing or stale bars are fetched. A cached bar that is invalid or deleted
                    // is neither fetched nor shown.
                    if (barInfo == null || barInfo.isExpired()) {
                        barIds.add(memberInfo.barid);
                    } else if (barInfo.isValid() && !barInfo.isDeleted()) {
                        res.add(barInfo);
                        levels.add(memberInfo.level);
                    }

                    // Records the level of every bar, including ones still to be fetched, so the
                    // callback can pair fetched bars with their level.
                    levelMap.put(memberInfo.barid, memberInfo.level);
                }
            }

            // When nothing needs fetching, the event fires synchronously, with cached bars in
            // level order.
            if (barIds.isEmpty()) {
                EventBus.getInstance().fire("one_bar_list_received", new OtherBarInfoEvent(response.requestid, res, levels));
            } else {
                // The lists are final because the callback fills them later. Fetched bars are
                // appended after the cached ones in the order getMultiple returns them, so the
                // result is not fully level-sorted. levels stays index-aligned with res.
                new GetBarInfoRequest(barIds, new MainThreadSubscriber() {
                    @Override
                    public void onEvent(BusEvent arg) {
                        List<DBBarInfo> barInfos = barInfoDao.getMultiple(barIds);
                        for (DBBarInfo barInfo : barInfos) {
                            if (barInfo.isValid() && !barInfo.isDeleted()) {
                                res.add(barInfo);
                                levels.add(levelMap.get(barInfo.getBarId()));
                            }
                        }
                        EventBus.getInstance().fire("one_bar_list_received", new OtherBarInfoEvent(response.requestid, res, levels));
                    }
                }).start();
            }
        }
    }
}
