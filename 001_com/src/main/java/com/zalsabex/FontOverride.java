/*
 * Replaces one of Typeface's static default fonts, named by a field such as DEFAULT, with a font
 * loaded from the app's assets by writing that field through reflection.
 */
package com.zalsabex;

import android.content.Context;
import android.graphics.Typeface;

import com.veltenex.util.AppLog;

import java.lang.reflect.Field;

public final class FontOverride {

    public static void setFont(Context context,
                               String defaultFontNameToOverride, String customFontFileNameInAssets) {
        AppLog.debug("set font %s %s", defaultFontNameToOverride, customFontFileNameInAssets);

        // Loaded outside the try, so a failure here is not caught by the handlers below.
        final Typeface customFontTypeface = Typeface.createFromAsset(
                context.getAssets(), customFontFileNameInAssets);

        try {
            final Field defaultFontTypefaceField = Typeface.class
                    .getDeclaredField(defaultFontNameToOverride);
            defaultFontTypefaceField.setAccessible(true);
            // A null target works because the field is static, and the new font then applies to
            // the whole process.
            defaultFontTypefaceField.set(null, customFontTypeface);
        } catch (NoSuchFieldException e) {
            AppLog.logException(e);
        } catch (IllegalAccessException e) {
            AppLog.error("Can not set custom font " + defaultFontNameToOverride);
        }
    }
}
