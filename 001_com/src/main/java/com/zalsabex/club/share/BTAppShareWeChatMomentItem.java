/*
 * Posts the current club to WeChat Moments with the encrypted club URL and a copy of the club's
 * cached icon file. Unlike the friend-invite items, it logs no tracking event.
 */
package com.zalsabex.club.share;

import android.net.Uri;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.util.BTShareHelper;
import com.veltenex.media.StoragePaths;
import com.veltenex.download.FileCache;
import com.ixtefen.android.gpns.g.Notifier;

import java.io.File;

public class BTAppShareWeChatMomentItem extends BTAppShareAppBaseItem {
    @Override
    public void onShare() {
        BTShareHelper shareHelper = new BTShareHelper(getActivity());

        // copy the club icon to a .jpg file and share that file
        BTClubInfo clubInfo = new BTClubInfo(getClubId());
        // The icon value is used as a file name inside the shared storage folder.
        String imgPath =  StoragePaths.getInstance().getFilePath(String.valueOf(clubInfo.getIcon()));
        FileCache.getInstance().copyFile(imgPath, imgPath + ".jpg");

        try {
            // This path must match the copy target above, since the share uses the .jpg copy and
            // not the original cached file.
            getActivity().startActivity(shareHelper.shareToWeChatMoment(getEncryptedUrl(), Uri.fromFile(new File(imgPath+".jpg"))));
        } catch (BTShareHelper.SharingException e) {
            Notifier.showError(e.getMessage());
        }
    }
}
