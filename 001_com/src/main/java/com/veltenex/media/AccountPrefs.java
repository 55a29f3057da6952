/*
 * Keeps the signed-in account's profile, a feedback draft and a short-lived login progress record
 * in three private SharedPreferences files of the application. The profile is stored as JSON under
 * one key. It is read back either on the caller's thread or through a background task that hands
 * the result to the main thread, and loadUserInfo turns it into the fuller user record by its user
 * id. The login record carries a time stamp and is returned only within 240 seconds of being
 * written; a read after that erases it. The last group of methods forwards to the first under
 * other names.
 */
package com.veltenex.media;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Pair;

import com.veltenex.app.AppInitializer;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResultRunnable;
import com.veltenex.util.TimeUtils;

import org.json.JSONException;

public final class AccountPrefs
{
    public static BBUserInfo loadUserInfo()
    {
        BBMyInfo info = loadMyInfo();
        BBUserInfo userInfo = null;

        if (info == null)
        {
            userInfo = null;
        }
        else
        {
            // Reached only when a profile is stored; the user record is looked up through
            // UserInfoManager by the stored user id, and a missing profile gives null.
            int uid = info.getUserId();
            userInfo = UserInfoManager.getInstance().loadUserInfo(uid);
        }
        return userInfo;
    }

    public static void loadMyInfoAsync(ResultRunnable callback)
    {
        // load from the preferences
        BackgroundTasks.getInstance().post(new LoadMyInfoTask(callback));
    }

    public static BBMyInfo loadMyInfo()
    {
        Application mainApplication = AppInitializer.getApplication();
        SharedPreferences sharedPreferences = mainApplication.getSharedPreferences(
                "myinfo", Context.MODE_PRIVATE);

        try
        {
            // A missing value reads as the empty default and yields null, as does JSON that fails
            // to parse, which is only logged.
            String jsonInfo = sharedPreferences.getString("value", "");
            if (!jsonInfo.isEmpty())
            {
                BBMyInfo info = new BBMyInfo();
                info.fromJSON(jsonInfo);
                AppLog.debug("loading info:%s", info);

                return info;
            }
        }
        catch (JSONException e)
        {
            AppLog.logException(e);
        }

        return null;
    }

    public static void saveMyInfo(BBMyInfo info)
    {
        AppLog.debug("Save:%s", info);

        Application mainApplication = AppInitializer.getApplication();

        SharedPreferences sharedPreferences = mainApplication.getSharedPreferences(
                "myinfo", Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();

        try
        {
            // If toJSON throws, nothing is put and commit still runs, so the previously stored
            // profile stays as it was.
            editor.putString("value", info.toJSON());
        }
        catch (JSONException e)
        {
            AppLog.logException(e);
        }

        // commit writes synchronously, so the calling thread waits for the write to finish.
        editor.commit();
    }

    public static void saveFeedback(String titleString, String commentString, String emailString)
    {
        Application mainApplication = AppInitializer.getApplication();

        SharedPreferences sharedPreferences = mainApplication.getSharedPreferences(
                "myFeedback", Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();

        // Only the comment decides: a null comment blanks all three fields, otherwise the three
        // values are stored as given.
        if (commentString == null)
        {
            editor.putString("feedback_title", "");
            editor.putString("feedback_comment", "");
            editor.putString("feedback_email", "");
        }
        else
        {
            editor.putString("feedback_title", titleString);
            editor.putString("feedback_comment", commentString);
            editor.putString("feedback_email", emailString);
        }

        editor.commit();
    }

    public static void saveLoginCache(Bundle data)
    {
        Application mainApplication = AppInitializer.getApplication();

        SharedPreferences sharedPreferences = mainApplication.getSharedPreferences(
                "login_cache", Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();

        if (data == null)
        {
            editor.clear();
            editor.commit();
        }
        else
        {
            // The bundle's current_user value is stored under the key current_uid, which is where
            // getLastLoginState reads it back.
            editor.putString("current_number", data.getString("current_number"));
            editor.putInt("current_state", data.getInt("current_state"));
            editor.putInt("current_uid", data.getInt("current_user"));
            // This stamp starts the 240-second window checked in getLastLoginState.
            editor.putInt("time", TimeUtils.getCurrentSeconds());

            editor.commit();
        }
    }

    public static Pair<Integer, Pair<String, Integer>> getLastLoginState()
    {
        int savedstate;
        String phone;

        Application context = AppInitializer.getApplication();

        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "login_cache", Context.MODE_PRIVATE);
        int lastLogin = sharedPreferences.getInt("time", 0);
        AppLog.debug("attempt to get last login time %d", lastLogin);

        // Example: stamp 1000, now 1241 gives 1240 < 1241, so the cache is cleared and (-1, null)
        // returned; at now 1240 the stored values are still returned. A cache never written has
        // stamp 0 and is treated as expired.
        if (lastLogin + 240 < TimeUtils.getCurrentSeconds())
        {
            // invalidate the cache, reset the state
            saveLoginCache(null);
            return new Pair<>(-1, null);
        }
        else
        {
            phone = sharedPreferences.getString("current_number", "");
            savedstate = sharedPreferences.getInt("current_state", -1);
            int savedRegKey = sharedPreferences.getInt("current_uid", 0);
            return new Pair<>(savedstate, new Pair<>(phone, savedRegKey));
        }
    }

    // The names under which the splash, registration and chat proxy screens call the members above.

    public static void setMyInfoCallback(ResultRunnable callback)
    {
        // Both listener setters only start the asynchronous load; the callback later runs on the
        // main thread with the loaded profile or null.
        loadMyInfoAsync(callback);
    }

    public static void setLoginListener(ResultRunnable callback)
    {
        loadMyInfoAsync(callback);
    }

    public static BBMyInfo getMyInfo()
    {
        return loadMyInfo();
    }

    public static Pair<Integer, Pair<String, Integer>> getRegistrationState()
    {
        return getLastLoginState();
    }

    public static void saveRegistrationState(Bundle data)
    {
        saveLoginCache(data);
    }
}
