/*
 * Static entry points for sharing a forum thread. A thread can have its link copied, be posted to
 * buzz by event or through a post screen, be sent to a chat selection screen, or be published to
 * Facebook. Each path turns the share info into a thread URL or a transfer string. It then hands
 * that to a shared manager, to the event bus, or to an activity resolved by name. The Facebook
 * path chains SDK setup, login, a publish permission request and then the feed dialog runnable.
 */
package com.zalsabex.bars.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalsabex.social.auth.SocialSdkInitializer;
import com.zalsabex.social.SocialAuthManager;
import com.veltenex.data.chat.BBForumShareInfo;
import com.veltenex.manager.helper.ClassResolver;
import com.veltenex.manager.ShareManager;
import com.veltenex.event.bus.data.EventData;
import com.veltenex.event.bus.EventCenter;
import com.veltenex.event.bus.EventTarget;
import com.veltenex.common.BaseRunnable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BTBarShareProxy
{
  public static final String BUNDLE_BUZZ_POST_CONTENT_STRING = "content_string_forum";
  public static final String BUNDLE_BUZZ_POST_KEY_TYPE = "post_type";
  public static final int BUZZ_POST_TYPE_FORUM_SHARE = 11;

  public static void copyLink(BBForumShareInfo info)
  {
    String threadUrl = getThreadUrl(info.getThreadId());
    ShareManager.getInstance().copyToClipboard(threadUrl);
  }

  /**
   * The link is a fixed prefix followed by the decimal thread id, so thread 42 gives the prefix
   * plus "42".
   */
  private static String getThreadUrl(long threadId)
  {
    StringBuilder builder = new StringBuilder("http://forum.example/go/");
    builder.append(threadId);
    return builder.toString();
  }

  public static void shareThreadToBuzz(BBForumShareInfo info)
  {
    // The share info travels as its transfer string inside an event addressed to the UI target.
    EventCenter.post("buzz_ui_post", new EventData(8, "forum", info.toTransferString()), EventTarget.UI);
  }

  public static void shareToBuzz(Context context, BBForumShareInfo info)
  {
    Class activityClass = ClassResolver.resolve("BtBuzzPostActivity");
    Intent intent = new Intent(context, activityClass);
    intent.putExtra(BUNDLE_BUZZ_POST_KEY_TYPE, BUZZ_POST_TYPE_FORUM_SHARE);
    intent.putExtra(BUNDLE_BUZZ_POST_CONTENT_STRING, info.toTransferString());
    context.startActivity(intent);
  }

  public static void shareToChat(Context context, BBForumShareInfo info)
  {
    // The share info is stored before the selection activity starts, so it is already in place
    // when that screen opens.
    ShareManager.getInstance().setPendingShareInfo(info);
    Class activityClass = ClassResolver.resolve("BT_CHAT_SELECTION_ACTIVITY");
    Intent intent = new Intent();
    intent.setClass(context, activityClass);
    context.startActivity(intent);
  }

  public static void shareToFacebook(Activity activity, BBForumShareInfo info)
  {
    String threadUrl = getThreadUrl(info.getThreadId());
    // The login callback keeps only a weak reference, so it does not keep the activity alive, and
    // it skips the permission request if the activity is gone.
    final WeakReference<Activity> activityReference = new WeakReference<Activity>(activity);
    final BTBarShareProxy$ForumShareRunnable forumShareRunnable = new BTBarShareProxy$ForumShareRunnable(activity, info, threadUrl);
    // After login, ask for the publish permission and then open the share dialog
    BaseRunnable loginCallback = new BaseRunnable()
    {
      protected final void start()
      {
        ArrayList<String> permissions = new ArrayList<String>();
        permissions.add("publish_actions");
        Activity currentActivity = activityReference.get();
        if (currentActivity != null)
          SocialAuthManager.getInstance().requestPermissions(currentActivity, forumShareRunnable, permissions, true);
      }
    };
    SocialSdkInitializer.initialize();
    SocialAuthManager.getInstance().login(activity, true, loginCallback);
  }
}
