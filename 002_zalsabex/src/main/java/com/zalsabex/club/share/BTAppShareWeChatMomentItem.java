/*
 * Shares the club's encrypted URL together with the club icon to WeChat Moments by starting the
 * intent BTShareHelper returns; a SharingException is only logged.
 */
package com.zalsabex.club.share;

import android.content.Intent;
import android.net.Uri;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.util.BTShareHelper;
import com.zalsabex.club.util.BTShareHelper.SharingException;
import com.veltenex.core.FileStorage;
import com.veltenex.core.cache.LocalFileCache;
import com.veltenex.util.Logger;

import java.io.File;

public class BTAppShareWeChatMomentItem extends BTAppShareAppBaseItem {
	@Override
	public void onShare() {
		try{
			BTShareHelper helper = new BTShareHelper(getActivity());

			// Copy the club icon to a .jpg file
			BTClubInfo info = new BTClubInfo(this.getClubId());
			String path = FileStorage.getInstance().getPath(String.valueOf(info.getIcon()));
			// LocalFileCache is asked to place the icon's stored file at the same path plus .jpg,
			// and the share attaches a file URI for that .jpg path rather than the bare one.
			LocalFileCache.getInstance().cacheFile(path, path+".jpg");

			File iconFile = new File(path+".jpg");
			Uri iconUri = Uri.fromFile(iconFile);

			Intent mIntent = helper.shareToWeChatMoment(getEncryptedUrl(), iconUri);
			getActivity().startActivity(mIntent);
		} catch(SharingException se) {
			Logger.log(se.getMessage());
		}
	}
}
