/*
 * Queues buzz items for sharing to Facebook and posts them when asked. registerPendingPost turns
 * an item into a BBFBShareItem keyed by item id. checkPendingMap later posts that item to
 * LoopHandler, which calls shareFacebookBuzz to send a link, photo or text feed post if the
 * current token is valid. The pending map is static state that the static synchronized methods
 * guard with the class lock; logout() clears it. activateFacebookBuzz obtains a token with
 * publish_actions, and its callback fires only if the host forwards onActivityResult.
 */
package com.zalsabex.buzz.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.h.Logger;
import com.veltenex.loop.LoopHandler;
import com.veltenex.m.ListenerManager;
import com.veltenex.m.LogoutListener;
import com.veltenex.m.MediaManager;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BBFBBuzzShareHelper implements LogoutListener {

   /**
    * Keyed by buzz item id. Entries are not removed when shared; they stay until cleanItemById,
    * resetPendingMap or logout removes them, so each checkPendingMap call for an id posts it
    * again.
    */
   public static HashMap<Long, BBFBShareItem> sharePendingMap = new HashMap<Long, BBFBShareItem>();
   private static BBFBBuzzShareHelper shareHelper;
   private CallbackManager callbackManager ;

    /**
     * Creates the singleton on first call without locking. The constructor does not keep the
     * context, so the argument of later calls is ignored.
     */
    public static BBFBBuzzShareHelper checkIn(Context ctx) {
        if (shareHelper == null) {
            shareHelper = new BBFBBuzzShareHelper(ctx);
        }

        return shareHelper;
    }

    private BBFBBuzzShareHelper(Context ctx) {
        callbackManager = CallbackManager.Factory.create();
        // Registering as a logout listener is what lets logout() clear the pending map.
        ListenerManager.getInstance().register(this);
    }

    public static synchronized void resetPendingMap() {
        sharePendingMap.clear();
    }

    /**
     * Item type 0 becomes TEXT with the memo as content. Type 1 becomes IMG with the local path of
     * the first media file as content and the memo as description. Type 5 becomes URL with the
     * memo as content and the option as description. Type 1 with no media, and any other type,
     * registers nothing. Registering an id again replaces its earlier entry.
     */
    public static synchronized void registerPendingPost(final BBBuzzItemInfo info) {
        if (info == null) return;

        BBFBShareItem item = null;
        switch (info.getItemType()) {
            case 0:
                item = new BBFBShareItem(BBFBBuzzShareType.TEXT, info.getMemo(), info.getItemId());
                break;
            case 1:
                // The read-only media list is copied into a new list before it is read.
                List<BBBuzzMediaInfo> mediaList = new ArrayList<BBBuzzMediaInfo>(info.getReadonlyMediaList());
                if (mediaList.size() != 0) {
                    String fileId = mediaList.get(0).getFileId();
                    String path = MediaManager.getInstance().getLocalPath(fileId);
                    item = new BBFBShareItem(BBFBBuzzShareType.IMG, path, info.getItemId());
                    item.setDescription(info.getMemo());
                } else
                    return;
                break;
            case 5:
                item = new BBFBShareItem(BBFBBuzzShareType.URL, info.getMemo(), info.getItemId());
                item.setDescription(info.getOption());
                break;
            default:
                return;
        }
        sharePendingMap.put(info.getItemId(), item);
    }

    /**
     * Only schedules the share; shareFacebookBuzz runs later on the LoopHandler outside the class
     * lock, reading the item captured here.
     */
    public static synchronized void checkPendingMap(final long itemId) {
        if (sharePendingMap.containsKey(itemId)) {
            final BBFBShareItem item = sharePendingMap.get(itemId);
            if (item != null) {
                LoopHandler.getInstance().post(new Runnable() {

                    @Override
                    public void run() {
                        BBFBBuzzShareHelper.shareFacebookBuzz(item);
                    }
                });
            }
        }
    }

    /**
     * With a valid token, the callback succeeds at once with a null result. Otherwise the current
     * session is logged out and a login requesting publish_actions starts. Its result reaches the
     * callback only through callbackManager, so onActivityResult must be forwarded.
     */
    public void activateFacebookBuzz(Activity activity, FacebookCallback callback) {
        if (isValid()) {
            callback.onSuccess(null);
        } else {
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().registerCallback(callbackManager, callback);
            List<String> permissions = new ArrayList<String>();
            permissions.add("publish_actions");
            LoginManager.getInstance().logInWithPublishPermissions(activity, permissions);
        }
    }

    static void shareFacebookBuzz(BBFBShareItem item) {
        // Without a valid publish token nothing is sent and no error is reported; the item stays
        // in the pending map.
        if (item != null && BBFBBuzzShareHelper.isValid()) {
            switch (item.getType()) {
                case TEXT:
                    postTextFeed(item.getContent());
                    break;
                case IMG:
                    postImageFeed(item.getContent(), item.getDescription());
                    break;
                case URL:
                    // For URL items, content holds the memo and description holds the option, so
                    // the memo becomes the link URL and the option becomes the link title.
                    String coverImageUrl = item.getContent();
                    postLinkFeed(item.getDescription(), coverImageUrl);
                    break;
                default:
                    break;
            }
        }
    }

    private static void postLinkFeed(String body, String coverImageUrl) {
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentTitle(body)
                .setContentUrl(Uri.parse(coverImageUrl))
                .build();

        // ShareApi posts directly with the current token and shows no dialog; success is logged,
        // cancel is ignored and errors are only logged.
        ShareApi.share(content, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Logger.info("share link feed " + result.getPostId());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Logger.exception(error);
            }
        });

    }

    private static void postImageFeed(String path, String title) {
        // The local file path becomes a file Uri passed as the photo's image URL, and the photo is
        // marked as user generated.
        Uri previewUri = Uri.fromFile(new File(path));
        SharePhoto photo = new SharePhoto.Builder()
                .setImageUrl(previewUri)
                .setCaption(title)
                .setUserGenerated(true)
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();

        ShareApi.share(content, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Logger.info("share image feed " + result.getPostId());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Logger.exception(error);
            }
        });
    }

    private static void postTextFeed(String message) {
        Bundle params = new Bundle();
        params.putString("message", message);
        // Sends an asynchronous Graph API POST to the user's feed with a single message parameter;
        // the raw response is logged whether it succeeded or not.
        GraphRequest post = new GraphRequest(AccessToken.getCurrentAccessToken(),
                "/me/feed",
                params,
                HttpMethod.POST,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        Logger.info("post text feed " + response.getRawResponse());
                    }
                });
        post.executeAsync();
    }

    @Override
    public void logout() {
        // Clears queued items on logout so nothing registered for the previous account is shared.
        resetPendingMap();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be called from the hosting Activity's onActivityResult so the login started in
        // activateFacebookBuzz can deliver its result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public static boolean isValid() {
        // Valid means a current token exists, has not expired and was granted publish_actions.
        return AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired() && AccessToken.getCurrentAccessToken().getPermissions().contains("publish_actions");
    }

    public static synchronized void cleanItemById(long id) {
        // Removing an id that is not queued does nothing.
        sharePendingMap.remove(id);
    }
}
