package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;

/**
 * The name many screens give InputMethodUtil's soft keyboard helpers.
 */
public final class KeyboardHelper {

    private KeyboardHelper() {
    }

    public static void showKeyboard(View view) {
        InputMethodUtil.showSoftInput(view);
    }

    public static void show(View view) {
        InputMethodUtil.showSoftInput(view);
    }

    public static void hideKeyboard(View view) {
        InputMethodUtil.hideSoftInput(view);
    }

    public static void hide(View view) {
        InputMethodUtil.hideSoftInput(view);
    }

    /**
     * Hides the keyboard of the activity's focused view; any other context does nothing.
     */
    public static void hideKeyboard(Context context) {
        InputMethodUtil.hideSoftInputForContext(context);
    }

    public static void hideSoftInput(Context context) {
        InputMethodUtil.hideSoftInputForContext(context);
    }

    public static void hideActivityKeyboard(Context context) {
        InputMethodUtil.hideSoftInputForContext(context);
    }

    /**
     * A click on the view hides the keyboard.
     */
    public static void hideSoftInputOnClick(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtil.hideSoftInput(v);
            }
        });
    }
}
