/*
 * Builds share intents for chat apps: each method fills an ACTION_SEND intent, finds an installed
 * activity that accepts it and whose class name starts with a given prefix, and pins the intent to
 * that activity, throwing SharingException when none matches. The caller starts the returned
 * intent. shareToBuzz instead targets a class in this app, and isPackageInstalled checks the app
 * behind a share-type code by package name.
 */
package com.zalsabex.club.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class BTShareHelper {

    private final Context mContext;
    public BTShareHelper(Context context) {
        mContext = context;
    }

    public Intent shareToWeChat(String text) throws SharingException {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");

        ActivityInfo activityInfo = resolveShareIntent(intent, "com.tencent.mm.ui.tools.ShareImgUI");
        if (activityInfo == null) {
            throw new SharingException("WeChat Not Installed");
        }

        intent.setClassName(activityInfo.packageName, activityInfo.name);

        return intent;
    }

    public Intent shareToWeChatMoment(String text, Uri streamUri) throws SharingException {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_STREAM, streamUri);
        intent.putExtra("Kdescription", text);
        intent.setType("image/*");

        // Resolution uses this intent's image type, so only activities accepting image sends can
        // match the timeline prefix.
        ActivityInfo activityInfo = resolveShareIntent(intent, "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        if (activityInfo == null) {
            throw new SharingException("WeChat Not Installed");
        }

        intent.setClassName(activityInfo.packageName, activityInfo.name);

        return intent;
    }

    public Intent shareToLine(String text) throws SharingException {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");

        // The prefix is matched against activity class names, so any accepting activity whose
        // class starts with it qualifies, and the first in the query results wins.
        ActivityInfo activityInfo = resolveShareIntent(intent, "jp.naver.line");
        if (activityInfo == null) {
            throw new SharingException("Line Not Installed");
        }

        intent.setClassName(activityInfo.packageName, activityInfo.name);

        return intent;
    }

    public Intent shareToWhatsapp(String text) throws SharingException {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");

        ActivityInfo activityInfo = resolveShareIntent(intent, "com.whatsapp");
        if (activityInfo == null) {
            throw new SharingException("WhatsApp Not Installed");
        }

        intent.setClassName(activityInfo.packageName, activityInfo.name);

        return intent;
    }

    public Intent shareToViber(String text) throws SharingException {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");

        ActivityInfo activityInfo = resolveShareIntent(intent, "com.viber.voip");
        if (activityInfo == null) {
            // With no matching share activity, Viber's launch intent is returned instead; it is a
            // new intent, so it opens the app without the text set above, and only a missing
            // launch intent throws.
            intent = mContext.getPackageManager().getLaunchIntentForPackage("com.viber.voip");
            if (intent == null) {
                throw new SharingException("Viber Not Installed");
            }
        } else {
            intent.setClassName(activityInfo.packageName, activityInfo.name);
        }

        return intent;
    }

    public Intent shareToBuzz(Class<?> target, String url) {
        // No resolution is done here: the intent names the given class directly, so this method
        // never throws SharingException.
        Intent intent = new Intent(mContext, target);
        intent.setType("CLUB_SHARE_2_BUZZ");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        return intent;
    }

    private ActivityInfo resolveShareIntent(Intent intent, String activityNameRule) {
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which an implicit
        // startActivity requires; an empty result gives null.
        List<ResolveInfo> infos = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        ActivityInfo result = null;
        for (ResolveInfo info : infos) {
            if (info.activityInfo.name.startsWith(activityNameRule)) {
                result = info.activityInfo;
                break;
            }
        }
        return result;
    }

    public boolean isPackageInstalled(String shareType) {
        boolean installed = false;
        // A null shareType makes the string switch throw NullPointerException; codes without a
        // case here, such as "0" or "1", report false.
        switch (shareType) {
            case "2":
                try {
                    // getApplicationInfo throws NameNotFoundException when the package is absent,
                    // and each case turns that into false.
                    mContext.getPackageManager().getApplicationInfo("jp.naver.line.android", 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                break;
            case "3":
            case "6":
                try {
                    mContext.getPackageManager().getApplicationInfo("com.tencent.mm", 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                break;
            case "7":
                try {
                    mContext.getPackageManager().getApplicationInfo("com.viber.voip", 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                break;
            case "8":
                try {
                    mContext.getPackageManager().getApplicationInfo("com.whatsapp", 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                break;
        }

        return installed;
    }

    /**
     * Thrown when the app to share to is not installed; the message names it.
     */
    public static class SharingException extends Exception {
        public SharingException(String message) {
            super(message);
        }
    }
}
