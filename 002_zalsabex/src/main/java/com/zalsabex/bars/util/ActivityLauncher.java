/*
 * Static helpers that each build an explicit Intent for an activity class, which Router looks up
 * by a name string, add any extras and start it from the given context. Only doodle waits for a
 * result, which is why it needs an Activity rather than a plain Context.
 */
package com.zalsabex.bars.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.data.chat.Router;

public class ActivityLauncher {
    public static void userProfile(Context context, int userId) {
        Class<?> clazz = Router.getInstance().getActivityClass("BTUserInfoActivity");
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        intent.putExtra("userid", userId);
        // The fixed source value 12 is sent with every profile launch.
        intent.putExtra("source", 12);
        context.startActivity(intent);
    }

    public static void browser(Context context, String url, String cap) {
        Class<?> clazz = Router.getInstance().getActivityClass("BT_WEB_VIEW_ACTIVITY");
        Intent intent = new Intent();
        intent.setClass(context, clazz);

        // The URL and caption travel in a Bundle under "b.url" and "b.cap", with "b.paid" fixed at
        // -1.
        Bundle bundle = new Bundle();
        bundle.putString("b.url", url);
        bundle.putString("b.cap", cap);
        bundle.putInt("b.paid", -1);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    public static void doodle(Activity context, String filePath) {
        Class<?> clazz = Router.getInstance().getActivityClass("BT_DOODLE_ACTIVITY");
        Intent intent = new Intent();
        intent.setClass(context, clazz);

        Bundle bundle = new Bundle();
        bundle.putString("image_uri_intent", filePath);
        intent.putExtras(bundle);

        // Request code 1200 is returned with the result to the calling activity's
        // onActivityResult, so the result handler there must match on that value.
        context.startActivityForResult(intent, 1200);
    }

    /**
     * Starts the home activity with no extras.
     */
    public static void homeMenuActivity(Context context) {
        Class<?> clazz = Router.getInstance().getActivityClass("BT_HOME_ACTIVITY");
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        context.startActivity(intent);
    }
}
