package com.veltenex.ui.control;

import android.content.Context;

/** Told when a link in a text view is tapped, with the link's address. */
public interface WebLinkHandler {
	void onLinkClick(Context context, String url);
}
