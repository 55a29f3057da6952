/*
 * Caches circles and their members from the local database and applies cloud circle updates to it.
 * The circle list and the per-circle user lists load lazily and are reset by initFromDb.
 * updateCircleList writes the cloud circles, flags local circles the cloud no longer sends, stores
 * members and the version, then reloads. updateItemCircles reconciles which circles an item is
 * linked to by inserting new links and deleting dropped ones. The singleton is created without
 * locking, and no method synchronizes access to the caches.
 */
package com.zalsabex.buzz.manager;

import android.util.SparseArray;

import com.zalsabex.buzz.bean.BBBuzzCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzCircleUserInfo;
import com.zalsabex.buzz.bean.BBBuzzItemCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.sellevel.dailylife.Circle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class BBBuzzCircleManager{
	
	/**
	 * Cached copy of all circles; null means not loaded yet, and getExists then reads it from the
	 * database.
	 */
	private List<BBBuzzCircleInfo> m_list;
	
	/**
	 * Member lists keyed by circle id, filled on first access by getUsers and emptied whenever
	 * initFromDb reloads.
	 */
	private HashMap<Integer, List<BBBuzzCircleUserInfo>> circleUsers 
			= new HashMap<Integer, List<BBBuzzCircleUserInfo>>();
	
	private static BBBuzzCircleManager __ourInstance = null;
	
	public static BBBuzzCircleManager getInstance(){
		if(__ourInstance ==null){
			    __ourInstance = new BBBuzzCircleManager();
		}
		return __ourInstance;
	}
	
	private BBBuzzCircleManager(){
	}
	
	/**
	 * Reloads the circles eagerly but only clears the member cache, so member lists are read again
	 * on demand.
	 */
	public void initFromDb() {
	    m_list = DatabaseManager.getInstance().dailyLifeCircleDao().getAll();
	    circleUsers.clear();
	}
	
	/**
	 * Returns the cached list itself rather than a copy, so callers should treat it as read-only.
	 */
	public Collection<BBBuzzCircleUserInfo> getReadonlyUsers(int circleId) {
	    return getUsers(circleId);
	}
	
	public int getUserCount(int circleId) {
	    List<BBBuzzCircleUserInfo> users = getUsers(circleId);
	    return users.size();
	}
	
	/**
	 * A null result from the database is cached as well, because containsKey is true after the
	 * put; later calls return null without querying again.
	 */
	private List<BBBuzzCircleUserInfo> getUsers(int circleId) {
	    if (!circleUsers.containsKey(circleId)) {
	        circleUsers.put(circleId, DatabaseManager.getInstance().dailyLifeCircleDao().getUserList(circleId));
	    }
	    return circleUsers.get(circleId);
	}

	/**
	 * Returns a fresh copy so callers can change it without touching the cache; the result is null
	 * only when the database returns null.
	 */
	public List<BBBuzzCircleInfo> getExists(){
	    if (m_list == null) {
	        m_list = DatabaseManager.getInstance().dailyLifeCircleDao().getAll();
	    }
		return m_list == null? null : new ArrayList<BBBuzzCircleInfo>(m_list);
	}
	
	public int getVersion(){
		return DatabaseManager.getInstance().dailyLifeCircleDao().getCirclesVersion();
	}
	
	/**
	 * Resolves the item's circle links to circle records. A null link list yields null, and an
	 * empty one yields an empty list.
	 */
	public List<BBBuzzCircleInfo> getItemCircleList(long itemId){
		List<BBBuzzItemCircleInfo> list = DatabaseManager.getInstance().dailyLifeCircleDao().getItemCircleList(itemId);
		List<BBBuzzCircleInfo> resultList = null;
		
		if(list == null)
			return null;
		else{
			resultList = new ArrayList<BBBuzzCircleInfo>();
			for(BBBuzzItemCircleInfo item : list){
				resultList.add(item.getCircle());
			}
		}
		return resultList;
	}
	
	/**
	 * Example: local circles A, B and C, and the cloud sends A and B, with B holding users 5 and
	 * 7. A and B are saved with flag 1, C is saved again with flag 2, and one entry keyed by B's
	 * id with two users goes to updateCircleUserList.
	 */
	public void updateCircleList(int version, List<Circle> cloudCircles) {
	    // Clearing the cache makes getExists read the current rows, so exists is a fresh copy that
	    // can be trimmed below.
	    m_list = null;
		List<BBBuzzCircleInfo> list = new ArrayList<BBBuzzCircleInfo>();
		SparseArray<List<BBBuzzCircleUserInfo>> array = new SparseArray<List<BBBuzzCircleUserInfo>>();
		List<BBBuzzCircleInfo> exists = getExists();
		for(Circle cloudCircle : cloudCircles) {
			
			BBBuzzCircleInfo circleInfo = new BBBuzzCircleInfo();

			circleInfo.setCircleId(cloudCircle.id);
			circleInfo.setCircleName(cloudCircle.name);
			circleInfo.setVersion(cloudCircle.version);
			// A missing owner falls back to Circle.DEFAULT_OWNER.
			circleInfo.setOwner(cloudCircle.owner == null ? Circle.DEFAULT_OWNER : cloudCircle.owner);
			circleInfo.setFlag(1);
			circleInfo.setDescription(cloudCircle.description);
			// Matches the newly built object against the stored circles through BBBuzzCircleInfo
			// equality. Whatever remains after the loop was not sent by the cloud.
			exists.remove(circleInfo);
			
			if (cloudCircle.user_ids != null) {
			    for (Integer id : cloudCircle.user_ids) {
			        BBBuzzCircleUserInfo userInfo = new BBBuzzCircleUserInfo();
			        userInfo.setUserId(id);
			        userInfo.setCircleInfo(circleInfo);
			        // Groups members by circle id so one user-list update covers every circle.
			        List<BBBuzzCircleUserInfo> users = array.get(circleInfo.getCircleId());
			        if (users == null) {
			            users = new ArrayList<BBBuzzCircleUserInfo>();
			            array.put(circleInfo.getCircleId(), users);
			        }
			        users.add(userInfo);
			    }
			}
			
			list.add(circleInfo);
		}
		
		DatabaseManager.getInstance().dailyLifeCircleDao().batchCreateOrUpdate(list);
		// Circles the cloud no longer sends are kept as rows but saved again with flag 2 rather
		// than deleted.
		if (!exists.isEmpty()) {
		    for (BBBuzzCircleInfo info : exists) {
		        info.setFlag(2);
		    }
		    DatabaseManager.getInstance().dailyLifeCircleDao().batchCreateOrUpdate(exists);
		}
		
		// When no cloud circle carries user ids, updateCircleUserList is not called at all.
		if (array.size() > 0) {
		    DatabaseManager.getInstance().dailyLifeCircleDao().updateCircleUserList(array);
		}
		DatabaseManager.getInstance().dailyLifeCircleDao().updateVersion(version);
		
		// The reload refreshes m_list and drops the cached members, so readers see what was just
		// stored.
		initFromDb();
	}
	
	/**
	 * Example: stored links to circles 1 and 2, requested circles 2 and 3. Circle 2 is matched and
	 * kept, circle 3 is inserted if it exists locally, and the leftover link to 1 is deleted.
	 */
	public void updateItemCircles(long itemId, List<Integer> circles) {
	    List<BBBuzzItemCircleInfo> list = DatabaseManager.getInstance().dailyLifeCircleDao().getItemCircleList(itemId);
	    HashMap<Integer, BBBuzzItemCircleInfo> map = new HashMap<Integer, BBBuzzItemCircleInfo>();
	    if (list != null) {
	        for (BBBuzzItemCircleInfo info : list) {
	            map.put(info.getCircleId(), info);
	        }
	    }
	    // getOrCreate supplies the item that each new link points to.
	    BBBuzzItemInfo itemInfo = BBBuzzItemManager.getInstance().getOrCreate(itemId);
	    List<BBBuzzItemCircleInfo> insertList = new ArrayList<BBBuzzItemCircleInfo>();
	    for (Integer circle : circles) {
	        // Removing matched entries leaves only the links to delete. An id repeated in circles
	        // finds no entry the second time and gets an extra insert.
	        if (map.containsKey(circle)) {
	            map.remove(circle);
	            continue;
	        }
	        BBBuzzItemCircleInfo info = new BBBuzzItemCircleInfo();
	        info.setItem(itemInfo);
	        BBBuzzCircleInfo circleInfo = DatabaseManager.getInstance().dailyLifeCircleDao().get(circle);
	        // Requested circle ids that are not found locally are skipped without notice.
	        if (circleInfo != null) {
	            info.setCircle(circleInfo);
	            insertList.add(info);
	        }
	    }
	    if (map.size() > 0) {
	        DatabaseManager.getInstance().dailyLifeCircleDao().batchDelete(map.values());
	    }
	    if (!insertList.isEmpty()) {
	        DatabaseManager.getInstance().dailyLifeCircleDao().batchCreateItemCircleList(insertList);
	    }
	}
	
	public void updateCirclesItemId(long oldItemId, long newItemId){
		DatabaseManager.getInstance().dailyLifeCircleDao().updateCirclesItemId(oldItemId, newItemId);
	}
	
	public BBBuzzCircleInfo getCircleInfo(int circleId){
		return DatabaseManager.getInstance().dailyLifeCircleDao().get(circleId);
	}
	
	public void updateItemCircle(BBBuzzItemCircleInfo info){
		DatabaseManager.getInstance().dailyLifeCircleDao().updateItemCircle(info);
	}
	
	/**
	 * Returns null when the member list is null, otherwise the user ids in stored order.
	 */
	public List<Integer> getUserIds(int circleId) {
	    List<BBBuzzCircleUserInfo> list = getUsers(circleId);
	    List<Integer> li = null;
	    if (null != list) {
	        li = new ArrayList<Integer>();
	        for(BBBuzzCircleUserInfo info : list) {
	            li.add(info.getUserId());
	        }
	    }
	    return li;
	}
	
	/**
	 * The caches are cleared in place rather than set to null, so getExists afterwards returns an
	 * empty list without reading the database.
	 */
	public void deleteCircles() {
	    DatabaseManager.getInstance().dailyLifeCircleDao().deleteAllCircles();
	    if (m_list != null) {
	        m_list.clear();
	    }
	    if (circleUsers != null) {
	        circleUsers.clear();
	    }
	}

	/**
	 * Looks up the record before deleting it so the cached entry can be removed by equality.
	 */
	public void deleteCircle(int circleId){
		BBBuzzCircleInfo info = this.getCircleInfo(circleId);
		if(m_list != null) {
			m_list.remove(info);
		}
		if (circleUsers != null) {
			circleUsers.remove(circleId);
		}
		DatabaseManager.getInstance().dailyLifeCircleDao().deleteCircle(circleId);
	}
}
