/*
 * Defines the callbacks a share view needs from its host: progress display, a message with an
 * optional retry, completion, context, finishing and setting a result.
 */
package com.zalsabex.ui.view.chat.selection;

import android.content.Context;
import android.content.Intent;

public interface ShareViewHost {
    public void showProgress();
    public void showMessage(String message, boolean showRetry);
    public void onDone();

    public Context getContext();
    public void finish();
    public void setResult(int result, Intent data);
}
