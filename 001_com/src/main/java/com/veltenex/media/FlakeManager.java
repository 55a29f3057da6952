/*
 * Keeps a local table of flakes built from a JSON definition. It refreshes the definition at most
 * once a day, either from a bundled raw resource or from the CDN. Each new or changed entry is
 * stored with its keywords joined into a "|" pattern and its image is downloaded, and entries the
 * definition no longer lists are deleted. matchFlake then checks a text against the flakes valid
 * now and returns the first match's id. The singleton uses double-checked locking on a volatile
 * field and registers for logout, which clears it.
 */
package com.veltenex.media;

import android.text.TextUtils;

import com.zalsabex.RawResources;
import com.veltenex.app.AppConfig;
import com.veltenex.app.BuildSwitches;
import com.veltenex.bean.BBFlakeInfo;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.chat3.ResourceLoader;
import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.download.JsonCallback;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlakeManager extends BaseCacheManager implements LogoutListener
{
    private static volatile FlakeManager       instance           = null;


    
    public static FlakeManager getInstance()
    {
        if (instance == null)
        {
            synchronized (FlakeManager.class)
            {
                if (instance == null)
                {
                    instance = new FlakeManager();
                }
            }
        }
        return instance;
    }

    private FlakeManager()
    {
        this.check();
        LogoutController.getInstance().addListener(this);
    }
    
    @Override
    protected String _getUserProfileName()
    {
        return "flake";
    }


    /*
     * update json definition file periodically
     */
    private JsonCallback definitionCallback = new FlakeDefinitionCallback(this);

    /**
     * Skips the refresh while the stored last update is under 24 hours (86400 s) old, unless this
     * is a debug build. Example: last update at 1000000 s and now 1050000 s gives 1086400, which
     * is later than now, so it aborts. When the stored definition version is below 6, the bundled
     * resource is applied at once; otherwise the CDN copy is downloaded and applied through
     * definitionCallback.
     */
    public final void refreshFlakeDefinitions()
    {
        int ts = this._getInt("last_update_def", 0);

        // allow 24 hour interval
        if (ts + 24 * 3600 > TimeUtils.getCurrentSeconds() && !BuildSwitches.DEBUG)
        {
            AppLog.debug("download flake definition aborted %d %d", ts, TimeUtils.getCurrentSeconds());
            return;
        }

        boolean isInMem = UserDatabase.getInstance().getInt(6) >= 6;
        if (!isInMem)
        {
            JSONObject json = ResourceLoader.loadJsonObject(RawResources.animation);
            this.applyFlakeDefinitions(json);
        }
        else
        {
            AvatarDownloader.getInstance().download(AppConfig.cdnHost + "client/animation/animation.json", "flake.update",
                    definitionCallback);
        }
    }

    /**
     * The update time is saved as soon as the version parses, so even an unchanged version puts
     * off the next download by a day. Only a version newer than the stored one is processed. A
     * JSON error is logged and leaves the stored version as it was, but rows already saved before
     * the error remain.
     */
    void applyFlakeDefinitions(JSONObject json)
    {
        try
        {
            int version = json.getInt("version");

            this._setInt("last_update_def", TimeUtils.getCurrentSeconds());

            int memVersion = UserDatabase.getInstance().getInt(6);
            if (version > memVersion)
            {
                // Holds all stored flakes. Each id found in the JSON is taken out of this list, so
                // whatever is left after the loop is no longer listed and gets deleted.
                List<BBFlakeInfo> flakes = UserDatabase.getInstance().flakeDao.getAll();

                JSONArray animationList = json.getJSONArray("animation_list");
                int length = animationList.length();

                for (int i = 0; i < length; i++)
                {
                    JSONObject obj = animationList.getJSONObject(i);
                    int flakeId = obj.getInt("id");
                    int remoteVersion = obj.getInt("version");
                    String imageId = obj.getString("image");

                    BBFlakeInfo saveObj = UserDatabase.getInstance().flakeDao.getById(flakeId);
                    for (BBFlakeInfo flake : flakes)
                    {
                        if (flake.getFlakeId() == flakeId)
                        {
                            // Breaking right after the remove keeps the for-each iterator from
                            // being used on the changed list.
                            flakes.remove(flake);
                            break;
                        }
                    }

                    // A new or newer entry is rebuilt in full and its image requested; an
                    // unchanged entry only has its image fetched again when the file is missing.
                    if (saveObj == null || saveObj.getVersion() < remoteVersion)
                    {
                        BBFlakeInfo newObj = new BBFlakeInfo();
                        newObj.setFlakeId(flakeId);
                        newObj.setVersion(remoteVersion);
                        downloadFlakeImage(imageId);

                        newObj.setType(obj.getInt("type"));
                        newObj.setRepeat(obj.getBoolean("repeat"));
                        newObj.setImage(imageId);
                        newObj.setValidStart(obj.getString("valid_start"));
                        newObj.setValidDays(obj.getInt("valid_days"));

                        JSONArray keywords = obj.getJSONArray("keywords");
                        int keywordCount = keywords.length();

                        // Example: keywords ["snow", "ice"] give the pattern "snow|ice", which
                        // matchFlake splits on "|" again.
                        StringBuilder regex = new StringBuilder();

                        String connector = "";
                        for (int m = 0; m < keywordCount; m++)
                        {
                            regex.append(connector);
                            regex.append(keywords.getString(m));
                            connector = "|";
                        }
                        newObj.setPattern(regex.toString());
                        UserDatabase.getInstance().flakeDao.save(newObj);
                    }
                    else if (!hasFlakeImage(imageId))
                    {
                        this.downloadFlakeImage(imageId);
                    }
                }

                // Deleting and storing the new version happen only after every entry has parsed.
                deleteFlakes(flakes);
                UserDatabase.getInstance().setInt(6, version);
            }
        }
        catch (Exception e)
        {
            AppLog.logException(e);
        }
    }

    /**
     * The URL is built from the CDN host, the name and the screen density suffix; for "snow" it
     * ends in "client/animation/snow-" followed by the suffix and ".png". The name is checked
     * first because FlakeImageCallback also uses it to build a local file path.
     */
    public final void downloadFlakeImage(String imageName)
    {
        if (!isPlainFileName(imageName))
        {
            AppLog.warn("flake image name ignored %s", imageName);
            return;
        }
        AvatarDownloader.getInstance().download(AppConfig.cdnHost + "client/animation/" + imageName + "-"
                + DisplayUtil.getInstance().getDensitySuffix() + ".png", "flake." + imageName,
                new FlakeImageCallback(this, imageName));
    }

    /**
     * Accepts only non-empty names other than "." and ".." that contain no slash, backslash or
     * NUL, so the name stays a single path segment.
     */
    private static boolean isPlainFileName(String name)
    {
        return name != null && name.length() > 0 && !name.equals(".") && !name.equals("..")
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0;
    }

    private static void deleteFlakes(List<BBFlakeInfo> flakes)
    {
        for (BBFlakeInfo flake : flakes)
        {
            UserDatabase.getInstance().flakeDao.delete(flake);
        }
    }

    /**
     * A flake with no start date is always valid. Otherwise the window starts at the yyyyMMdd
     * start date and lasts validDays days, and both ends are exclusive under Calendar after and
     * before. Example: start day D with 3 days is valid strictly after midnight of D and before
     * midnight of D plus 3. An unparsable start makes the flake invalid.
     */
    public static boolean isFlakeValid(BBFlakeInfo info)
    {
        if (info != null)
        {
            String validStart = info.getValidStart();
            if (TextUtils.isEmpty(validStart))
            {
                // forever
                return true;
            }

            Calendar startTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();
            Calendar now = Calendar.getInstance();
            int validDays = info.getValidDays();

            try
            {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                Date start = format.parse(validStart);
                startTime.setTime(start);
                endTime.setTime(start);
                endTime.add(Calendar.DAY_OF_YEAR, validDays);
            }
            catch (ParseException e)
            {
                return false;
            }

            if (now.after(startTime) && now.before(endTime))
            {
                return true;
            }
            else
            {
                // A repeating flake reuses the same month and day in the current year; a
                // non-repeating one is deleted once its window has passed.
                if (info.isRepeat())
                {
                    // Only the year changes, so a repeating flake reopens on the same month and
                    // day each year.
                    startTime.set(Calendar.YEAR, now.get(Calendar.YEAR));
                    endTime.setTime(startTime.getTime());
                    endTime.add(Calendar.DAY_OF_YEAR, validDays);
                    if (now.after(startTime) && now.before(endTime))
                    {
                        return true;
                    }
                }
                else if (!now.before(endTime))
                {
                    UserDatabase.getInstance().flakeDao.delete(info);
                }
            }
        }
        return false;
    }


    /**
     * Walks the stored flakes in getAll order and returns the id of the first valid flake whose
     * pattern has a non-empty alternative contained in the text. The test is a plain substring
     * match, not a regex. A valid flake with an empty pattern ends the search with "", as does
     * finding no match.
     */
    public static String matchFlake(String text)
    {
        List<BBFlakeInfo> flakes = UserDatabase.getInstance().flakeDao.getAll();
        if (flakes != null && !flakes.isEmpty())
        {
            for (BBFlakeInfo info : flakes)
            {
                if (isFlakeValid(info))
                {
                    String regex = info.getPattern();
                    if (TextUtils.isEmpty(regex))
                    {
                        return "";
                    }


                    // A pattern wrapped as ^( and )$ is cut down to its inner alternatives and
                    // saved back, so the split below sees plain keywords; "^(snow|ice)$" becomes
                    // "snow|ice".
                    if ((regex.startsWith("^(")) && (regex.endsWith(")$")))
                    {
                        regex = regex.substring(2, regex.length() - 2);
                        info.setPattern(regex);
                        UserDatabase.getInstance().flakeDao.save(info);
                    }
                    
                    if (TextUtils.isEmpty(regex))
                    {
                        return "";
                    }

                    String[] arrays = regex.split("\\|");
                    for (String string : arrays)
                    {
                        if (string.length() <= 0)
                        {
                            continue;
                        }
                        if (text.contains(string))
                        {
                            return String.valueOf(info.getFlakeId());
                        }
                    }
                }
            }
            return "";
        }
        return "";
    }

    /**
     * Uses the same name check as downloadFlakeImage; a rejected name counts as having no image.
     */
    public static boolean hasFlakeImage(String image)
    {
        if (!isPlainFileName(image))
        {
            return false;
        }
        String imagePath = StorageChecker.getInstance().getFlakePath(image);
        if (StorageChecker.getInstance().isExistingFile(imagePath))
        {
            return true;
        }
        return false;
    }

    @Override
    public void logout()
    {
        // The next getInstance call builds and registers a new manager.
        instance = null;
    }
}
