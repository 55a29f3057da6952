/*
 * Collects a draft club post (message, type, tagged user ids, image pairs and an optional
 * location) and saves it to and restores it from a Bundle. encodeImageList flattens the images
 * into one string and decodeImageList splits it back, while the location travels as GeoPoint's
 * transfer string. The club id, the public and edited flags and the extra data are not written to
 * the Bundle, so they must be set again after restoring.
 */
package com.zalsabex.club.data;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.zalsabex.club.ui.buzz.post.BTClubBuzzBasePostView;
import com.veltenex.geo.GeoPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BuzzPostInfo
{
    /**
     * toBundle and fromBundle must use the same keys, or a restored draft loses that field.
     */
    private final static String KEY_TYPE        = "KEY_TYPE";
    private final static String KEY_MESSAGE     = "KEY_MESSAGE";
    private final static String KEY_TAGS        = "KEY_TAGS";
    private final static String KEY_IMAGES      = "KEY_IMAGES";
    private final static String KEY_LOCATION    = "KEY_LOCATION";

    private boolean isPublic = false;
    private boolean edited = false;
    private int postType;
    private String msg;
    private ArrayList<Integer> mentionFriends;
    private List<Pair<String, String>> images;
    private GeoPoint currentLocation;
    private final int clubId;
    private BTClubBuzzBasePostView.BuzzPostExtraInfo data;

    public BuzzPostInfo(int clubId)
    {
        this.clubId = clubId;
    }

    /**
     * A null Bundle leaves a blank draft, the same as the one-argument constructor.
     */
    public BuzzPostInfo(int clubId, Bundle data)
    {
        this.clubId = clubId;
        if (data != null)
        {
            fromBundle(data);
        }
    }

    /**
     * Images are stored as a null string when the list is null. The location key is left out when
     * there is no location.
     */
    public Bundle toBundle()
    {
        Bundle data = new Bundle();
        data.putString(KEY_MESSAGE, this.getMessage());
        data.putInt(KEY_TYPE, this.getPostType());
        data.putIntegerArrayList(KEY_TAGS, this.getTagUsers());
        data.putString(KEY_IMAGES, encodeImageList());
        if (this.getLocation() != null)
        {
            data.putString(KEY_LOCATION, this.getLocation().toTransferString());
        }

        return data;
    }

    /**
     * Returns null for a null list and an empty string for an empty list. decodeImageList turns
     * both back into null.
     */
    private String encodeImageList()
    {
        String ret = null;
        List<Pair<String, String>> list = this.getImages();
        if (list != null)
        {
            StringBuilder builder = new StringBuilder("");
            Iterator<Pair<String, String>> it = list.iterator();
            while (it.hasNext())
            {
                Pair<String, String> pair = it.next();
                // Each image is stored as "first_second;". For example, ("a","b") and ("c","")
                // become "a_b;c_;". Both parts are percent-encoded, so a '_' or ';' inside them
                // does not change how decoding splits.
                builder.append(encodeImagePart(pair.first)).append("_").append(encodeImagePart(pair.second)).append(";");
            }
            ret = builder.toString();
        }

        return ret;
    }

    /**
     * Uri.encode leaves '_' as it is, so it is escaped by hand here to keep the separator unique.
     * For example, "a_b" becomes "a%5Fb", which Uri.decode turns back into "a_b".
     */
    private static String encodeImagePart(String part)
    {
        String encoded = Uri.encode(part);
        return encoded == null ? null : encoded.replace("_", "%5F");
    }

    private List<Pair<String, String>> decodeImageList(String data)
    {
        List<Pair<String, String>> list = null;

        if (!TextUtils.isEmpty(data))
        {
            list = new ArrayList<>();

            // Blank parts from the trailing ";" are skipped.
            String[]array = data.split(";");
            for (String item : array)
            {
                if (!TextUtils.isEmpty(item))
                {
                    // An image with an empty second part, such as "c_", splits into just ["c"]
                    // because split drops trailing blanks. The length-1 branch turns that back
                    // into ("c",""). Items that split into more than two parts are skipped.
                    String[]info = item.split("_");
                    if (info.length == 2)
                    {
                        list.add(new Pair<>(Uri.decode(info[0]), Uri.decode(info[1])));
                    }
                    else if (info.length == 1)
                    {
                        list.add(new Pair<>(Uri.decode(info[0]), ""));
                    }
                }
            }
        }

        return list;
    }

    /**
     * Overwrites the message, tags and images with what the Bundle holds, which is null when a key
     * is missing, and sets the type to 0 if absent. The location is replaced only when a non-empty
     * string is stored, so an earlier location is otherwise kept.
     */
    public void fromBundle(Bundle data)
    {
        this.setMessage(data.getString(KEY_MESSAGE));
        this.setPostType(data.getInt(KEY_TYPE, 0));
        this.setTagUsers(data.getIntegerArrayList(KEY_TAGS));
        this.setImages(decodeImageList(data.getString(KEY_IMAGES)));
        String locationStr = data.getString(KEY_LOCATION);
        if (!TextUtils.isEmpty(locationStr))
        {
            GeoPoint location = new GeoPoint();
            location.fromTransferString(locationStr);
            this.setLocation(location);
        }
    }

    public String getMessage()
    {
        return msg;
    }

    public ArrayList<Integer> getTagUsers()
    {
        return mentionFriends;
    }

    public GeoPoint getLocation()
    {
        return currentLocation;
    }

    public void setMessage(final String msg)
    {
        this.msg = msg;
    }

    public void setTagUsers(final ArrayList<Integer> users)
    {
        this.mentionFriends = users;
    }

    public void setLocation(final GeoPoint locationInfo2)
    {
        this.currentLocation = locationInfo2;
    }

    public int getClubId()
    {
        return clubId;
    }

    public boolean isEdited()
    {
        return edited;
    }

    public void setEdited(boolean edited)
    {
        this.edited = edited;
    }

    public int getPostType()
    {
        return postType;
    }

    public void setPostType(int postType)
    {
        this.postType = postType;
    }

    public void setData(BTClubBuzzBasePostView.BuzzPostExtraInfo data)
    {
        this.data = data;
    }

    public BTClubBuzzBasePostView.BuzzPostExtraInfo getData()
    {
        return this.data;
    }

    public List<Pair<String, String>> getImages()
    {
        return images;
    }

    public void setImages(List<Pair<String, String>> images)
    {
        this.images = images;
    }

    /**
     * A draft counts as empty when it has no text and no images, even if it has tagged users or a
     * location.
     */
    public boolean isEmpty()
    {
        return TextUtils.isEmpty(msg) && (images == null || images.isEmpty());
    }

    public boolean isPublic()
    {
        return isPublic;
    }

    public void setPublic(boolean aPublic)
    {
        isPublic = aPublic;
    }
}
