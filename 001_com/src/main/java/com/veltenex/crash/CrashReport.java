/*
 * Holds the user, device and stack-trace details of one crash and turns them into a JSON string in
 * toString(). The string also carries a fixed app version, the current time in seconds and the
 * class name of the top activity.
 */
package com.veltenex.crash;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.veltenex.app.AppInitializer;
import com.veltenex.util.TimeUtils;

import org.json.JSONObject;

public final class CrashReport {
	private String account;
	private int userId;
	private JSONObject deviceInfo;
	private String crashInfo;

	public final void setUser(String account, int userId) {
		this.account = account;
		this.userId = userId;
	}

	public final void setCrashInfo(String crashInfo) {
		this.crashInfo = crashInfo;
	}

	public final void setDeviceInfo(JSONObject deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	@Override
	public final String toString() {
		JSONObject jsonObject = new JSONObject();
		// Any exception while building the JSON, such as an empty running-task list at get(0), is
		// printed, and the fields put so far are still returned.
		try {
			jsonObject.put("userId", userId);
			jsonObject.put("account", account);
			// JSONObject.put with a null value removes the key, so a missing deviceInfo, account
			// or crashInfo is left out instead of being stored as null.
			jsonObject.put("deviceInfo", deviceInfo);
			jsonObject.put("appVersion", 359);
			jsonObject.put("timestamp", TimeUtils.getCurrentSeconds());
			jsonObject.put("crashInfo", crashInfo);
			ActivityManager manager = (ActivityManager) AppInitializer.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
			ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
			if (cn != null) {
				String activityName = cn.getClassName();
				jsonObject.put("activity", activityName);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}
}
