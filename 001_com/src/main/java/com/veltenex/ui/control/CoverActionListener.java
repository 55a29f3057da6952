/*
 * Handles an activity result for the cover control by parsing the result as a URI and setting it
 * as the cover.
 */
package com.veltenex.ui.control;

import android.net.Uri;

import com.veltenex.ui.base.ActivityResultCallback;

final class CoverActionListener implements ActivityResultCallback {
    final BBCoverControl control;

    CoverActionListener(BBCoverControl coverControl) {
        this.control = coverControl;
    }

    public final void run(int actionId, Object obj) {
        // For action 289 the object is cast to String directly. For any other action it is used
        // only when it is a String and is otherwise ignored.
        if (actionId == 289) {
            String path = (String)obj;
            this.control.setCoverFromUri(Uri.parse(path));
        } else if (obj instanceof String) {
            this.control.setCoverFromUri(Uri.parse((String)obj));
        }
    }
}
