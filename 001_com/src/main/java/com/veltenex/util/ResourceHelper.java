/*
 * Gives static access to the application's resources, screen size and locale without needing a
 * Context. Resources are fetched from the application on the first call that needs them and then
 * cached in a static field. Every resource getter calls ensureResources first, so the application
 * must exist before any of them runs. The methods after the alias comment only forward to their
 * counterparts.
 */
package com.veltenex.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.WindowManager;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppInitializer;

import java.util.Locale;

public class ResourceHelper
{
    private static Resources resources = null;

    /**
     * Fetches only while the cached field is null; later calls reuse the same instance.
     */
    private static void ensureResources()
    {
        if (resources == null) {
            resources = AppInitializer.getApplication().getResources();
        }
    }

    public static int getColor(int resourceId)
    {
        ensureResources();

        return resources.getColor(resourceId);
    }
    
    public static boolean getBoolean(int resourceId) {
    	ensureResources();
    	return resources.getBoolean(resourceId);
    }

    public static float getDimension(int resourceId)
    {
        ensureResources();

        return resources.getDimension(resourceId);
    }

    public static String getString(int resourceId)
    {
        ensureResources();

        return resources.getString(resourceId);
    }

    /**
     * Looks the name up in the running app's package; getIdentifier returns 0 when no such string
     * exists.
     */
    public static int getStringIdByName(String stringResourceName) {
        ensureResources();
        return resources.getIdentifier(stringResourceName, "string", AppInitializer.getApplication().getPackageName());
    }

    public static String getFormattedString(int resourceId, Object... formatArgs)
    {
        ensureResources();

        return resources.getString(resourceId, formatArgs);
    }

    public static Drawable getDrawable(int resourceId)
    {
        ensureResources();

        return resources.getDrawable(resourceId);
    }

    /**
     * An unknown name gives id 0, and getDrawable(0) then throws Resources.NotFoundException.
     */
    public static Drawable getDrawableByName(String letterResourcename)
    {
        ensureResources();
        return getDrawable(resources.getIdentifier(letterResourcename, "drawable", AppInitializer.getApplication().getPackageName()));
    }

    public static int getInteger(int resourceId)
    {
        ensureResources();

        return resources.getInteger(resourceId);
    }

    /**
     * Uses Display.getSize from API 13 on and the older getWidth before that; both give the
     * default display's width in pixels.
     */
    public static int getScreenWidth()
    {
        WindowManager w = ((WindowManager) AppInitializer.getApplication().getSystemService(Context.WINDOW_SERVICE));
        int screenWidth = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            w.getDefaultDisplay().getSize(size);
            screenWidth = size.x;
        }
        else {
            screenWidth = w.getDefaultDisplay().getWidth();
        }

        return screenWidth;
    }

    /**
     * Uses the same version split as getScreenWidth, but for the height.
     */
    public static int getScreenHeight()
    {
        WindowManager w = ((WindowManager) AppInitializer.getApplication().getSystemService(Context.WINDOW_SERVICE));
        int screenHeight = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            w.getDefaultDisplay().getSize(size);
            screenHeight = size.y;
        }
        else {
            screenHeight = w.getDefaultDisplay().getHeight();
        }

        return screenHeight;
    }

    /**
     * Reads the locale from the current resource configuration.
     */
    public static Locale getLocale(){
        ensureResources();

        Configuration config = resources.getConfiguration();
        return config.locale;
    }


    public static String[] getStringArray(int resourceId)
    {
        ensureResources();
        return resources.getStringArray(resourceId);
    }

    public static Uri getResourceUri(int resourceId)
    {
        return Uri.parse("android.resource://" + AppConfig.packageName + "/" + resourceId);
    }

    public static Bitmap getBitmap(int resourceId)
    {
        ensureResources();
        return BitmapFactory.decodeResource(resources, resourceId);
    }

    public static Drawable getBitmapDrawable(Bitmap bm)
    {
        ensureResources();
        return new BitmapDrawable(resources, bm);
    }

    /**
     * Converts dp to pixels with the display density and truncates the result, so 10dp at density
     * 1.5 gives 15 and 3dp gives 4 (4.5 cut down).
     */
    public static final int dpToPx(float dp)
    {
        ensureResources();
        return (int)  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    // The names that callers of other versions use for the same getters.
    public static String formatString(int resourceId, Object... formatArgs)
    {
        return getFormattedString(resourceId, formatArgs);
    }

    public static String getStringPlain(int resourceId)
    {
        return getString(resourceId);
    }

    public static Drawable toDrawable(Bitmap bm)
    {
        return getBitmapDrawable(bm);
    }
}
