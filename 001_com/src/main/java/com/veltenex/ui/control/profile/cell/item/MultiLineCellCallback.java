/*
 * Relays a finished multi-line edit to listeners: run posts a PROFILE_TEXT_EDIT notification that
 * pairs the item's label resource id with the edited value, so receivers identify the field by its
 * label.
 */
package com.veltenex.ui.control.profile.cell.item;

import android.util.Pair;

import com.veltenex.protocol.notify.NotificationHelper;
import com.veltenex.ui.base.ActivityResultCallback;

/*package*/ final class MultiLineCellCallback implements ActivityResultCallback {
    
    final MultiLineCellItem item;
    
    MultiLineCellCallback(MultiLineCellItem item) {
        super();
        this.item = item;
    }
    
    @Override
    public final void run(int resultCode, Object data) {
        NotificationHelper.fire("PROFILE_TEXT_EDIT", new Pair<Integer, Object>(item.labelResId, data));
    }
    
}
