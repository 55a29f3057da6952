/*
 * Image control for club creation that browses the images it already holds instead of fetching
 * them for a club. startBrowsing and getIconListFromId both map the base class's avatar images to
 * their ids in order and ignore the club id argument. startBrowsing then opens the browser
 * activity at the given start index.
 */
package com.zalsabex.club.ui.profile.image;

import android.content.Context;
import android.util.AttributeSet;

import com.veltenex.image.AvatarImageInfo;
import com.veltenex.ui.control.profile.image.BBProfileBaseImageControl;

import java.util.ArrayList;
import java.util.List;

public class BTClubCreateImageControl extends BBProfileBaseImageControl
{

    public BTClubCreateImageControl(Context context)
    {
        super(context);
    }

    public BTClubCreateImageControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BTClubCreateImageControl(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public static final int LOAD_FROM_LIST = -1;

    protected void startBrowsing(Context context, long clubId, int startPageItemId)
    {
        ArrayList<AvatarImageInfo> avatarImages = getAvatarImages();
        ArrayList<Long> iconIds = new ArrayList<Long>();

        for (AvatarImageInfo i: avatarImages)
        {
            iconIds.add(i.id);
        }

        // If the control holds no images, no browser opens, because the activity ignores an empty
        // list.
        BTClubCreateImageBrowserActivity.startBrowsing(context, iconIds, startPageItemId);
    }

    /**
     * Returns the same ordered id list that startBrowsing builds, so page positions match between
     * the two.
     */
    protected List<Long> getIconListFromId(long ClubId)
    {
        ArrayList<AvatarImageInfo> avatarImages = getAvatarImages();
        ArrayList<Long> iconIds = new ArrayList<Long>();

        for (AvatarImageInfo i: avatarImages)
        {
            iconIds.add(i.id);
        }
        return iconIds;
    }
}
