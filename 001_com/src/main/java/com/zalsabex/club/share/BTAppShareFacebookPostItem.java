/*
 * Shares the current club as a Facebook link post, with the club name as title, a localized
 * join-invite text as description, the club icon as image and the encrypted club URL as the link.
 */
package com.zalsabex.club.share;

import android.net.Uri;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.event.bus.BannerAdapter;
import com.veltenex.util.ResourceHelper;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class BTAppShareFacebookPostItem extends BTAppShareAppBaseItem {

    public BTAppShareFacebookPostItem() {}

    @Override
    public void onShare() {
        BTClubInfo clubInfo = new BTClubInfo(getClubId());
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentTitle(clubInfo.getName())
                .setContentDescription(ResourceHelper.getString(R.string.label_club_join_invite))
                .setImageUrl(Uri.parse(BannerAdapter.IMAGE_BASE_URL + "/" + clubInfo.getIcon()))
                .setContentUrl(Uri.parse(getEncryptedUrl()))
                .build();
        ShareDialog dialog = new ShareDialog(getActivity());
        dialog.show(content);
    }


}
