/*
 * Keeps a map from request ids to lists of club chat items. register stores the first list for an
 * id, getMessageList returns that list or null, and unRegister drops it.
 */
package com.zalsabex.club.manager;

import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.veltenex.model.RequestId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BBClubCheckInHelper {
    /**
     * The volatile field with double-checked locking makes creation happen once across threads.
     */
    private static volatile BBClubCheckInHelper __instance = null;
    private Map<RequestId, ArrayList> msgMapper = new HashMap();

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
     * Registering the same id again leaves the first list in place.
     */
    public void register(RequestId rid, ArrayList<DBClubChatInfo> messageList) {
        if (!msgMapper.containsKey(rid)) {
            msgMapper.put(rid, messageList);
        }
    }

    public ArrayList getMessageList(RequestId rid) {
        return msgMapper.get(rid);
    }

    public void unRegister(RequestId rid) {
        msgMapper.remove(rid);
    }
}
