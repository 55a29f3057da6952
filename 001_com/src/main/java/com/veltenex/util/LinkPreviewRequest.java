/*
 * Holds one link-preview answer. When the JSON response arrives, its five string fields are
 * stored. On success and on failure this same object is posted on the URL-info event, so receivers
 * read the getters and use isError to tell the two apart. requestKey is kept as given.
 */
package com.veltenex.util;

import com.veltenex.core.event.ChatEvents;
import com.veltenex.download.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class LinkPreviewRequest extends JsonCallback {
	private String requestKey;
	private String title = "";
	private String desc = "";
	private String pic = "";
	private String url = "";
	private String type = "";
	private boolean error = false;
	
	public LinkPreviewRequest(final String requestKey) {
		super();
		this.requestKey = requestKey;
	}
	
	@Override
	protected final void onJSonObject(final JSONObject jObject) throws JSONException {
		// getString throws JSONException for a missing key; the fields read so far stay set and
		// the post below is skipped.
		title = jObject.getString("title");
		desc = jObject.getString("desc");
		pic = jObject.getString("pic");
		url = jObject.getString("url");
		type = jObject.getString("type");
		
		// The error flag is set before posting, so listeners that read isError see this response.
		error = false;
		ChatEvents.getInstance().getUrlInfoObtained().post(LinkPreviewRequest.this);
	}

	@Override
	public final void onError(final int errorCode) {
		AppLog.error("Json Error" + errorCode + "!!!!");
		// On error the text fields keep their "" defaults unless an earlier response already
		// filled them.
		error = true;
		ChatEvents.getInstance().getUrlInfoObtained().post(LinkPreviewRequest.this);
	}

	public final String getRequestKey() {
		return requestKey;
	}
	
	public final String getTitle() {
		return title;
	}

	public final String getDesc() {
		return desc;
	}

	public final String getPic() {
		return pic;
	}

	public final String getUrl() {
		return url;
	}

	public final String getType() {
		return type;
	}
	
	public final boolean isError() {
		return error;
	}
}
