/*
 * Holds a link's title, image and uri, each read from a JSON object; a missing key throws
 * JSONException.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import org.json.JSONException;
import org.json.JSONObject;

final class PublicAccountLink {
	String title;
	String image;
	String uri;

	PublicAccountLink (JSONObject json) throws JSONException {
		title = json.getString("title");
		image = json.getString("image");
		uri = json.getString("uri");
	}
}
