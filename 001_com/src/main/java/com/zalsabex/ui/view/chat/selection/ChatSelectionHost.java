package com.zalsabex.ui.view.chat.selection;

import android.content.Context;
import android.content.Intent;

/**
 * The screen that hosts a share handler: shows and hides its loading indicator, refreshes its
 * content and finishes with a result.
 */
public interface ChatSelectionHost {

    void showLoading(String message, boolean allowOutside);

    void hideLoading();

    void refresh();

    Context getContext();

    void setResult(int resultCode, Intent data);

    void finish();
}
