/*
 * Static keyboard helpers that fetch the InputMethodManager from AppInitializer's application on
 * every call and do nothing when that service is null. hideKeyboard and showKeyboard are plain
 * aliases of hideSoftInput and showSoftInput. hideSoftInputForContext finds its view through an
 * activity's current focus.
 */
package com.veltenex.ui.control;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.veltenex.app.AppInitializer;

public final class InputMethodUtil {
    public static boolean isInputMethodActive() {
        InputMethodManager imm = (InputMethodManager) AppInitializer.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing service counts as inactive, so this returns false rather than failing.
        if (imm != null && imm.isActive()) {
            return true;
        }

        return false;
    }

    /**
     * If hiding by window token throws, toggleSoftInput is used as a fallback.
     */
    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) AppInitializer.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            try {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                // toggleSoftInput flips the current keyboard state rather than forcing it hidden.
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) AppInitializer.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInputForContext(Context context) {
        // Contexts that are not activities, and activities with no focused view, are ignored.
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            if (focus != null) {
                InputMethodUtil.hideSoftInput(focus);
            }
        }
    }

    public static void hideKeyboard(View view) {
        hideSoftInput(view);
    }

    public static void showKeyboard(View view) {
        showSoftInput(view);
    }
}
