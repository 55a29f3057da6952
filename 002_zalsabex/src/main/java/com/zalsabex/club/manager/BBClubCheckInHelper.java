/*
 * Keeps the chat items sent by each check-in request, keyed by that request's RequestId, so later
 * code can fetch them with getMessageList and then drop them with unRegister.
 */
package com.zalsabex.club.manager;

import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.veltenex.model.RequestId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BBClubCheckInHelper {

    private static volatile BBClubCheckInHelper __instance = null;

    private Map<RequestId, ArrayList> msgMapper = new HashMap<RequestId, ArrayList>();

    public static BBClubCheckInHelper getInstance() {
        if (__instance == null) {
            synchronized (BBClubCheckInHelper.class) {
                if (__instance == null) {
                    __instance = new BBClubCheckInHelper();
                }
            }
        }
        return __instance;
    }

    private BBClubCheckInHelper() {
    }

    /**
     * If the id is already registered, the first list stays and the new one is ignored.
     */
    public void register(RequestId requestId, ArrayList<DBClubChatInfo> items) {
        if (!msgMapper.containsKey(requestId))
            msgMapper.put(requestId, items);
    }

    /**
     * Returns null for an id that was never registered or was already unregistered.
     */
    public ArrayList getMessageList(RequestId requestId) {
        return msgMapper.get(requestId);
    }

    public void unRegister(RequestId requestId) {
        msgMapper.remove(requestId);
    }

}
