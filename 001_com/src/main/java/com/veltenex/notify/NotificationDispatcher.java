/*
 * Posts notifications through the system manager and keeps the posted entries in NotificationPrefs
 * under the key "pending". showNotification loads that list on first use and picks a single or
 * stacked builder from the factory. It hands the result to a DelayedNotifier, which posts it after
 * one second, then appends the entry and writes the list back. cancelAll cancels every listed id
 * and clears the stored list.
 */
package com.veltenex.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.veltenex.media.NotificationPrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Posts notifications and keeps their pending list; the application's media.NotificationHelper
 * holds one as its store.
 * 
 */
public final class NotificationDispatcher {

	private final Context context;
	final NotificationManager notificationManager;

	public NotificationDispatcher(Context context) {
		this.context = context;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private NotificationBuilderFactory builderFactory;
	private List<NotificationData> pendingNotifications;
	/**
	 * Shared by every call, so several notifications with the same id within one second collapse
	 * into the last one.
	 */
	private PendingNotification delayedNotifier = new DelayedNotifier(this);

	public final void setBuilderFactory(NotificationBuilderFactory builderFactory) {
		this.builderFactory = builderFactory;
	}

	public final NotificationBuilderFactory getBuilderFactory() {
		return this.builderFactory;
	}

	public final void showNotification(NotificationData data) {
		boolean newEntry = true;
		List<NotificationData> list = new ArrayList<NotificationData>();
		if (pendingNotifications == null) {
			pendingNotifications = loadPending();
		}
		for (NotificationData p : pendingNotifications) {
			if (p.getId() == data.getId()) {
				newEntry = false;
        		list.add(p);
			}
		}
		list.add(data);

		// Without a factory nothing is shown, but the entry is still recorded and saved.
		if (builderFactory != null) {
			Notification notification;
			// The stacked layout is used only when an entry with the same id is already pending
			// and the new data is stacked; for example, a second stacked message for id 7 is built
			// from both entries.
			if (newEntry || !data.isStacked()) {
				notification = builderFactory.buildNotification(data).build(context);
				applyLedSettings(notification);
				delayedNotifier.schedule(data.getId(), notification);
			} else {
				notification = builderFactory.buildStackedNotification(data, list).build(context);
				applyLedSettings(notification);
				delayedNotifier.schedule(data.getId(), notification);
			}
		}
		pendingNotifications.add(data);
		savePending(pendingNotifications);
	}

    private static void applyLedSettings(Notification notification) {
    	notification.ledARGB = 0xFFFF7E05;
    	notification.flags |= Notification.FLAG_SHOW_LIGHTS;
    	notification.ledOnMS = 800;
    	notification.ledOffMS = 1600;
    }

	public final void cancelAll() {
		if (pendingNotifications != null) {
			for (NotificationData p : pendingNotifications) {
				notificationManager.cancel(p.getId());
			}
			pendingNotifications.clear();
		}
		savePending(null);
	}

	private static void savePending(List<NotificationData> data) {
		if (data == null || data.isEmpty()) {
			NotificationPrefs.getInstance()._setString("pending", "");
		} else {
			// Each entry is stored as a JSON string inside the array, not as a nested object,
			// which is why loadPending casts each element to String.
			final JSONArray array = new JSONArray();
			String item;
			for (NotificationData d : data) {
				item = d.toString();
				array.put(item);
			}
			NotificationPrefs.getInstance()._setString("pending", array.toString());
		}
	}

	private static List<NotificationData> loadPending() {
		final String s = NotificationPrefs.getInstance()._getString("pending", "");
		List<NotificationData> result;
		if (TextUtils.isEmpty(s)) {
			result = new ArrayList<NotificationData>();
		} else {
			result = new ArrayList<NotificationData>();
			try {
				// A parse error ends the loop, keeping the entries read before it.
				final JSONArray o = new JSONArray(s);
				for (int i = 0; i < o.length(); i++) {
					result.add(NotificationData.fromJson((String) o.get(i)));
				}
			} catch (JSONException e) {
			}
		}
		return result;
	}
}
