/*
 * When run, this opens the Facebook feed dialog for a forum thread. start builds a parameter
 * bundle from the share info and the thread link, picks a preview picture by image type, and shows
 * the dialog only if its context is still alive. When the dialog completes, the listener shows a
 * success toast and logs a tracking event if a post id came back. It also reports any exception
 * and hides the loading overlay.
 */
package com.zalsabex.bars.share;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalsabex.bars.R;
import com.veltenex.config.ServerConfig;
import com.veltenex.data.chat.BBForumShareInfo;
import com.veltenex.common.Tracker;
import com.veltenex.common.BaseRunnable;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.manager.ActivityStateChecker;
import com.veltenex.manager.LoginSession;
import com.veltenex.ui.control.LoadingOverlay;
import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.widget.WebDialog;

class BTBarShareProxy$ForumShareRunnable extends BaseRunnable
{
  BBForumShareInfo bbForumShareInfo;
  Context context;
  private String mUrl;

  public BTBarShareProxy$ForumShareRunnable(Context context, BBForumShareInfo bbForumShareInfo, String url)
  {
    this.bbForumShareInfo = bbForumShareInfo;
    this.mUrl = url;
    this.context = context;
  }

  protected void start()
  {
    // Without share info nothing is built or shown, and the loading overlay is hidden only by the
    // completion listener below.
    if (this.bbForumShareInfo != null)
    {
      Bundle bundle = new Bundle();
      bundle.putString("name", this.bbForumShareInfo.getTitle());
      bundle.putString("description", this.bbForumShareInfo.getDescription());
      bundle.putString("link", this.mUrl);
      String pictureUrl = null;
      // The preview picture depends on how the thread image is stored
      switch (this.bbForumShareInfo.getImageType())
      {
      case URL:
        pictureUrl = this.bbForumShareInfo.getImageUrl();
        break;
      case SERVER_IMAGE:
        pictureUrl = ServerConfig.IMAGE_SERVER_URL + "/" + this.bbForumShareInfo.getImageId();
        break;
      case NONE:
        pictureUrl = "http://cdn.example/client/app/images/forum_thread_img_facebook_default.png";
        break;
      default:
        break;
      }
      // This also covers the default case, which leaves pictureUrl null, and an empty image URL;
      // in both cases the picture key is left out.
      if (!TextUtils.isEmpty(pictureUrl))
        bundle.putString("picture", pictureUrl);
      WebDialog dialog = new WebDialog.FeedDialogBuilder(this.context, Session.getActiveSession(), bundle).setOnCompleteListener(new WebDialog.OnCompleteListener()
      {
        @Override
        public void onComplete(Bundle resultBundle, FacebookException exception)
        {
          // Success needs no exception, a result bundle and a non-empty post_id. Any other
          // completion skips the toast and the tracking event.
          if ((exception == null) && (resultBundle != null) && (!TextUtils.isEmpty(resultBundle.getString("post_id"))))
          {
            ToastHelper.show(R.string.label_share_successfully);
            Tracker.logEvent(String.valueOf(BTBarShareProxy$ForumShareRunnable.this.bbForumShareInfo.getThreadId()), "forum_sharing_thread_fb", LoginSession.getUserId());
          }
          // The overlay is hidden after this whether the share succeeded, failed or ended without
          // a post id.
          if (exception != null)
            Tracker.logException(exception);
          LoadingOverlay.hide(BTBarShareProxy$ForumShareRunnable.this.context);
        }
      }).build();
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#88000000")));
      // The dialog is not shown when its context is no longer alive.
      if (ActivityStateChecker.isAlive(dialog.getContext()))
        dialog.show();
    }
  }
}
