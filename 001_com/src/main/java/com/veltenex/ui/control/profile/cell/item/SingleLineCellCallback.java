/*
 * Relays a finished single-line edit: run posts a PROFILE_TEXT_EDIT notification whose pair
 * carries the item's label resource id, read at call time, together with the edited value.
 */
package com.veltenex.ui.control.profile.cell.item;

import android.util.Pair;

import com.veltenex.protocol.notify.NotificationHelper;
import com.veltenex.ui.base.ActivityResultCallback;

/*package*/ final class SingleLineCellCallback implements ActivityResultCallback {
    
    final SingleLineCellItem item;
    
    SingleLineCellCallback(SingleLineCellItem item) {
        super();
        this.item = item;
    }
    
    @Override
    public final void run(int resultCode, Object data) {
        NotificationHelper.fire("PROFILE_TEXT_EDIT", new Pair<Integer, Object>(item.mLabelResId, data));
    }
    
}
