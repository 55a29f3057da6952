package com.veltenex.chat3.handler;

import LocalApp.AuthCache.LocalMediaNetInfo;
import LocalApp.AuthCache.LocalMediaRawInfo;

import com.squareup.wire.Wire;
import com.veltenex.media.ChatImageStore;
import com.veltenex.util.AppLog;

import java.io.IOException;

/**
 * A received image arrives as LocalMediaNetInfo: the file's server path and the thumbnail's
 * bytes. The thumbnail is written to the image cache and the message keeps LocalMediaRawInfo,
 * the server path and the thumbnail's key, as a sent image does.
 */
public final class ImageContentHandler implements ContentHandler {
	private static final Wire wire = new Wire();

	@Override
	public byte[] decode(byte[] data) {
		return decode(data, false);
	}

	/**
	 * A direct image (message type 1) is not fetched again later, so its thumbnail also stands as
	 * its full image. Data that does not parse is kept as it came.
	 */
	public static byte[] decode(byte[] data, boolean isDirect) {
		LocalMediaNetInfo net;
		try {
			net = wire.parseFrom(data, LocalMediaNetInfo.class);
		} catch (IOException e) {
			AppLog.logException(e);
			return data;
		}
		String thumbKey = null;
		if (net.Thumb != null && net.Thumb.size() > 0) {
			thumbKey = ChatImageStore.getInstance().saveImage(net.Thumb.toByteArray(), isDirect);
		}
		LocalMediaRawInfo.Builder raw = new LocalMediaRawInfo.Builder();
		raw.Path(net.Path);
		raw.Thumb(thumbKey);
		return raw.build().toByteArray();
	}
}
