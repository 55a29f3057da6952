package com.veltenex.ui.control;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.veltenex.util.AppLog;

/**
 * A web address or phone number in a BTEmojiTextView. A tapped address goes to the view's link
 * handler, or to the browser when it has none; a tapped number opens the dialer.
 */
final class LinkSpan extends ClickableSpan {
	final BTEmojiTextView view;
	final LinkType type;
	final String text;

	LinkSpan(BTEmojiTextView view, LinkType type, String text) {
		this.view = view;
		this.type = type;
		this.text = text;
	}

	@Override
	public void onClick(View widget) {
		Context context = widget.getContext();
		Intent intent;
		if (type == LinkType.PHONE_NUMBER) {
			intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + text));
		} else {
			String url = text.contains("://") ? text : "http://" + text;
			if (view.linkClickListener != null) {
				view.linkClickListener.onLinkClick(context, url);
				return;
			}
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			AppLog.e(e);
		}
	}
}
