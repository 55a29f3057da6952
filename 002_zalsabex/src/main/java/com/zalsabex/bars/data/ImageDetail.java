/*
 * Holds one image's id, width, height and meta string, built from separate values, from a decoded
 * AttachmentRawImage, or from the JSON text toString writes. toString and the String constructor
 * use the same four keys, so the text can be read back.
 */
package com.zalsabex.bars.data;

import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.veltenex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageDetail {
	private int mWidth;
	public String getImageId() {
		return mImageId;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
	
	

	public String getMetaInfo() {
		return mMetaInfo;
	}

	private int mHeight;
	public static final String KEY_IMAGE_ID = "image_id";
	public static final String KEY_WIDTH = "width";
	public static final String KEY_HEIGTH = "height";
	public static final String KEY_META_INFO = "meta_info";
	private String mImageId;
	private String mMetaInfo;

	public ImageDetail(String imageId, int width, int height, String metaInfo) {
		this.mImageId = imageId;
		this.mWidth = width;
		this.mHeight = height;
		mMetaInfo = metaInfo;
	}

	/**
	 * The id comes from the image's filename; width and height are unboxed through intValue.
	 */
	public ImageDetail(AttachmentRawImage image, String metaInfo) {
		this.mImageId = image.filename;
		this.mWidth = image.width.intValue();
		this.mHeight = image.height.intValue();
		this.mMetaInfo = metaInfo;
	}

	public String toString() {
		return this.toJsonObj().toString();
	}

	private JSONObject toJsonObj() {
		JSONObject object = new JSONObject();
		this.put(object, KEY_IMAGE_ID, this.mImageId);
		this.put(object, KEY_WIDTH, this.mWidth);
		this.put(object, KEY_HEIGTH, this.mHeight);
		this.put(object, KEY_META_INFO, this.mMetaInfo);
		return object;
	}

	/**
	 * Invalid JSON is logged and leaves every field at its default (null or 0); for missing keys
	 * optInt gives 0.
	 */
	public ImageDetail(String str) {
		JSONObject obj = null;
		try {
			obj = new JSONObject(str);
		} catch (JSONException e) {
			Logger.log(e);
			return;
		}
		this.mImageId = obj.optString(KEY_IMAGE_ID);
		this.mWidth = obj.optInt(KEY_WIDTH);
		this.mHeight = obj.optInt(KEY_HEIGTH);
		mMetaInfo = obj.optString(KEY_META_INFO);
	}

	/**
	 * A null value is stored as JSONObject.NULL so the key still appears; a failing put is logged
	 * and only that key is skipped.
	 */
	private void put(JSONObject object, String key, Object value) {
		try {
			if (value == null) {
				object.put(key, JSONObject.NULL);
			} else {
				object.put(key, value);
			}
		} catch (JSONException e) {
			Logger.log(e);
		}
	}
}
