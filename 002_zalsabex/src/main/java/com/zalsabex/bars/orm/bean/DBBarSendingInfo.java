/*
 * Persists an outgoing bar request while it is being sent, keyed by request id, with the command
 * code, encoded payload, attached file names and extra text. The status moves between SENDING and
 * ERROR through the setters, and addTime can be reset for a retry. A short preview of the content
 * is stored as a JSON string. The nested OverviewInfo writes that JSON and parses it back,
 * choosing its keys by a text, image or URL tag.
 */
package com.zalsabex.bars.orm.bean;

import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName="bb_bar_sending_info")
public class DBBarSendingInfo {
	
	/**
	 * Values of the status column; both argument constructors start at SENDING.
	 */
	public static final int SENDING = 1;
	public static final int ERROR = 2;
	
	/**
	 * column name of the add time
	 */
	public static final String FIELD_NAME_ADD_TIME = "add_time";
	public static final String FIELD_NAME_STATUS = "status";
	
	public static final String FIELD_NAME_COMMAND = "command";
	
	
	/**
	 * text overview<br>
	 *  <p>text String format is supported by textContent</p>
	 */
	public static final int TAG_TEXT  = 0;
	
	/**
	 * Image overview<br>
	 *  <p>two String type data may be used: imageIcon / imageContent</p>
	 */
	public static final int TAG_IMAGE = 1;
	
	/**
	 * URL overview<br>
	 * <p>two String type data may be used: urlContent / urlIcon</p>
	 */
	public static final int TAG_URL   = 2;
	

	/**
	 * Primary key; setRequestId changes which row a later save writes to.
	 */
	@DatabaseField(columnName = "request_id", id = true)
	private long requestId;
	
	@DatabaseField(columnName = FIELD_NAME_COMMAND)
	private int command;
	
	/**
	 * Set when the object is created, including objects the ORM instantiates; setAddTimeNow
	 * restamps it.
	 */
	@DatabaseField(columnName = FIELD_NAME_ADD_TIME)
	private int addTime = TimeUtil.now();
	
	@DatabaseField(columnName = FIELD_NAME_STATUS)
	private int status;
	
	@DatabaseField(columnName = "data", dataType = DataType.BYTE_ARRAY)
	private byte[] data;
	
	/**
	 * Holds JSON produced by OverviewInfo.toJson; each setOverviewInfo call replaces the whole
	 * preview.
	 */
	@DatabaseField(columnName = "overview_info")
	private String overviewInfo;
	
	@DatabaseField(columnName = "extra_info")
	private String extraInfo;
	
	@DatabaseField(columnName = "bar_file_names", dataType = DataType.SERIALIZABLE)
	private String[] fileNames;
	
	/**
	 * Leaves status at 0, which matches neither SENDING nor ERROR until a value is loaded or set.
	 */
	@Deprecated
	public DBBarSendingInfo() {
		
	}
	
	/**
	 * No file names, extra info or overview are set; those columns stay null.
	 */
	public DBBarSendingInfo(long requestId, int command, byte[] data) {
		this.requestId = requestId;
		this.command = command;
		this.data = data;
		this.status = SENDING;
	}
	
	public DBBarSendingInfo(long requestId, int command, byte[] data, String[] fileNames, String extraInfo) {
		this.requestId = requestId;
		this.command = command;
		this.data = data;
		this.fileNames = fileNames;
		this.status = SENDING;
		this.extraInfo = extraInfo;
	}
	
	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}
	
	public void setData(byte[] data) {
		this.data = data;
	}
	
	public void setStatusError() {
		status = ERROR;
	}
	
	public void setStatusSending() {
		status = SENDING;
	}
	
	public void setAddTimeNow() {
		addTime = TimeUtil.now();
	}
	
	public long getRequestId() {
		return requestId;
	}
	
	public int getCommand() {
		return command;
	}
	
	public int getAddTime() {
		return addTime;
	}
	
	public byte[] getData() {
		return data;
	}
	
	public String getExtraInfo() {
		return extraInfo;
	}
	
	public String[] getFileNames() {
		return fileNames;
	}
	
	/**
	 * Builds an image preview; the content argument is stored under the image_content key.
	 */
	public void setOverviewInfoImage(String imageIcon, String imageContentLocal) {
		OverviewInfo overview = new OverviewInfo();
		overview.tag = TAG_IMAGE;
		overview.imageIcon = imageIcon;
		overview.imageContent = imageContentLocal;
		this.overviewInfo = overview.toJson();
	}
	
	public void setOverviewInfoUrl(String urlIcon, String urlContent) {
		OverviewInfo overview = new OverviewInfo();
		overview.tag = TAG_URL;
		overview.iconUrl = urlIcon;
		overview.urlContent = urlContent;
		this.overviewInfo = overview.toJson();
	}
	
	public void setOverviewInfoText(String content) {
		OverviewInfo overview = new OverviewInfo();
		overview.tag = TAG_TEXT;
		overview.textContent = content;
		this.overviewInfo = overview.toJson();
	}
	
	/**
	 * @return null if failed
	 */
	public OverviewInfo getOverviewInfo() {
		// Returns null when no overview was set or the JSON fails to parse. For example, an empty
		// string from a failed toJson cannot be parsed by JSONObject, so the exception is logged.
		OverviewInfo overviewInfo = null;
		if (this.overviewInfo != null) {
			try {
				overviewInfo = new OverviewInfo(this.overviewInfo);
			} catch (JSONException e) {
				Logger.logError(e);
			}
		}
		return overviewInfo;
	}
	
	/**
	 * overview info<br>
	 * this can be one of the following deviation:<br>
	 * text / picture / url<br>
	 */
	public static class OverviewInfo {
		
		/**
		 * The tag key is always read and written; which content keys are present depends on the
		 * tag value.
		 */
		private static final String KEY_TAG = "TAG";
		
		// --- json text key mapping list --- //
		private static final String KEY_TEXT_CONTENT = "text_content";
		
		private static final String KEY_IMAGE_ICON = "image_icon";
		private static final String KEY_IMAGE_CONTENT = "image_content";
		
		private static final String KEY_ICON_URL = "url_icon";
		private static final String KEY_URL_CONTENT = "url_content";
		// --- json text key mapping list --- //
		
		
		/**
		 * define the type of this overview
		 */
		int tag;	// the type of the overview is defined by tag values
		
		String textContent;
		String imageIcon;
		String imageContent;
		String iconUrl;
		String urlContent;
		
		public OverviewInfo() {
			
		}
		/**
		 * Reads TAG first, then only the keys for that tag. A missing key throws JSONException to
		 * the caller.
		 */
		public OverviewInfo(String jsonStr) throws JSONException {
			JSONObject jsonObject = new JSONObject(jsonStr);
			tag = jsonObject.getInt(KEY_TAG);
			
			switch (tag) {
			case TAG_TEXT:
				textContent = jsonObject.getString(KEY_TEXT_CONTENT);
				break;
			case TAG_IMAGE:
				imageIcon = jsonObject.getString(KEY_IMAGE_ICON);
				imageContent = jsonObject.getString(KEY_IMAGE_CONTENT);
				break;
			case TAG_URL:
				iconUrl = jsonObject.getString(KEY_ICON_URL);
				urlContent = jsonObject.getString(KEY_URL_CONTENT);
				break;

			// An unknown tag leaves every content field null without an error.
			default:
				break;
			}
			
		}
		
		/**
		 * to covert the info to Json format<br>
		 * missing values are written as JSON null
		 */
		public String toJson() {
			// Writes the TAG key and the keys for that tag, with null fields written as
			// JSONObject.NULL. Returns an empty string if building the JSON throws.
			String res = "";
			
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put(KEY_TAG, tag);
				
				switch (tag) {
				case TAG_TEXT:
					if (textContent != null) {
						jsonObject.put(KEY_TEXT_CONTENT, textContent);
					} else {
						jsonObject.put(KEY_TEXT_CONTENT, JSONObject.NULL);
					}
					break;
				case TAG_IMAGE:
					if (imageIcon != null) {
						jsonObject.put(KEY_IMAGE_ICON, imageIcon);
					} else {
						jsonObject.put(KEY_IMAGE_ICON, JSONObject.NULL);
					}
					if (imageContent != null) {
						jsonObject.put(KEY_IMAGE_CONTENT, imageContent);
					} else {
						jsonObject.put(KEY_IMAGE_CONTENT, JSONObject.NULL);
					}
					break;
				case TAG_URL:
					if (iconUrl != null) {
						jsonObject.put(KEY_ICON_URL, iconUrl);
					} else {
						jsonObject.put(KEY_ICON_URL, JSONObject.NULL);
					}
					if (urlContent != null) {
						jsonObject.put(KEY_URL_CONTENT, urlContent);
					} else {
						jsonObject.put(KEY_URL_CONTENT, JSONObject.NULL);
					}
					break;

				// For an unknown tag, the JSON holds only the TAG key.
				default:
					break;
				}
				
				res = jsonObject.toString();
			} catch (JSONException e) {
				Logger.logError(e);
			}
			
			return res;
		}

		public int getTag() {
			return tag;
		}

		public String getTextContent() {
			return textContent;
		}

		public String getImageIcon() {
			return imageIcon;
		}
		public String getImageContent() {
			return imageContent;
		}
		public String getIconUrl() {
			return iconUrl;
		}
		public String getUrlContent() {
			return urlContent;
		}
		
	}
	
}
