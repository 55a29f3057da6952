package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;

/**
 * The name the buzz and bars post screens give InputMethodUtil's soft keyboard helpers, which
 * they call around the camera and image picker.
 */
public final class CameraHelper {

    private CameraHelper() {
    }

    public static void showKeyboard(View view) {
        InputMethodUtil.showSoftInput(view);
    }

    public static void showSoftInput(View view) {
        InputMethodUtil.showSoftInput(view);
    }

    public static void hideKeyboard(View view) {
        InputMethodUtil.hideSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        InputMethodUtil.hideSoftInput(view);
    }

    public static void hideKeyboard(Context context) {
        InputMethodUtil.hideSoftInputForContext(context);
    }

    /**
     * Hides the keyboard of the activity before the picker opens over it.
     */
    public static void prepare(Context context) {
        InputMethodUtil.hideSoftInputForContext(context);
    }
}
