/*
 * Opens Facebook dialogs that promote the app: a feed post, a share of the user's profile card as
 * a QR payload, and an app request to friends. Each dialog uses the active Session, gets the dark
 * background, and is shown only while LogoutManager reports its activity alive; results go to
 * listeners in this package, which show a toast or only log.
 */
package com.zalsabex.fbshare;

import P.Common.QRCodeGenerate;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.zalsabex.facebook.ColorRes;
import com.zalsabex.facebook.StringResources;
import com.veltenex.media.LogoutManager;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.facebook.Session;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.squareup.wire.ByteString;

public final class FacebookContactHelper {
    public static void showFeedDialog(Activity activity) {
        // Feed post with fixed app name, caption, description, link and picture; the outcome shows
        // a sent or not-sent toast through InviteFeedCompleteListener.
        Bundle params = new Bundle();
        params.putString("name", ResourceHelper.getString(StringResources.LANGUAGE_APP_NAME_DASHBOARD));
        params.putString("caption", ResourceHelper.getString(StringResources.label_fb_invite_caption));
        params.putString("description", ResourceHelper.getString(StringResources.title_invite_join_zalsabex));
        params.putString("link", "http://messenger.example");
        params.putString("picture", "http://cdn.messengerapp.example/client/android/images/fb_post_messenger.png");
        WebDialog feedDialog = new WebDialog.FeedDialogBuilder(activity,
                Session.getActiveSession(), params)
                .setOnCompleteListener(new InviteFeedCompleteListener())
                .build();

        feedDialog.getWindow()
                .setBackgroundDrawableResource(ColorRes.zalsabex_welcome_dark_bg);
        // When the dialog's context is no longer alive, show is skipped and the built dialog is
        // left unused.
        if (LogoutManager.isActivityAlive(feedDialog.getContext())) {
            feedDialog.show();
        }
    }

    public static void shareQrCode(String data, Activity activity) {
        try {
            // The data string's bytes become the token of a QRCodeGenerate message, whose
            // serialized bytes are Base64 encoded below and used in both the link and the picture
            // URL.
            QRCodeGenerate.Builder builder = new QRCodeGenerate.Builder();
            builder.style(0);
            // getBytes uses the platform default charset.
            builder.token(ByteString.of(data.getBytes()));
            // URL_SAFE replaces + and / and NO_WRAP leaves out the line break, so the payload can
            // sit in a query value and a URL path.
            String str = Base64.encodeToString(builder.build().toByteArray(), Base64.URL_SAFE | Base64.NO_WRAP);
            FacebookDialog.ShareDialogBuilder shareBuilder = new FacebookDialog.ShareDialogBuilder(activity);
            shareBuilder.setName(ResourceHelper.getString(StringResources.label_fb_add_me_on_zalsabex))
                    .setDescription(ResourceHelper.getString(StringResources.label_fb_scan_qr))
                    .setLink("http://fbcallback.messenger.example/getpage" + "?lang=en&type=profilecard&card="
                            + str)
                    .setPicture("http://qr.messenger.example/" + str);
            // canPresent is false when the installed Facebook app cannot show the native share
            // dialog; the code then falls back to a web feed dialog with the same name,
            // description, link and picture.
            if (shareBuilder.canPresent()) {
                shareBuilder.build().present();
            }
            else {
                Bundle params = new Bundle();
                params.putString("name", ResourceHelper.getString(StringResources.label_fb_add_me_on_zalsabex));
                params.putString("caption", "messenger.example");
                params.putString("description", ResourceHelper.getString(StringResources.label_fb_scan_qr));
                params.putString("link",
                        "http://fbcallback.messenger.example/getpage" + "?lang=en&type=profilecard&card=" + str);
                params.putString("picture", "http://qr.messenger.example/" + str);
                // The fallback's result is only logged through InviteResultLogger, with no toast.
                WebDialog feedDialog = new WebDialog.FeedDialogBuilder(activity,
                        Session.getActiveSession(), params)
                        .setOnCompleteListener(new InviteResultLogger())
                        .build();
                feedDialog.getWindow().setBackgroundDrawableResource(ColorRes.zalsabex_welcome_dark_bg);
                if (LogoutManager.isActivityAlive(feedDialog.getContext())) {
                    feedDialog.show();
                }
            }
        }
        catch (OutOfMemoryError e) {
            AppLog.logException(e);
        }
        catch (NullPointerException e) {
            AppLog.logException(e);
        }
    }

    public static void showRequestsDialog(Activity activity, String friendId) {
        Bundle params = new Bundle();
        params.putString("message", ResourceHelper.getString(StringResources.title_invite_join_zalsabex));

        // With no friend id the request is built without a "to" parameter, leaving the choice of
        // recipients to the dialog.
        if (!TextUtils.isEmpty(friendId)) {
            params.putString("to", friendId);
        }

        WebDialog requestsDialog = new WebDialog.RequestsDialogBuilder(activity,
                Session.getActiveSession(), params)
                .setOnCompleteListener(new InviteRequestCompleteListener())
                .build();

        requestsDialog.getWindow()
                .setBackgroundDrawableResource(ColorRes.zalsabex_welcome_dark_bg);
        if (LogoutManager.isActivityAlive(requestsDialog.getContext())) {
            requestsDialog.show();
        }
    }
}
