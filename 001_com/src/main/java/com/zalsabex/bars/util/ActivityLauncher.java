/*
 * Static helpers that open screens by asking Router for the activity class registered under a
 * string key, then fill in the intent extras and start it.
 */
package com.zalsabex.bars.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.data.chat.Router;

public class ActivityLauncher
{
    public static void userProfile(Context context, int userId)
    {
        Class<?> cls = Router.getInstance().getActivityClass("BTUserInfoActivity");
        
        Intent i = new Intent();
        i.setClass(context, cls);
        // The profile screen receives the user id under "userid" and the fixed source value 12.
        i.putExtra("userid", userId);
        i.putExtra("source", 12);
        context.startActivity(i);
    }
    
    public static void browser(Context context, String url, String caption)
    {
        Class<?> cls = Router.getInstance().getActivityClass("BT_WEB_VIEW_ACTIVITY");
        Intent i = new Intent();
        i.setClass(context, cls);

        Bundle bundle = new Bundle();
        // The web view receives its extras in a Bundle: the address, the caption and -1 under
        // "b.paid".
        bundle.putString("b.url", url);
        bundle.putString("b.cap", caption);
        bundle.putInt("b.paid", -1);
        i.putExtras(bundle);
        
        context.startActivity(i);
    }
    
    public static void doodle(Activity ctx, String path)
    {
        Class<?> nextActivity = Router.getInstance().getActivityClass("BT_DOODLE_ACTIVITY");
        Intent intent = new Intent();
        intent.setClass(ctx, nextActivity);

        Bundle args = new Bundle();
        args.putString("image_uri_intent", path);

        intent.putExtras(args);
        // Needs an Activity rather than a Context, since the result comes back to that activity's
        // onActivityResult with request code 1200.
        ctx.startActivityForResult(intent, 1200);
    }
    
    public static void homeMenuActivity(Context src)
    {
        Class<?> cls = Router.getInstance().getActivityClass("BT_HOME_ACTIVITY");
        Intent i = new Intent();
        i.setClass(src, cls);
        src.startActivity(i);
    }
}
