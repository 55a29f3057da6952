/*
 * Result callback that passes each picker result to the BBCoverControl found under R.id.dl_cover
 * in the home activity; when that view is absent from the layout, the result is dropped.
 */
package com.zalsabex.ui.view.home;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.control.BBCoverControl;

final class CoverEventListener implements ActivityResultCallback {
    final BTHomeMenuActivity activity;

    CoverEventListener(BTHomeMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run(int what, Object data) {
        BBCoverControl view = (BBCoverControl)this.activity.findViewById(R.id.dl_cover);
        if (view != null) {
            view.onResult(what, data);
        }
    }
}
