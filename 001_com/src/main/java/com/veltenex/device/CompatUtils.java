package com.veltenex.device;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

import com.veltenex.media.LanguageUtils;
import com.veltenex.platform.GoogleServices;

/**
 * What the device's Android version and the app's language allow: view animation and rotation,
 * the list overscroll glow, right-to-left layout and the map.
 */
public final class CompatUtils {

    private CompatUtils() {
    }

    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /** Property animators and view rotation came with Honeycomb. */
    public static boolean isAnimationSupported() {
        return hasHoneycomb();
    }

    public static boolean canRotateViews() {
        return hasHoneycomb();
    }

    /** From Ice Cream Sandwich the list's glow is an EdgeEffect that a subclass can stand in for. */
    public static boolean canReplaceEdgeGlow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /** Since Gingerbread lists have an overscroll glow whose drawables can be blanked. */
    public static boolean canClearEdgeGlow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    /** List screens draw a thin divider between their rows. */
    public static boolean useListDividers() {
        return hasHoneycomb();
    }

    /** Focusing a field (and raising the keyboard) on show. */
    public static boolean supportsRequestFocus() {
        return hasHoneycomb();
    }

    /** The app's language is written right to left. */
    public static boolean isRtl() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return TextUtils.getLayoutDirectionFromLocale(LanguageUtils.getLocale()) == View.LAYOUT_DIRECTION_RTL;
        }
        Locale locale = LanguageUtils.getLocale();
        if (locale == null) {
            return false;
        }
        String name = locale.getDisplayName(locale);
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        byte dir = Character.getDirectionality(name.charAt(0));
        return dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                || dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    /** Before Jelly Bean MR1 the platform does not mirror layouts, so the code mirrors them. */
    public static boolean needsMirrorFix() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean isGoogleMapAvailable() {
        return GoogleServices.isGooglePlayServicesAvailable();
    }
}
