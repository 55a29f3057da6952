/*
 * Shares a forum item through a Facebook feed dialog, building the post fields from the item's
 * title, content and the given link. start() does nothing when the item is null. Otherwise it
 * picks a picture URL by image type, attaches a completion listener, dims the dialog background,
 * and shows the dialog only if its context passes ContextChecker.isValid. On completion, a
 * non-empty post_id triggers a success toast and a report keyed by the item's thread id. Any error
 * is logged, and the soft keyboard is hidden after every completion.
 */
package com.zalsabex.bars.share;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalsabex.bars.R;
import com.veltenex.app.AppConfig;
import com.veltenex.chat.item.ForumItem;
import com.veltenex.manager.ContextChecker;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ErrorLogger;
import com.veltenex.util.ReportScheduler;
import com.veltenex.ui.control.InputMethodUtil;
import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.widget.WebDialog;

class ForumShareRunnable extends CancelableRunnable
{

    /**
     * The anonymous completion listener reads this field as well as start().
     */
    Context context;
    ForumItem bbForumShareInfo;
    private String mUrl;

    public ForumShareRunnable(Context context, ForumItem forumItem, String url)
    {
        bbForumShareInfo = forumItem;
        mUrl = url;
        this.context = context;
    }

    protected void start()
    {
        if (bbForumShareInfo != null)
        {
            Bundle bundle = new Bundle();
            bundle.putString("name", bbForumShareInfo.getTitle());
            bundle.putString("description", bbForumShareInfo.getContent());
            bundle.putString("link", mUrl);
            String pictureUrl = null;
            // Image types other than the three cases below leave pictureUrl null, so no picture
            // key is added.
            switch (bbForumShareInfo.getImageType())
            {
            default:
                break;

            case THUMB_URL:
                pictureUrl = bbForumShareInfo.getThumbUrl();
                break;

            case IMAGE_ID:
                // The URL is the configured base, a slash, then the image id, so id 42 becomes
                // <imageBaseUrl>/42.
                pictureUrl = (new StringBuilder()).append(AppConfig.imageBaseUrl).append("/").append(bbForumShareInfo.getImageId()).toString();
                break;

            case NONE:
                pictureUrl = "http://cdn.app.example/client/images/forum_thread_img_facebook_default.png";
                break;
            }
            // Leaves out the picture key when the URL is null or empty, for example a THUMB_URL
            // item without a thumbnail.
            if (!TextUtils.isEmpty(pictureUrl))
            {
                bundle.putString("picture", pictureUrl);
            }
            // Takes whatever Facebook session is active at the moment start() runs.
            WebDialog dialog = (new WebDialog.FeedDialogBuilder(context, Session.getActiveSession(), bundle)).setOnCompleteListener(new WebDialog.OnCompleteListener() {

                public void onComplete(Bundle bundle, FacebookException error)
                {
                    // A null error alone doesn't count as success. The result bundle must also
                    // carry a non-empty post_id before the toast and the report happen.
                    if (error == null && bundle != null)
                    {
                        String postId = bundle.getString("post_id");
                        if (!TextUtils.isEmpty(postId))
                        {
                            ToastManager.getInstance().showToastWithLogRes(R.string.label_share_successfully);
                            ReportScheduler.sendReport(context, String.valueOf(bbForumShareInfo.getThreadId()), "forum_sharing_thread_fb");
                        }
                    }
                    if (error != null)
                    {
                        ErrorLogger.log(error);
                    }
                    // Runs on every completion, whether the share succeeded, failed or returned no
                    // post id.
                    InputMethodUtil.hideSoftInputForContext(context);
                }
            }).build();
            // The ARGB value #88000000 is black at alpha 0x88, about 53% opacity, so it dims what
            // lies behind the dialog.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#88000000")));
            // Checks the dialog's own context before showing. If that check fails, the built
            // dialog is never shown and the listener doesn't run.
            if (ContextChecker.isValid(dialog.getContext()))
            {
                dialog.show();
            }
        }
    }
}
