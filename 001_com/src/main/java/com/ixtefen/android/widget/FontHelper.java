package com.ixtefen.android.widget;

import android.graphics.Typeface;

/**
 * The typeface the text widgets share. Off by default: the application replaces the platform's
 * default typeface at start (FontOverride), which the widgets then show as they are.
 */
final class FontHelper {
    /** When on, each widget sets the shared typeface over any other it is given. */
    static boolean fontEnabled = false;

    private FontHelper() {
    }

    static Typeface getTypeface() {
        return Typeface.DEFAULT;
    }
}
