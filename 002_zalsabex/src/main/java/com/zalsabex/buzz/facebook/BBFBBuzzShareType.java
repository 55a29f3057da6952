/*
 * Kinds of Facebook share: plain status text, an image file upload, or a link.
 */
package com.zalsabex.buzz.facebook;

public enum BBFBBuzzShareType {
	TEXT,
	IMG,
	URL
}
