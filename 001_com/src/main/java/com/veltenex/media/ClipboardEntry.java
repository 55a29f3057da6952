/*
 * Holds one app clipboard item: the class name and transfer string of a BBITransferable, plus its
 * tag, creation time, storage path and source name. The object can be rebuilt later by reflection.
 * save writes all six fields, URL-encoded and joined by ';', into the "clipboard"
 * SharedPreferences under "data", and load reads them back, so a saved entry survives a restart.
 * Items with a nonzero tag expire 10 minutes after the entry was created.
 */
package com.veltenex.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.veltenex.app.AppInitializer;
import com.veltenex.config.BBITransferable;
import com.veltenex.util.AppLog;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class ClipboardEntry{
	final ClipboardHelper owner;
	private String className;
	private String data;
	private String storagePath;
	private String sourceName;
	private Date timestamp;
	/**
	 * -99 until it is set from an object or loaded. Tag 0 marks items that never expire in
	 * getTransferable.
	 */
	private int tag = -99;
	
	public ClipboardEntry(ClipboardHelper owner) {
		this.owner = owner;
		this.storagePath = "src/chat";
	}
		
	public ClipboardEntry(ClipboardHelper owner, BBITransferable obj) {
		this.owner = owner;
		this.storagePath = "src/chat";
		this.className = obj.getClass().getName();
		this.data = obj.toTransferString();
		this.tag = obj.getTag();
		this.timestamp = new Date();
		// use unknown to signify system copy, so that we can differentiate between copied images/text
		// from external apps/libraries and those that are copied in Zalsabex within the past 10 minutes
		this.sourceName = "unknown";
	}
	
	public final void setStoragePath(String storagePath) {
		this.storagePath = storagePath;
	}
	
	public final void setSourceName(String sourceName) {
		if (!TextUtils.isEmpty(sourceName)) {
			this.sourceName = sourceName;
		}
	}
	
	/**
	 * Returns null when data or timestamp is missing, or when the tag is nonzero and at least 10
	 * whole minutes have passed. For example, 9 min 59 s gives diff 9 (still valid), while 10 min
	 * gives 10 (expired). Otherwise it instantiates className and feeds it the transfer string.
	 * Any reflection error is logged and null is returned.
	 */
	public final Object getTransferable() {
		boolean isValid = this.data != null && this.timestamp != null;
		
		if (isValid) {
			if (this.tag != 0) {
				// let's see if it's been within the past 10 minutes, otherwise we should not paste it as it expires
				Date now = new Date();
				long diff  = (now.getTime() - this.timestamp.getTime()) / 60000L;
				if (diff >= 10) {
					isValid  = false;
				}
			}
		}
		if (!isValid) {
			return null;
		}
		BBITransferable item = null;
		try {
			// The stored class needs a public no-argument constructor, because newInstance is
			// used.
			Class<BBITransferable> ch = (Class<BBITransferable>) Class.forName(this.className);
			item = ch.newInstance();
			item.fromTransferString(this.data);
		} catch (Exception e) {
			AppLog.logException(e);
		}
		return item;
	}
	
	public final void save() {
		// save and load must use the same pattern, or load's parse fails and the entry is not
		// restored.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		// URL-encoding turns any ';' inside a field into %3B, so load's split(";") gets exactly
		// six parts. This needs className, data, timestamp, storagePath and sourceName to be
		// non-null, because encoding or formatting a null throws.
		String str = String.format(Locale.US, "%d;%s;%s;%s;%s;%s", 
				this.tag, URLEncoder.encode(this.className)
				, URLEncoder.encode(this.data)
				, URLEncoder.encode(df.format(this.timestamp))
				, URLEncoder.encode(this.storagePath),
				URLEncoder.encode(sourceName));
		SharedPreferences sp = AppInitializer.getApplication().getSharedPreferences("clipboard", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		ed.putString("data", str);
		ed.commit();
	}
	
	public final void load() {
		SharedPreferences sp = AppInitializer.getApplication().getSharedPreferences("clipboard", Context.MODE_PRIVATE);
		// A missing key yields "", which splits into a single part, so nothing is loaded.
		String str = sp.getString("data", "");
		try {
			String[] parts = str.split(";");
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
			// Any other part count leaves every field unchanged. The empty catch swallows parse
			// errors, which can happen after some fields have already been assigned.
			if (parts.length == 6) {
				tag = Integer.valueOf((parts[0]));
				this.className = URLDecoder.decode(parts[1]);
				this.data = URLDecoder.decode(parts[2]);
				this.timestamp = df.parse(URLDecoder.decode(parts[3]));
				this.storagePath = URLDecoder.decode(parts[4]);
				this.sourceName = URLDecoder.decode(parts[5]);
			}
		} catch (Exception e) {}
	}
	
	public final int getTag() {
		return this.tag;
	}
	
	public final String getStoragePath() {
		return this.storagePath;
	}

	public final String getSourceName() {
		// "unknown" is the placeholder set by the object constructor, and it is reported as an
		// empty string.
		return "unknown".equals(this.sourceName) ? "" : this.sourceName;
	}
}
