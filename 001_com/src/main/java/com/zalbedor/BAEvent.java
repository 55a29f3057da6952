package com.zalbedor;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One analytics event kept until it is posted: what happened (cmd type and description), on which
 * device and for which user, and, for an installation, the install's details. Status 0 is unsent,
 * 1 sent.
 */
@DatabaseTable(tableName = "ba_events")
public class BAEvent
{
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField(columnName = "device_id")
	private String deviceId;
	@DatabaseField(columnName = "cmd_type")
	private String cmdType;
	@DatabaseField
	private String description;
	@DatabaseField(columnName = "user_id")
	private int userId;
	@DatabaseField(index = true)
	private int status;
	@DatabaseField(columnName = "time_stamp")
	private int timestamp;
	@DatabaseField
	private String country;
	@DatabaseField
	private String channel;
	@DatabaseField(columnName = "api_level")
	private int apiLevel;
	@DatabaseField(columnName = "device_info")
	private String deviceInfo;
	@DatabaseField(columnName = "app_version")
	private int appVersion;
	@DatabaseField
	private String referrer;
	@DatabaseField
	private String manufacturer;
	@DatabaseField(columnName = "app_key")
	private String appKey;

	public BAEvent()
	{
	}

	public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
	public void setCmdType(String cmdType) { this.cmdType = cmdType; }
	public void setDescription(String description) { this.description = description; }
	public void setUserId(int userId) { this.userId = userId; }
	public void setStatus(int status) { this.status = status; }
	public void setTimestamp(int timestamp) { this.timestamp = timestamp; }
	public void setCountry(String country) { this.country = country; }
	public void setChannel(String channel) { this.channel = channel; }
	public void setApiLevel(int apiLevel) { this.apiLevel = apiLevel; }
	public void setDeviceInfo(String deviceInfo) { this.deviceInfo = deviceInfo; }
	public void setAppVersion(int appVersion) { this.appVersion = appVersion; }
	public void setReferrer(String referrer) { this.referrer = referrer; }
	public void setManufacturer(String manufacturer) { this.manufacturer = manufacturer; }
	public void setAppKey(String appKey) { this.appKey = appKey; }

	/** The event as the analytics server reads it; fields that are not set are left out. */
	public JSONObject toJSON()
	{
		JSONObject json = new JSONObject();
		try {
			json.put("device_id", deviceId);
			json.put("cmd_type", cmdType);
			json.put("description", description);
			json.put("user_id", userId);
			json.put("time_stamp", timestamp);
			json.putOpt("country", country);
			json.putOpt("channel", channel);
			if (apiLevel != 0) {
				json.put("api_level", apiLevel);
				json.put("app_version", appVersion);
			}
			json.putOpt("device_info", deviceInfo);
			json.putOpt("referrer", referrer);
			json.putOpt("manufacturer", manufacturer);
			json.putOpt("app_key", appKey);
		} catch (JSONException e) {
			BALog.info(e.toString());
		}
		return json;
	}
}
