/*
 * Holds the users the radar has found and turns them into list cells. loadNewUsers merges the
 * manager's nearby list into an all-users map and a nearby map, both keyed by user id. buildCells
 * then rebuilds the cell list from one map, sorted by the manager, and getItem and getCount expose
 * those cells.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.zalsabex.contact.RadarManager;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.Section;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RadarUserPool implements Section {
	
	/**
	 * Cells from the latest buildCells call; the maps below keep their contents between loads
	 * until clear.
	 */
	private List<RadarUserCell> userList = new ArrayList<RadarUserCell>();
    private Map<Integer, BBUserGeoInfo> allUsers = new HashMap<Integer, BBUserGeoInfo>();
    private Map<Integer, BBUserGeoInfo> nearbyUsers = new HashMap<Integer, BBUserGeoInfo>();
	
	@Override
	public final Object getItem(int i) { return userList.get(i); }
	@Override
	public final int getCount() {
		return this.userList.size();
	}
	
	public final void clear() {
		userList.clear();
		allUsers = new HashMap<Integer, BBUserGeoInfo>();
        nearbyUsers = new HashMap<Integer, BBUserGeoInfo>();
	}
	
	// Returns {number of new users, number of new nearby users}.
	public final int[] loadNewUsers() {
        List<BBUserGeoInfo> list = RadarManager.getInstance().getNearbyUsers();
        // When the pool is empty, every new user counts as nearby, so the first load fills both
        // maps alike.
        boolean isEmpty = allUsers.isEmpty();
        int nearByUserSize = 0;
        int allUserSize = 0;

        for (BBUserGeoInfo user : list) {
            if (!allUsers.containsKey(user.getUserId())) {
                allUsers.put(user.getUserId(), user);
                // Later users count as nearby only if distance × 1000 is under 500: 0.3 gives 300
                // and qualifies, while 0.6 gives 600 and does not. Known ids are skipped, so a
                // user's nearby status is never revisited.
                if (isEmpty || user.getDistance() * 1000.0 < 500.0) {
                    nearbyUsers.put(user.getUserId(), user);
                    ++nearByUserSize;
                }
                ++allUserSize;
            }
        }

        return new int[] {allUserSize, nearByUserSize};
    }
	
	/**
	 * Returns the index of userId's cell in sorted order, or -1 if it is absent or the chosen map
	 * is empty; old cells are always dropped first.
	 */
	public final int buildCells(int userId, boolean showAll) {
		int selectedCell = -1;
        userList.clear();
        List<BBUserGeoInfo> userGeoInfoList;
        if (showAll)
            userGeoInfoList = new ArrayList<BBUserGeoInfo>(allUsers.values());
        else
            userGeoInfoList = new ArrayList<BBUserGeoInfo>(nearbyUsers.values());
        if (!userGeoInfoList.isEmpty()) {
            RadarManager.getInstance().sortUsers(userGeoInfoList);
            Set<Integer> buddyList = BuddyCache.getInstance().getBuddyIds();
            int n = 0;
            for (BBUserGeoInfo usergeo: userGeoInfoList) {
                RadarUserCell cell = new RadarUserCell();
                int id = usergeo.getUserId();
                if (id == userId)
                    selectedCell = n;
                BBUserInfo userInfo = UserInfoManager.getInstance().loadUserInfo(id);                
                cell.setData(usergeo);
                cell.setUserInfo(userInfo);
                // Cells for users in the buddy cache get the friend label.
                boolean result = buddyList.contains(id);
                cell.setShowFriendLabel(result);
                userList.add(cell);
                ++n;
            }
        }
        return selectedCell;
	}

}
