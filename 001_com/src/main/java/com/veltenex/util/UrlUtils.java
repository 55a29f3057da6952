/*
 * Small URL helpers for link previews: web-address matching, building the preview-service request,
 * title checks, scheme defaulting and LinkItem creation.
 */
package com.veltenex.util;

import android.text.TextUtils;
import android.util.Patterns;

import com.veltenex.app.AppConfig;
import com.veltenex.chat.item.LinkItem;

import java.net.URLEncoder;

public final class UrlUtils {
	public static boolean isWebUrl(String url) {
		if(url == null) {
			return false;
		}
		
		return Patterns.WEB_URL.matcher(url).matches();
	}
	
	/**
	 * Sends the URL-encoded link to the preview service (AppConfig.previewHost, the setting
	 * zalsabex.preview); URLEncoder.encode uses the platform default charset.
	 */
	public static String buildExtractUrl(String matchedUrl) {
		return AppConfig.previewHost + "extract?url=" + URLEncoder.encode(matchedUrl);
	}
	
	/**
	 * Rejects empty titles and the _UNKNOWN_TITLE marker.
	 */
	public static boolean isValidTitle(String title) {
		return !TextUtils.isEmpty(title) && !title.equals("_UNKNOWN_TITLE");
	}
	
	public static boolean isNotEmpty(String string) {
		return !TextUtils.isEmpty(string);
	}
	
	public static String ensureHttpPrefix(final String url) {
		if(url != null) {
			String lc = url.toLowerCase();
			if(!lc.startsWith("http") && !lc.startsWith("https")) {
				return "http://" + url;
			}
		}
		
		return url;
	}
	
	public static LinkItem createPreview(String title, String thumb, String caption, String originalUrl, int flags, boolean isPreviewOn) {
		return new LinkItem(title, thumb, caption, originalUrl, flags, isPreviewOn);
	}
}
