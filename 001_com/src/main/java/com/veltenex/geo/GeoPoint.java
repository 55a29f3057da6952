/*
 * Holds a map point with a title and an address, and converts it to and from a semicolon-separated
 * transfer record. toTransferString writes the latitude, the longitude, the URL-encoded title and
 * the URL-encoded address. fromTransferString splits that record on ';' and overwrites the four
 * fields only when it finds exactly four parts. URL encoding turns ';' into "%3B", so an encoded
 * text field never splits the record.
 */
package com.veltenex.geo;

import android.text.TextUtils;

import com.veltenex.config.BBITransferable;
import com.veltenex.util.AppLog;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;

public final class GeoPoint implements BBITransferable {
	public float latitude;

	public float longitude;

	public String title;

	public String address;

	public GeoPoint(float lat, float lon) {
		latitude = lat;
		longitude = lon;
		title = "";
		address = "";
	}

	/**
	 * Narrowing to float keeps about seven significant digits.
	 */
	public GeoPoint(double lat, double lon) {
		this((float) lat, (float) lon);
	}

	public GeoPoint(float lat, float lon, String title, String address) {
		latitude = lat;
		longitude = lon;
		this.title = title;
		this.address = address;
	}

	/**
	 * Leaves title and address null; toTransferString turns a null title into " ".
	 */
	public GeoPoint() {

	}

	@Override
	public final String toString() {
		return address + ", " + "latitude=" + latitude + ", " + "longitude=" + longitude + "}";
	}

	@Override
	public final String toTransferString() {
		String placeName = "";
		if (title == null) {
			placeName = " ";
		}
		else {
			placeName = title;
		}
		String placeAddress = "";
		// A null or empty address falls back to the title text.
		if (TextUtils.isEmpty(address)) {
			placeAddress = placeName;
		}
		else {
			placeAddress = address;
		}
		
		// The title gets one trailing space before encoding, so "Cafe" travels as "Cafe+" and
		// decodes as "Cafe ".
		String encodedPlaceName = URLEncoder.encode(placeName + " ");
		String encodedAddress = URLEncoder.encode(placeAddress);
		// Locale.ENGLISH makes the decimal mark a dot, and %f gives six decimals, so 1.5f becomes
		// "1.500000".
		return String.format(Locale.ENGLISH, "%f;%f;%s;%s", latitude, longitude, encodedPlaceName, encodedAddress);
	}

	@Override
	public final void fromTransferString(String tranString) {
		if (TextUtils.isEmpty(tranString)) return;
		try {
			String [] fields = tranString.split(";");
			// Any other part count leaves the object unchanged.
			if (fields.length == 4){
				latitude = Float.valueOf(fields[0]);
				longitude = Float.valueOf(fields[1]);
				title = URLDecoder.decode(fields[2]);
				address = URLDecoder.decode(fields[3]);
			}
		}catch(Exception e){
			AppLog.logException(e);
		}
	}

	@Override
	public final int getTag() {
		return 2;
	}
}
