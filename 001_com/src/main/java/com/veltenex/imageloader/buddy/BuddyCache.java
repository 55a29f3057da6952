package com.veltenex.imageloader.buddy;

import Auth.Buddy.C2S.RequestBuddySimpleInfoList$Builder;
import Auth.Buddy.S2C.BuddyInfo;
import Auth.Buddy.S2C.BuddyOnline;
import Auth.Buddy.S2C.BuddySimpleInfoList;
import Auth.Buddy.S2C.BuddySimpleInfoListBuddySimpleInfo;
import Auth.Buddy.S2C.UserInfo;
import Auth.Buddy.S2C.UserSignatureInfo;
import Service.S2C.ServiceInfo;

import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.core.event.IndexedSelection;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.media.UserInfoManager;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.StringUtils;
import com.veltenex.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The signed-in user's buddies, followed service accounts and blacklist, kept in memory over the
 * buddy table (BBBuddyIdInfo). The lists are loaded from the database at connection, replaced by
 * the server's lists when they arrive, and each change is posted as "buddy_list_change".
 */
public final class BuddyCache {

	/** Command of the buddy list request (RequestBuddySimpleInfoList); the list answers as 100. */
	private static final int CMD_REQUEST_BUDDY_LIST = 100;
	/** The version tag under which the service list's version is stored (see requestMyServices). */
	private static final int SERVICE_LIST_VERSION_TAG = 13;
	/** Bit of BBBuddyIdInfo's option that mutes the buddy's notifications. */
	private static final int OPTION_MUTED = 1;
	/** Result of a request that needs no round trip: the caller just hides its progress. */
	private static final int RESULT_DONE = 228;
	/** Result of a request that could not be sent. */
	private static final int RESULT_FAILED = -1;

	private static BuddyCache instance;

	private final Map<Integer, BBBuddyIdInfo> buddies = new LinkedHashMap<Integer, BBBuddyIdInfo>();
	private final Map<Integer, BBBuddyIdInfo> services = new LinkedHashMap<Integer, BBBuddyIdInfo>();
	private final Set<Integer> blacklist = new LinkedHashSet<Integer>();
	/** The pending blacklist fetch of this session; null once the blacklist has arrived. */
	private RequestId blacklistRequest;
	/** When the blacklist was last asked for in this session (seconds); 0 means not yet. */
	private int blacklistTime;
	private boolean buddyListRequested;

	private BuddyCache() {
	}

	public static synchronized BuddyCache getInstance() {
		if (instance == null) {
			instance = new BuddyCache();
		}
		return instance;
	}

	// ---- loading and the server's lists ----

	/** Loads the stored buddies, asks the server for the current list, then runs task (may be null). */
	public void loadBuddyListThen(Runnable task) {
		List<BBBuddyIdInfo> stored = UserDatabase.getInstance().queryBuddiesByType(BBUserInfo.TYPE_NORMAL);
		synchronized (this) {
			buddies.clear();
			if (stored != null) {
				for (BBBuddyIdInfo info : stored) {
					buddies.put(info.getUserId(), info);
				}
			}
		}
		requestBuddyList(false);
		if (task != null) {
			task.run();
		}
	}

	/** Loads the stored service accounts, asks the server for the current list, then runs task. */
	public void loadServiceListThen(Runnable task) {
		List<BBBuddyIdInfo> stored = UserDatabase.getInstance().queryServiceBuddies();
		synchronized (this) {
			services.clear();
			if (stored != null) {
				for (BBBuddyIdInfo info : stored) {
					services.put(info.getUserId(), info);
				}
			}
		}
		RequestSender.requestMyServices(new RequestId());
		if (task != null) {
			task.run();
		}
	}

	/** Asks the server for the buddy list once a session, or again when forced. */
	public void requestBuddyList(boolean force) {
		if (buddyListRequested && !force) {
			return;
		}
		RequestBuddySimpleInfoList$Builder request = new RequestBuddySimpleInfoList$Builder();
		request.RequestId(0);
		buddyListRequested = TcpManager.getInstance().sendCommand(CMD_REQUEST_BUDDY_LIST, request.build());
	}

	/**
	 * The server's whole buddy list: buddies no longer in it are removed, new ones added, and each
	 * buddy whose stored record is older than the listed version is fetched again.
	 */
	public void onBuddyListReceived(BuddySimpleInfoList list) {
		List<Integer> ids = new ArrayList<Integer>();
		if (list != null && list.Buddies != null) {
			for (BuddySimpleInfoListBuddySimpleInfo item : list.Buddies) {
				ids.add(item.UserId);
				BBUserInfo user = UserInfoManager.getInstance().getUserInfo(item.UserId);
				if (user == null || item.Version == null || user.getVersion() != item.Version.intValue()) {
					RequestSender.requestBuddyInfo(item.UserId);
				}
			}
		}
		replaceList(buddies, ids, BBUserInfo.TYPE_NORMAL);
		postListChanged(ids);
	}

	/** The server's list of followed service accounts, with its version. */
	public void onServiceListReceived(List<ServiceInfo> list, Integer version) {
		List<Integer> ids = new ArrayList<Integer>();
		if (list != null) {
			for (ServiceInfo service : list) {
				ids.add(service.ServiceId);
				BBUserInfo user = UserDatabase.getInstance().getOrCreateUser(service.ServiceId);
				if (user != null) {
					user.setType(BBUserInfo.TYPE_SERVICE);
					if (service.ServiceName != null) {
						user.setName(service.ServiceName);
					}
					UserInfoManager.getInstance().saveUserInfo(user);
				}
			}
		}
		replaceList(services, ids, BBUserInfo.TYPE_SERVICE);
		if (version != null) {
			UserDatabase.getInstance().saveVersion(SERVICE_LIST_VERSION_TAG, version);
		}
		postListChanged(ids);
	}

	private void replaceList(Map<Integer, BBBuddyIdInfo> target, List<Integer> ids, int type) {
		List<BBBuddyIdInfo> toAdd = new ArrayList<BBBuddyIdInfo>();
		List<BBBuddyIdInfo> toRemove = new ArrayList<BBBuddyIdInfo>();
		synchronized (this) {
			for (BBBuddyIdInfo info : target.values()) {
				if (!ids.contains(info.getUserId())) {
					toRemove.add(info);
				}
			}
			for (Integer id : ids) {
				if (!target.containsKey(id)) {
					toAdd.add(newEntry(id, type));
				}
			}
		}
		if (toAdd.isEmpty() && toRemove.isEmpty()) {
			return;
		}
		List<BBBuddyIdInfo> current = UserDatabase.getInstance().replaceBuddies(toAdd, toRemove, type);
		synchronized (this) {
			for (BBBuddyIdInfo info : toRemove) {
				target.remove(info.getUserId());
			}
			for (BBBuddyIdInfo info : current != null ? current : toAdd) {
				if (info != null) {
					target.put(info.getUserId(), info);
				}
			}
		}
	}

	private static BBBuddyIdInfo newEntry(int userId, int type) {
		BBUserInfo user = UserDatabase.getInstance().getOrCreateUser(userId);
		if (user == null) {
			user = new BBUserInfo();
			user.setUserId(userId);
		}
		if (type == BBUserInfo.TYPE_SERVICE) {
			user.setType(BBUserInfo.TYPE_SERVICE);
		}
		return new BBBuddyIdInfo(user);
	}

	/**
	 * The listeners read the changed ids as an IndexedSelection; a count that is neither MODE_SINGLE
	 * (a buddy accepted) nor MODE_MULTIPLE (buddies deleted) asks them only to refresh.
	 */
	private static void postListChanged(List<Integer> ids) {
		EventBus2.getInstance().post("buddy_list_change", new BusEvent(new IndexedSelection(ids, 0)));
	}

	// ---- buddies ----

	public synchronized boolean isBuddy(int userId) {
		return buddies.containsKey(userId);
	}

	public synchronized boolean isService(int userId) {
		return services.containsKey(userId);
	}

	/** The buddy or service account with this id, or null. */
	public synchronized BBBuddyIdInfo getBuddy(int userId) {
		BBBuddyIdInfo info = buddies.get(userId);
		return info != null ? info : services.get(userId);
	}

	public BBBuddyIdInfo getBuddyInfo(int userId) {
		return getBuddy(userId);
	}

	public synchronized int getBuddyCount() {
		return buddies.size();
	}

	public synchronized Set<Integer> getBuddyIds() {
		return new HashSet<Integer>(buddies.keySet());
	}

	public synchronized List<Integer> getBuddyIdList() {
		return new ArrayList<Integer>(buddies.keySet());
	}

	public synchronized List<Integer> getServiceIds() {
		return new ArrayList<Integer>(services.keySet());
	}

	public synchronized void fillBuddies(List<BBBuddyIdInfo> list) {
		list.addAll(buddies.values());
	}

	public synchronized void fillServices(List<BBBuddyIdInfo> list) {
		list.addAll(services.values());
	}

	/** Sorts by the letter each entry is filed under ('#' last), then by display name. */
	public void sortByAlphabet(List<BBBuddyIdInfo> list) {
		Collections.sort(list, new Comparator<BBBuddyIdInfo>() {
			@Override
			public int compare(BBBuddyIdInfo a, BBBuddyIdInfo b) {
				String la = a.getAlphabet();
				String lb = b.getAlphabet();
				if (!la.equals(lb)) {
					if ("#".equals(la)) {
						return 1;
					}
					if ("#".equals(lb)) {
						return -1;
					}
					return la.compareTo(lb);
				}
				return a.getDisplayName().toLowerCase(Locale.getDefault())
						.compareTo(b.getDisplayName().toLowerCase(Locale.getDefault()));
			}
		});
	}

	/**
	 * Asks the server to add the user as a buddy. Returns 228 when the user already is one, -1
	 * when the request could not be sent, else 0.
	 */
	public int addBuddy(int userId, RequestId requestId) {
		if (isBuddy(userId)) {
			return RESULT_DONE;
		}
		return RequestSender.requestAddBuddy(userId, "", -1, null) ? 0 : RESULT_FAILED;
	}

	/** Adds the user to the buddy list after the server accepted the request. */
	public void addBuddy(int userId) {
		if (isBuddy(userId)) {
			return;
		}
		List<BBBuddyIdInfo> toAdd = Collections.singletonList(newEntry(userId, BBUserInfo.TYPE_NORMAL));
		UserDatabase.getInstance().replaceBuddies(toAdd, new ArrayList<BBBuddyIdInfo>(), BBUserInfo.TYPE_NORMAL);
		synchronized (this) {
			buddies.put(userId, toAdd.get(0));
		}
	}

	/** Makes sure the user stands in the buddy list, adding them when missing. */
	public void ensureBuddy(int userId) {
		addBuddy(userId);
	}

	/** Adds a service account that the user now follows. */
	public void addService(int serviceId) {
		if (isService(serviceId)) {
			return;
		}
		List<BBBuddyIdInfo> toAdd = Collections.singletonList(newEntry(serviceId, BBUserInfo.TYPE_SERVICE));
		UserDatabase.getInstance().replaceBuddies(toAdd, new ArrayList<BBBuddyIdInfo>(), BBUserInfo.TYPE_SERVICE);
		synchronized (this) {
			services.put(serviceId, toAdd.get(0));
		}
		postListChanged(Collections.singletonList(serviceId));
	}

	/** Removes buddies or service accounts from the lists and the table. */
	public void deleteBuddies(List<Integer> userIds) {
		if (userIds == null || userIds.isEmpty()) {
			return;
		}
		List<BBBuddyIdInfo> toRemove = new ArrayList<BBBuddyIdInfo>();
		int type = BBUserInfo.TYPE_NORMAL;
		synchronized (this) {
			for (Integer id : userIds) {
				BBBuddyIdInfo info = buddies.remove(id);
				if (info == null) {
					info = services.remove(id);
					if (info != null) {
						type = BBUserInfo.TYPE_SERVICE;
					}
				}
				if (info != null) {
					toRemove.add(info);
				}
			}
		}
		if (!toRemove.isEmpty()) {
			UserDatabase.getInstance().replaceBuddies(new ArrayList<BBBuddyIdInfo>(), toRemove, type);
		}
	}

	/** Updates the buddies' stored profiles and presence from the server's buddy info. */
	public void updateBuddyInfo(List<BuddyInfo> list) {
		if (list == null) {
			return;
		}
		List<Integer> ids = new ArrayList<Integer>();
		for (BuddyInfo item : list) {
			if (item.UserId == null) {
				continue;
			}
			ids.add(item.UserId);
			UserInfo server = item.UserInfo;
			if (server != null) {
				BBUserInfo user = UserInfoManager.getInstance().getUserInfo(item.UserId);
				if (user == null) {
					user = new BBUserInfo();
					user.setUserId(item.UserId);
				}
				if (server.Version != null) {
					user.setVersion(server.Version);
					user.setServerVersion(server.Version);
				}
				if (server.Nickname != null) {
					user.setName(server.Nickname);
				}
				if (server.Icon != null) {
					user.setAvatar(server.Icon);
				}
				if (server.Gender != null) {
					user.setGender(server.Gender);
				}
				if (server.Type != null) {
					user.setType(server.Type);
				}
				user.setUpdateTime(TimeUtils.getCurrentSeconds());
				UserInfoManager.getInstance().saveUserInfo(user);
				synchronized (this) {
					BBBuddyIdInfo buddy = getBuddy(item.UserId);
					if (buddy != null) {
						buddy.setUserInfo(user);
					}
				}
			}
			if (item.StatusInfo != null && item.StatusInfo.Status != null) {
				setOnline(item.UserId, item.StatusInfo.Status.getValue());
			}
		}
		postListChanged(ids);
	}

	public void updateSignatures(List<UserSignatureInfo> list) {
		if (list == null) {
			return;
		}
		for (UserSignatureInfo sign : list) {
			if (sign.UserId != null) {
				UserInfoManager.getInstance().updateSignature(sign.UserId, StringUtils.decodeByteString(sign.Signature));
			}
		}
	}

	// ---- presence ----

	public static boolean isOnline(int userId) {
		BBBuddyIdInfo info = getInstance().getBuddy(userId);
		return info != null && info.isOnline();
	}

	/** A buddy who is online can be called at once; others get an invitation. */
	public static boolean isCallable(int userId) {
		return getInstance().isBuddy(userId) && isOnline(userId);
	}

	public void updateOnlineStatus(List<BuddyOnline> list) {
		if (list == null) {
			return;
		}
		for (BuddyOnline item : list) {
			if (item.UserId != null && item.Status != null && item.Status.Status != null) {
				setOnline(item.UserId, item.Status.Status.getValue());
			}
		}
	}

	private synchronized void setOnline(int userId, int status) {
		BBBuddyIdInfo info = getBuddy(userId);
		if (info != null) {
			info.setOnlineStatus(status);
		}
	}

	/** Marks every buddy offline (the connection was lost or the online list is coming again). */
	public synchronized void resetOnlineStatus() {
		for (BBBuddyIdInfo info : buddies.values()) {
			info.setOnlineStatus(0);
		}
	}

	/** The buddy went offline at timestamp (seconds). */
	public void setLastSeen(int userId, int timestamp) {
		BBBuddyIdInfo info;
		synchronized (this) {
			info = getBuddy(userId);
			if (info == null) {
				return;
			}
			info.setOnlineStatus(0);
			info.setLastSeen(timestamp);
		}
		BackgroundTasks.getInstance().post(new BuddySaveTask(info));
	}

	// ---- mute and alias ----

	public synchronized boolean isBuddyMuted(int userId) {
		BBBuddyIdInfo info = getBuddy(userId);
		return info != null && (info.getOption() & OPTION_MUTED) != 0;
	}

	/** flag 1 mutes the buddy's notifications, 0 turns them on again. */
	public void setMuteFlag(int userId, int flag) {
		BBBuddyIdInfo info;
		synchronized (this) {
			info = getBuddy(userId);
			if (info == null) {
				return;
			}
			info.setOption(flag != 0 ? info.getOption() | OPTION_MUTED : info.getOption() & ~OPTION_MUTED);
		}
		BackgroundTasks.getInstance().post(new BuddySaveTask(info));
	}

	/** Stores the alias shown for the user, with where it came from (the user, the phone book ...). */
	public void saveAlias(int userId, String alias, int source) {
		BBUserInfo user = UserInfoManager.getInstance().getUserInfo(userId);
		if (user == null) {
			user = UserDatabase.getInstance().getOrCreateUser(userId);
		}
		if (user == null) {
			return;
		}
		user.setAlias(alias, source);
		UserInfoManager.getInstance().saveUserInfo(user);
	}

	// ---- blacklist ----

	/** At connection: asks the server for the blacklist once a session. */
	public static void initBlacklistTime() {
		BuddyCache cache = getInstance();
		synchronized (cache) {
			if (cache.blacklistTime != 0) {
				return;
			}
			cache.blacklistTime = TimeUtils.getCurrentSeconds();
			cache.blacklistRequest = new RequestId();
		}
		if (!RequestSender.requestBlacklist(cache.blacklistRequest)) {
			resetBlacklistTime();
		}
	}

	/** At logout: the next session asks for the blacklist again, and the old one is dropped. */
	public static void resetBlacklistTime() {
		BuddyCache cache = getInstance();
		synchronized (cache) {
			cache.blacklistTime = 0;
			cache.blacklistRequest = null;
			cache.blacklist.clear();
		}
	}

	/** The blacklist fetch still pending in this session, or null. */
	public synchronized RequestId getSessionCallback() {
		return blacklistRequest;
	}

	/** The server's blacklist (or the list the user saved): replaces the one held. */
	public synchronized void saveBlacklist(List<Integer> userIds) {
		blacklist.clear();
		if (userIds != null) {
			blacklist.addAll(userIds);
		}
		blacklistRequest = null;
	}

	public synchronized List<Integer> getBlacklist() {
		return new ArrayList<Integer>(blacklist);
	}

	public synchronized boolean isBlacklisted(int userId) {
		return blacklist.contains(userId);
	}

	public synchronized void addToBlacklist(int userId) {
		blacklist.add(userId);
	}

	public void addBlacklistedUser(int userId) {
		addToBlacklist(userId);
	}

	public synchronized void removeBlacklistedUser(int userId) {
		blacklist.remove(userId);
	}

	/**
	 * Asks the server to block the user. Returns 228 when the user already is blocked, -1 when the
	 * request could not be sent.
	 */
	public int requestAddToBlacklist(int userId, RequestId requestId) {
		if (isBlacklisted(userId)) {
			return RESULT_DONE;
		}
		return RequestSender.banUser(requestId, userId);
	}

	/** Asks the server to unblock the user; 228 when the user is not blocked. */
	public int requestRemoveFromBlacklist(int userId, RequestId requestId) {
		if (!isBlacklisted(userId)) {
			return RESULT_DONE;
		}
		return RequestSender.unbanUser(requestId, userId);
	}

	/** Blocks the user from a buzz post; the result comes back under requestId. */
	public void requestBlacklist(int userId, RequestId requestId) {
		requestAddToBlacklist(userId, requestId);
	}

	/** Blocks the user from a buzz detail; the result comes back under requestId. */
	public void setBuddyRequest(int userId, RequestId requestId) {
		requestAddToBlacklist(userId, requestId);
	}

	/** Writes one buddy's entry (presence, last seen, options) to the table off the caller's thread. */
	private static final class BuddySaveTask implements Runnable {
		private final BBBuddyIdInfo info;

		BuddySaveTask(BBBuddyIdInfo info) {
			this.info = info;
		}

		@Override
		public void run() {
			UserDatabase.getInstance().updateBuddy(info);
		}
	}
}
