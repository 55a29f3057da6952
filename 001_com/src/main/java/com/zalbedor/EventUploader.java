package com.zalbedor;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONArray;

import java.util.List;

/**
 * Records analytics events and posts the unsent ones, as JSON, to the analytics server that
 * AppConfig.serverUrl names. With no server named, events stay stored.
 */
public final class EventUploader
{
	private static int failedPosts;

	private EventUploader()
	{
	}

	/**
	 * Records the event (a registration once the user registered, else the installation's event)
	 * and posts what is waiting.
	 */
	public static void uploadEvent(Context context, String description, boolean registered)
	{
		EventStore.init(context);
		String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (registered) {
			EventStore.createEvent(deviceId, "registration", description, 0, null);
		} else {
			int appVersion = 0;
			try {
				appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			} catch (Exception e) {
				BALog.info(e.toString());
			}
			EventStore.createInstallEvent(deviceId, description, context.getPackageName(), Build.VERSION.SDK_INT,
					Build.MODEL, appVersion, null, Build.MANUFACTURER, context.getPackageName());
		}
		postPending();
	}

	public static void logEvent(Context context, String description, boolean registered)
	{
		uploadEvent(context, description, registered);
	}

	/** Posts the stored unsent events in the background, when a server is named. */
	static void postPending()
	{
		String url = AppConfig.serverUrl;
		List<BAEvent> events = EventStore.getPendingEvents();
		if (url == null || events == null || events.isEmpty()) {
			return;
		}
		new PostEventsTask(null, events).execute(url);
	}

	static String eventsToJson(List<BAEvent> events)
	{
		JSONArray array = new JSONArray();
		for (BAEvent event : events) {
			array.put(event.toJSON());
		}
		return array.toString();
	}

	/** A post the server refused; the events stay stored for the next post. */
	static synchronized void onPostFailed(int count)
	{
		failedPosts += count;
		BALog.infof("analytics posts refused so far: %d", failedPosts);
	}
}
