/*
 * Share message model that moves between a JSON string, a raw cache record and a JSON object.
 * fromJson and toJson use the same keys, with data carried as a nested JSON string. Parse errors
 * are printed and swallowed, which can leave the message partly filled.
 */
package com.veltenex.bridge.model;

import LocalApp.AuthCache.LocalWebRawInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShareMessage
{
	private String title;
	private String text;
	private String imageUrl;
	private String tag;
	private boolean isBig;
	private boolean allowForwarding;
	private JSONObject data;

	public final String getTitle()
	{
		return title;
	}

	public final String getText()
	{
		return text;
	}

	public final String getImageUrl()
	{
		return imageUrl;
	}

	public final String getTag()
	{
		return tag;
	}

	public final boolean isBig()
	{
		return isBig;
	}

	public final boolean isAllowForwarding()
	{
		return allowForwarding;
	}

	public final JSONObject getData()
	{
		return data;
	}

	/** The plugin that shows this message, by the name the plugin launcher looks up: its tag. */
	public final String getUrl()
	{
		return tag;
	}

	/** The message object the plugin is launched with: its data. */
	public final JSONObject getServiceId()
	{
		return data;
	}

	public ShareMessage() {

	}

	public ShareMessage(String json) {
		this.fromJson(json);
	}

	public final void fromJson(String json)
	{
		try
		{
			JSONObject ret = new JSONObject(json);
			// Fields are assigned in order, so a missing key stops parsing there: with no "tag",
			// title, text, img and big are set while tag and the fields after it keep their
			// earlier values.
			title = ret.getString("title");
			text = ret.getString("text");
			this.imageUrl = ret.getString("img");
			this.isBig = ret.getBoolean("big");
			this.tag = ret.getString("tag");
			this.allowForwarding = ret.getBoolean("allowForwarding");
			// The data field holds JSON text, which is parsed into its own object.
			this.data = new JSONObject(ret.getString("data"));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	public final void fromRawInfo(LocalWebRawInfo rawInfo)
	{
		try
		{
			this.title = rawInfo.Title;
			this.text = rawInfo.Text;
			this.imageUrl = rawInfo.ThumbURL;
			// Layout 1 marks a big message and Forwarding 1 allows forwarding; any other value
			// means false.
			this.isBig = rawInfo.Layout == 1;
			this.tag = rawInfo.Tag;
			this.allowForwarding = rawInfo.Forwarding == 1;
			this.data = new JSONObject(rawInfo.Data);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	public final JSONObject toJson()
	{
		JSONObject ret = new JSONObject();
		try
		{
			ret.put("title", this.title);
			ret.put("text", this.text);
			ret.put("img", this.imageUrl);
			ret.put("big", this.isBig);
			ret.put("tag", this.tag);
			ret.put("allowForwarding", this.allowForwarding);
			// Omitted if data was never set, such as after the no-argument constructor or a
			// failed parse.
			if (this.data != null)
			{
				ret.put("data", this.data.toString());
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return ret;
	}
}
