/*
 * Holds the draft of a club post (message, tagged user ids, images, location, post type and flags)
 * and saves or restores part of it through an Android Bundle. toBundle writes the message, type,
 * tags, an encoded image string and, when set, the location's transfer string. fromBundle reads
 * the same keys back through the setters. The public flag, edited flag and extra data are not
 * written, so they keep their defaults in a restored copy. The club id is fixed at construction
 * and is not stored in the bundle either.
 */
package com.zalsabex.club.data;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.zalsabex.club.ui.buzz.post.BTClubBuzzBasePostView.BuzzPostExtraInfo;
import com.veltenex.k.GeoLocation;

import java.util.ArrayList;
import java.util.List;

public class BuzzPostInfo {
	
	/**
	 * These keys are shared by toBundle and fromBundle; changing one stops bundles saved under the
	 * old key from restoring that field.
	 */
	private static final String KEY_TYPE = "KEY_TYPE";
	private static final String KEY_MESSAGE = "KEY_MESSAGE";
	private static final String KEY_TAGS = "KEY_TAGS";
	private static final String KEY_LOCATION = "KEY_LOCATION";
	private static final String KEY_IMAGES = "KEY_IMAGES";
	
	private String msg;
	private ArrayList<Integer> mentionFriends;
	private boolean isPublic = false;
	private GeoLocation currentLocation;
	
	private List<Pair<String, String>> images;
	
	private boolean edited = false;
	private int postType;
	private final int clubId;
	
	public BuzzPostInfo(int clubId) {
		this.clubId = clubId;
	}
	
	/**
	 * A null bundle leaves every field at its default, the same as the one-argument constructor.
	 */
	public BuzzPostInfo(int clubId, Bundle bundle) {
		this.clubId = clubId;
		if (bundle!=null) {
			fromBundle(bundle);
		}
	}
	
	public Bundle toBundle() {
		Bundle bundle = new Bundle();
		bundle.putString(KEY_MESSAGE, getMessage());
		bundle.putInt(KEY_TYPE, getPostType());
		bundle.putIntegerArrayList(KEY_TAGS, getTagUsers());
		// Each image pair is written as "first_second;". Both parts are percent-encoded, so a '_'
		// or ';' inside them does not change how decoding splits.
		bundle.putString(KEY_IMAGES, encodeImageList());
		if(getLocation()!=null){
			bundle.putString(KEY_LOCATION,getLocation().toTransferString() );
		}
		return bundle;
	}
	
	private String encodeImageList() {
		List<Pair<String, String>> imgList = getImages();
		// Null images write a null string, which decodeImageList turns back into null. An empty
		// list writes an empty string, which also decodes to null, so an empty list comes back as
		// null after a round trip.
		if (imgList == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder("");
		for (Pair<String, String> img : imgList) {
			sb.append(encodeImagePart(img.first)).append("_").append(encodeImagePart(img.second)).append(";");
		}
		return sb.toString();
	}
	
	private static String encodeImagePart(String part) {
		// Uri.encode leaves '_' unescaped, so it is replaced with %5F here, and Uri.decode turns
		// %5F back into '_'. Example: a_b becomes a%5Fb.
		String encoded = Uri.encode(part);
		return encoded == null ? null : encoded.replace("_", "%5F");
	}
	
	private List<Pair<String, String>> decodeImageList(String encoded) {
		if (TextUtils.isEmpty(encoded)) {
			return null;
		}
		List<Pair<String, String>> decoded = new ArrayList<Pair<String,String>>();
		for (String s : encoded.split(";")) {
			if (!TextUtils.isEmpty(s)) {
				// Example: "x%5Fy_z;" splits on ';' into "x%5Fy_z", then on '_' into "x%5Fy" and
				// "z", giving the pair (x_y, z). An empty second part is written as "a_", and
				// split drops the trailing empty piece, which is why one piece yields ("a", "").
				// Pieces with more than two parts are dropped.
				String[] val = s.split("_");
				if (val.length == 2) {
					decoded.add(new Pair<String, String>(Uri.decode(val[0]), Uri.decode(val[1])));
				}
				else if (val.length == 1) {
					decoded.add(new Pair<String, String>(Uri.decode(val[0]), ""));
				}
			}
		}
		return decoded;
	}
	
	public void fromBundle(Bundle bundle) {
		setMessage(bundle.getString(KEY_MESSAGE));
		// A missing type key reads as 0.
		setPostType(bundle.getInt(KEY_TYPE, 0));
		setTagUsers(bundle.getIntegerArrayList(KEY_TAGS));
		setImages(decodeImageList(bundle.getString(KEY_IMAGES)));
		String loc = bundle.getString(KEY_LOCATION);
		// The location is only replaced when a non-empty string was stored; otherwise the current
		// value is kept.
		if (!TextUtils.isEmpty(loc)) {
			GeoLocation location = new GeoLocation();
			location.fromTransferString(loc);
			setLocation(location);
		}
	}

	public String getMessage() {
		return msg;
	}

	public ArrayList<Integer> getTagUsers() {
		return mentionFriends;
	}
	
	public GeoLocation getLocation() {
		return currentLocation;
	}

	public void setMessage(String _msg) {
		msg = _msg;
	}

	public void setTagUsers(ArrayList<Integer> _userids) {
		mentionFriends = _userids;
	}
	
	public void setLocation(GeoLocation _location) {
		 currentLocation = _location;
	}

	public int getClubId() {
		return clubId;
	}

	public boolean isEdited() {
		return edited;
	}

	public void setEdited(boolean edited) {
		this.edited = edited;
	}
	
	public int getPostType() {
		return postType;
	}

	public void setPostType(int postType) {
		this.postType = postType;
	}
	
	private BuzzPostExtraInfo data;
	
	public void setData(BuzzPostExtraInfo data) {
		this.data = data;
	}
	
	public BuzzPostExtraInfo getData() {
		return this.data;
	}

	public List<Pair<String, String>> getImages() {
		return images;
	}

	public void setImages(List<Pair<String, String>> images) {
		this.images = images;
	}
	
	public boolean isEmpty() {
		// Tags, location and type are not considered, so a post with only a location counts as
		// empty.
		return TextUtils.isEmpty(msg) && (images == null || images.isEmpty());
	}

	public boolean isPublic() {
		return isPublic;
	}

	public void setPublic(boolean isPublic) {
		this.isPublic = isPublic;
	}
}
