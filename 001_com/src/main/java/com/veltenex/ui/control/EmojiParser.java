package com.veltenex.ui.control;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts the app's emoji pictures (drawables named emoji_<code point in hex>, two code points joined by
 * "_" for flags) in place of the emoji characters of a text.
 */
final class EmojiParser {
	private static final Map<String, Integer> IDS = new HashMap<String, Integer>();

	private EmojiParser() {
	}

	static SpannableString parse(Context context, String text) {
		SpannableString spannable = new SpannableString(text == null ? "" : text);
		addSpans(context, spannable);
		return spannable;
	}

	/** Sets an emoji image span over each emoji of the text that has a picture. */
	static void addSpans(Context context, Spannable text) {
		Resources resources = context.getResources();
		int size = Math.round(20 * resources.getDisplayMetrics().density);
		int i = 0;
		int length = text.length();
		while (i < length) {
			int first = Character.codePointAt(text, i);
			int firstEnd = i + Character.charCount(first);
			int id = 0;
			int end = firstEnd;
			if (first >= 0x80) {
				if (firstEnd < length) {
					int second = Character.codePointAt(text, firstEnd);
					id = drawableId(context, "emoji_" + Integer.toHexString(first) + "_" + Integer.toHexString(second));
					if (id != 0) {
						end = firstEnd + Character.charCount(second);
					}
				}
				if (id == 0) {
					id = drawableId(context, "emoji_" + Integer.toHexString(first));
				}
			}
			if (id != 0 && text.getSpans(i, end, ImageSpan.class).length == 0) {
				Drawable drawable = resources.getDrawable(id);
				drawable.setBounds(0, 0, size, size);
				text.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), i, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			i = end;
		}
	}

	private static int drawableId(Context context, String name) {
		synchronized (IDS) {
			Integer id = IDS.get(name);
			if (id == null) {
				id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
				IDS.put(name, id);
			}
			return id;
		}
	}
}
