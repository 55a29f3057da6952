/*
 * Shares a forum thread described by a ForumShareInfo through a buzz post screen, a chat recipient
 * screen, a UI event bus, a Facebook feed dialog or the clipboard. Screens are found by looking up
 * activity classes in Router by string key. The buzz and chat paths carry the thread as the string
 * returned by toTransferString(). The Facebook and copy-link paths build the thread URL from the
 * thread id through getThreadUrl.
 */
package com.zalsabex.bars.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.veltenex.app.AppConfig;
import com.veltenex.chat.item.ForumItem;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.data.chat.Router;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.bus.event.data.ShareRequestData;
import com.facebook.Session;
import com.facebook.widget.WebDialog;

public class BTBarShareProxy
{

    public static final String BUNDLE_BUZZ_POST_KEY_TYPE = "post_type";
    
    public static final String BUNDLE_BUZZ_POST_CONTENT_STRING = "content_string_forum";
    /**
     * Post type used when sharing a forum thread to buzz.
     */
    public static final int BUZZ_POST_TYPE_FORUM_SHARE = 11;
    
    public static void shareToBuzz(Context context, ForumShareInfo info){
     // Share to buzz APIs
        String buzzClassString = "BT_BUZZ_POST_ACTIVITY";
        // The activity is found by string key, so renaming the key breaks the lookup at run time
        // rather than at compilation.
        Class<? extends Activity> buzzActivity = (Class<? extends Activity>) Router.getInstance()
                .getActivityClass(buzzClassString);
        Intent buzzIntent = new Intent(context, buzzActivity);
        // The extras use the public keys declared above, so a receiver has to read them with the
        // same constants.
        buzzIntent.putExtra(BUNDLE_BUZZ_POST_KEY_TYPE, BUZZ_POST_TYPE_FORUM_SHARE);
        buzzIntent.putExtra(BUNDLE_BUZZ_POST_CONTENT_STRING, info.toTransferString()); // the content
        context.startActivity(buzzIntent);
    }
    
    public static void shareToChat(Context context, ForumShareInfo info){
        // Share forum thread as an item
        ForumItem item = new ForumItem();
        // The item is filled by round-tripping the transfer string, so ForumItem must be able to
        // parse what ForumShareInfo writes.
        item.fromTransferString(info.toTransferString());
        // The item is placed on the clipboard and persisted before the selection screen is
        // started.
        ClipboardHelper.getInstance().setCopiedTransferableAndPersist(item);
        
        String f_activity ="BT_CHAT_SELECTION_ACTIVITY";

        Class<?> className = Router.getInstance().getActivityClass(f_activity);
        
        Intent bt_chat_select_Intent = new Intent();
        bt_chat_select_Intent.setClass(context, className);
        context.startActivity(bt_chat_select_Intent);
    }
    
    public static void shareThreadToBuzz(ForumShareInfo info){
        // Unlike shareToBuzz, this starts no activity; it only fires an event named buzz_ui_post
        // on the UI bus.
        ShareRequestData forumBuzzEvent = new ShareRequestData(8, "forum", info.toTransferString());
        EventBus2.fireEvent("buzz_ui_post", forumBuzzEvent, EventBusType.UI_BUS);
    }
    
    public static void shareToFacebook(Activity activity, ForumShareInfo info){
        String threadUrl = getThreadUrl(info.getThreadId());
        Bundle params = new Bundle();
        
        /** Set facebook share fields. **/
        // set title field
        String title = info.getTitle();
        // Titles longer than 50 characters are cut to their first 50, so a 72-character title
        // keeps characters 0 to 49.
        if (title.length() > 50){
            title = title.substring(0, 50);
        }
        params.putString("name", title);
        
        // set description text
        params.putString("description", info.getDescription());
        
        // set thread url
        params.putString("link", threadUrl);
        
        // set picture
        String imageUrl = null;
        // The image source depends on the image type; any type not listed leaves imageUrl null.
        switch (info.getImageType()){
            case URL_IMAGE:
            {
                imageUrl = info.getImageUrl();
                break;
            }
            case IMAGE_ID_IMAGE:
            {
                // Image ids are resolved against the configured file server address, with a slash
                // as separator.
                imageUrl = AppConfig.fileServerAddress + "/" + info.getImageId();
                break;
            }
            case BAR_ID_IMAGE:
            {
                imageUrl = "http://cdn.chatapp.example/client/app/images/forum_thread_img_facebook_default.png";
                break;
            }
            default:
            {
                break;
            }
        }
        // A null or empty image URL leaves the picture field out of the dialog parameters.
        if (!TextUtils.isEmpty(imageUrl)){
            params.putString("picture", imageUrl);
        }
        
        // show dialog
        new WebDialog.FeedDialogBuilder(activity, Session.getActiveSession(), params).build().show();
    }
    
    public static void copyLink(ForumShareInfo info){
        String url = getThreadUrl(info.getThreadId());
        ClipboardHelper.getInstance().copyText(url);
    }
    
    private static String getThreadUrl(long threadId){
        // The thread id is appended to a fixed path, so thread 42 gives a URL ending in /go/42.
        return "http://forum.chatapp.example/go/" + threadId;
    }
}
